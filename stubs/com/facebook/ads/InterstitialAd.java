// Stand-in for the Audience Network SDK, not served here.
// Loads at once and, shown, is closed at once; callbacks come on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    /**
     * The context is ignored.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (invalidated) {
                listener.onError(this, new AdError(placementId + " is destroyed"));
            } else {
                loaded = true;
                Log.i("AudienceNetwork", "interstitial " + placementId + " loaded");
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
        loaded = false;
        Log.i("AudienceNetwork", "interstitial " + placementId + " shown");
        // Unlike the real SDK, no full-screen ad opens; display, impression and dismissal fire
        // together without any user action.
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        invalidated = true;
    }
}
