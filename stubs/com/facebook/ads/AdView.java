// Stand-in for the Audience Network SDK, not served here.
// Once loaded, a solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void loadAd() {
        // Unlike the real SDK, no network request; just a posted background color.
        post(() -> {
            setBackgroundColor(Color.rgb(66, 103, 178));
            Log.i("AudienceNetwork", "banner " + placementId + " loaded");
        });
    }

    public void destroy() {
        setBackground(null);
    }
}
