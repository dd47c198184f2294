/*
 * Forwards each launch to ReaderActivity2 with the site string resource as the "site" extra, then
 * finishes so it does not stay on the back stack.
 */
package com.belnoZa.usa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launcher opens the site in ReaderActivity2.
        Intent intent = new Intent(this, ReaderActivity2.class);
        intent.putExtra("site", getString(R.string.site));
        startActivity(intent);
        finish();
    }
}
