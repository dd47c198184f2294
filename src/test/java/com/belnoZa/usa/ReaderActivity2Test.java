/*
 * Robolectric tests that launch the app the way the launcher does, through MainActivity into
 * ReaderActivity2, and check its WebView, share chooser, back key and ads. Ads are observed
 * through the stub SDKs, by log lines counted by tag and ending and by view backgrounds. Timed ads
 * are checked by moving the main looper's clock forward with idleFor, which runs the tasks that
 * fall due in that time.
 */
package com.belnoZa.usa;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivity2Test {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    // MainActivity as the launcher starts it, then ReaderActivity2 from the intent that it sends.
    private static ActivityController<ReaderActivity2> start() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // MainActivity must have finished right after forwarding.
        assertTrue(main.isFinishing());
        // The reader is built from the intent MainActivity really started, so it gets the same
        // site extra.
        return Robolectric.buildActivity(ReaderActivity2.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Counts entries under the tag whose message ends with the given text; for example, the AdMob
     * stub's "interstitial ... shown" line matches "shown".
     */
    private static long logged(String tag, String end) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.endsWith(end)).count();
    }

    private static void pressBack(ReaderActivity2 activity) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(down);
        // The up event is made from the down event by changeAction, so the two share key code and
        // time.
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    }

    @Test
    public void launcherOpensTheSite() {
        ActivityController<ReaderActivity2> controller = start();
        ShadowWebView webView = shadowOf(controller.get().myWebView);
        WebSettings settings = controller.get().myWebView.getSettings();
        assertEquals(controller.get().getString(R.string.site), webView.getLastLoadedUrl());
        assertTrue(settings.getJavaScriptEnabled() && settings.getUseWideViewPort() && settings.getLoadWithOverviewMode());
        controller.pause();
        assertTrue(webView.getWebViewClient() != null && webView.wasOnResumeCalled() && webView.wasOnPauseCalled());
    }

    @Test
    public void shareButtonSharesTheUrlWithTheStoreLink() {
        ReaderActivity2 activity = start().get();
        ((ViewGroup) activity.myWebView.getParent()).getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Share link to..." + Intent.ACTION_SEND + "text/plain" + activity.getString(R.string.site)
                        + "\nhttps://play.google.com/store/apps/details?id=com.belnoZa.usa",
                chooser.getStringExtra(Intent.EXTRA_TITLE) + share.getAction() + share.getType()
                        + share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyGoesBackShowingTheAdMobAdOrElseFinishes() {
        ReaderActivity2 activity = start().get();
        // With two history entries, the first back steps to example.com; nothing comes before that
        // page, so the second back must finish the activity.
        shadowOf(activity.myWebView).pushEntryToHistory("https://example.com/");
        shadowOf(activity.myWebView).pushEntryToHistory("https://example.com/next");
        pressBack(activity);
        assertEquals("https://example.com/", activity.myWebView.getUrl());
        assertTrue(logged("AdMob", "shown") == 1 && !activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsLoadedInItsContainer() {
        ViewGroup container = start().get().findViewById(R.id.banner_container);
        // The banner stub gets a background only when its posted load runs, so a non-null
        // background means the banner loaded.
        assertNotNull(container.getChildAt(0).getBackground());
    }

    @Test
    public void facebookInterstitialShowsTwoMinutesAfterEachLoadUntilDestroyed() {
        ActivityController<ReaderActivity2> controller = start();
        // 119 s is just before the two-minute mark; the 241 s reached below passes both the 120 s
        // and the 240 s marks.
        looper.idleFor(ofSeconds(119));
        assertEquals(0, logged("FBAudienceNetwork", "displayed."));
        looper.idleFor(ofSeconds(122));
        assertEquals(2, logged("FBAudienceNetwork", "displayed."));
        controller.destroy();
        // The AdView stub's destroy clears its background.
        assertTrue(shadowOf(controller.get().myWebView).wasDestroyCalled() && controller.get().adView.getBackground() == null);
        // These 240 s span two more marks, so a dismissed count that stays at 2 shows no
        // interstitial after destroy.
        looper.idleFor(ofSeconds(240));
        assertEquals(2, logged("FBAudienceNetwork", "dismissed."));
    }

    @Test
    public void adMobInterstitialShowsAtFourMinutesAndLoadsAgain() {
        ReaderActivity2 activity = start().get();
        // With two readers started, exactly one show at 240 s means the destroyed one showed none.
        start().destroy(); // a closed reader shows none
        looper.idleFor(ofSeconds(239));
        assertEquals(0, logged("AdMob", "shown"));
        looper.idleFor(ofSeconds(1));
        // The AdMob stub clears isLoaded on show, so true here means a new load ran after the ad
        // closed.
        assertTrue(logged("AdMob", "shown") == 1 && activity.mInterstitialAd.isLoaded());
    }
}
