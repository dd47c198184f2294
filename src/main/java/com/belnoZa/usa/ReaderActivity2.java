/*
 * Shows the page whose address arrives in the launching intent's "site" extra inside a WebView,
 * and layers two ad networks over it. onCreate loads the page, starts an AdMob interstitial whose
 * closing requests the next one, then initializes Audience Network, adds a banner and loads a
 * Facebook interstitial. Both interstitials are shown from delayed tasks posted to one shared
 * Handler, and the AdMob one is also shown after each back step through page history. onDestroy
 * cancels those pending tasks and releases the ads and the WebView.
 */
package com.belnoZa.usa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ReaderActivity2 extends Activity {
    WebView myWebView;
    InterstitialAd interstitial;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    String site;
    Ad adfacebook;
    AdView adView;
    /**
     * Created while the activity is constructed on the main thread, so the delayed ad tasks run
     * there; onDestroy clears every callback and message it holds.
     */
    Handler handler = new Handler();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // May be null when the extra is absent; the load below catches and logs any exception
        // instead of ending the activity.
        this.site = getIntent().getStringExtra("site");
        setContentView(R.layout.webview2);
        this.myWebView = findViewById(R.id.webview);
        this.myWebView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = this.myWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        try {
            this.myWebView.loadUrl(this.site);
        } catch (Exception e) {
            Log.e("bom", Log.getStackTraceString(e));
        }
        this.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting again on close keeps an ad ready for the next back press.
                ReaderActivity2.this.requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Schedules a single AdMob show four minutes after creation; later AdMob shows come only
        // from back navigation.
        showAdMobAdWithDelay();
        // Exit if the app has been repackaged under another package name
        if (getPackageName().compareTo(packagePart1 + packagePart2 + packagePart3) != 0) {
            System.exit(1);
        }
        AudienceNetworkAds.initialize(this);

        this.BannerAdloadAd();
        interstitial = new InterstitialAd(this, getString(R.string.facebook_interstial));
        InterstitialAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Khi quảng cáo đã tải xong bạn có thể sử dụng phương thức show để hiển thị.
                adfacebook = ad;
               // Every load, including the reload after a dismissal, posts a show two minutes
               // later, so the Facebook interstitial recurs about every two minutes plus viewing
               // time.
               showFacebookAdWithDelay();

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Người dùng đã bấm nút back hoặc nút đóng
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                interstitial.loadAd();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Bạn có thể xác minh người dùng đã tương tác với quảng cáo
                // và đang đuy chuyển đến đích đến của nó
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Gọi khi hiển thị (Imp) được ghi nhận.
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Xảy ra lỗi
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + error.getErrorMessage());
            }

        };
        interstitial.setAdListener(interstitialAdListener);


        interstitial.loadAd();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Takes a View so it can serve as a click handler; sends the current page address and the
     * store link through the system chooser.
     */
    public void sharePage(View v) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // If no page has loaded, getUrl can return null and string concatenation then writes the
        // text "null" before the store link.
        share.putExtra(Intent.EXTRA_TEXT, myWebView.getUrl()+"\nhttps://play.google.com/store/apps/details?id=com.belnoZa.usa");
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, "Share link to..."));
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.myWebView != null) {
            // The back key is consumed only when the page has history; otherwise the default
            // handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && this.myWebView.canGoBack()) {
                this.myWebView.goBack();
                // The ad is checked after the page step, so a back press with history both
                // navigates and shows any loaded ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                return true;
            }
        } else {
            Log.e(MainActivity.class.getSimpleName(), "WebView is null : won't do anything");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Keeps the WebView's own pause and resume in step with the activity lifecycle.
        myWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myWebView.onResume();
    }

    @Override
    public void onDestroy() {
        if (this.interstitial != null) {
            this.interstitial.destroy();
        }
        // Removing every pending task stops the two- and four-minute shows from running against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        myWebView.destroy();
        super.onDestroy();

    }
    private void showFacebookAdWithDelay() {

        handler.postDelayed(() -> {
            if (interstitial != null && interstitial.isAdLoaded()) {
                // A loaded ad that reports itself invalidated is skipped, and this task does not
                // request a replacement.
                if (interstitial.isAdInvalidated()) {
                    return;
                }
                interstitial.show();
            }
        }, 120000);
    }

    private void showAdMobAdWithDelay() {

        handler.postDelayed(() -> {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }
        }, 240000);
    }

    /**
     * Builds a 50-dp-high banner, adds it to the banner container of the webview2 layout and
     * requests it; the field it sets is what onDestroy releases.
     */
    public void BannerAdloadAd() {
        adView = new AdView(this,getString(R.string.facebook_Banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);


        // Request an ad
        adView.loadAd();
    }

    /**
     * Installing any WebViewClient, even this empty one, makes link navigation load inside the
     * WebView instead of handing it to another app.
     */
    private class MyWebViewClient extends WebViewClient {
    }
    String packagePart1 = "com.us"; String packagePart2 = "edBoatsforSale.u"; String packagePart3 ="sa";
}
