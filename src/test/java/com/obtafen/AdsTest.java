/*
 * Exercises the ad flow from the game's side. AdsManager's and AppOpenAdManager's static calls are
 * made as the script would make them, and the test reads back what reached the game and Airbridge
 * from the log tags JS and Airbridge. Each check drains that log after idling the main looper, so
 * its assertions see only what one step produced. The activity is set up fresh for each test,
 * while the static loaders and any stored app open ad are reset in start because they last across
 * tests.
 */
package com.obtafen;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The ad jobs as the game drives them: AdsManager's and AppOpenAdManager's static calls. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One ad unit id is used for every load, and banners and paid impressions are checked against
     * it.
     */
    private static final String ID = "ca-app-pub-0000000000000000/1111111111";
    private AppActivity activity;

    @Before
    public void start() {
        // Resets the SDK's request configuration so the test-device check sees only what activity
        // setup applies.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        // Running setup calls AppActivity.onCreate, which stores the instance that NativeUtils
        // needs and initialises the managers.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Statics outlive a test: new loaders, and no app open ad left from another test.
        AdsManager.initNative();
        AppOpenAdManager.showAdIfAvailable();
        drain();
    }

    /** What the game (tag JS) and Airbridge received since the last drain. */
    private static List<String> drain() {
        // Runs the work posted to the main looper first, so events raised by posted tasks are
        // counted in this drain.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> got = ShadowLog.getLogs().stream().filter(l -> l.tag.equals("JS") || l.tag.equals("Airbridge"))
                .map(l -> l.msg).collect(toList());
        // Clearing means the next drain returns only newer lines.
        ShadowLog.clear();
        return got;
    }

    private static String emit(String args) {
        // Lets tests write single quotes: emit("'onShowInterAdComplete', true") gives
        // cc.game.emit("onShowInterAdComplete", true).
        return "cc.game.emit(" + args.replace('\'', '"') + ")";
    }

    private static void assertPaid(String airbridge, Class<?> ad) {
        // Matches what sendAdImpressionToAirbridge records: the unit id as the label and the
        // expected ad class name as the action.
        assertTrue(airbridge, airbridge.startsWith("airbridge.adImpression")
                && airbridge.contains("label=" + ID) && airbridge.contains("action=" + ad.getName()));
    }

    private List<AdView> adViews() {
        List<AdView> found = new ArrayList<>();
        ViewGroup frame = activity.getFrameLayout();
        for (int i = 0; i < frame.getChildCount(); i++) {
            // Each frame child is taken as a container whose first child may be the banner. An
            // empty container yields null and, like non-banner children, is skipped.
            View child = ((ViewGroup) frame.getChildAt(i)).getChildAt(0);
            if (child instanceof AdView) found.add((AdView) child);
        }
        return found;
    }

    @Test
    public void startSetsTestDevices() {
        // Activity setup must leave exactly this one test device id in the SDK configuration.
        assertEquals(Arrays.asList("70C0A3377422908CB9F5FD636E443938"),
                MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void initNativeTellsGameAndBuildsLoaders() {
        // With no loaders, a load reaches nothing and the game hears nothing.
        AdsManager.getInstance().loaders = new HashMap<>();
        AdsManager.loadInter(ID);
        assertEquals(List.of(), drain());

        AdsManager.initNative();
        assertEquals(List.of(emit("'onInitAdsSuccessfully'")), drain());
        // One loader per AdType, in the enum's declaration order.
        assertEquals(Arrays.asList(InterstitialAdLoader.class, RewardedAdLoader.class, BannerAdLoader.class,
                        RewardedInterAdLoader.class),
                Arrays.stream(AdsManager.AdType.values()).map(t -> AdsManager.getInstance().loaders.get(t).getClass())
                        .collect(toList()));
    }

    private void loadAndShow(Runnable load, Runnable show, String kind, Class<?> ad) {
        load.run();
        assertEquals(List.of(emit("'onLoad" + kind + "AdComplete'")), drain());
        show.run();
        List<String> shown = drain();
        // The paid impression arrives before the show result, and nothing else is emitted.
        assertPaid(shown.get(0), ad);
        assertEquals(emit("'onShow" + kind + "AdComplete', true"), shown.get(1));
        assertEquals(2, shown.size());
        show.run(); // a shown ad is dropped
        assertEquals(List.of(), drain());
    }

    @Test
    public void interstitial() {
        loadAndShow(() -> AdsManager.loadInter(ID), AdsManager::showInter, "Inter",
                com.google.android.gms.ads.interstitial.InterstitialAd.class);
    }

    @Test
    public void rewarded() {
        loadAndShow(() -> AdsManager.loadRewarded(ID), AdsManager::showRewarded, "Rewarded",
                com.google.android.gms.ads.rewarded.RewardedAd.class);
    }

    @Test
    public void rewardedInterstitial() {
        loadAndShow(() -> AdsManager.loadRewardedInters(ID), AdsManager::showRewardedInters, "RewardedInter",
                com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd.class);
    }

    @Test
    public void bannerLoadShowHide() {
        AdsManager.loadBanner(ID);
        List<String> got = drain();
        // A banner load yields three lines in order: the paid impression, the loaded event, then
        // an AD_SHOW_OK log call to the script.
        assertPaid(got.get(0), AdView.class);
        assertEquals(emit("'onBannerAdLoaded'"), got.get(1));
        assertTrue(got.get(2).startsWith("FbLogs.log(\"AD_SHOW_OK\""));
        AdsManager.loadBanner(ID); // the same unit keeps its view
        drain();
        // Loading the same unit twice still leaves a single AdView in the frame.
        assertEquals(1, adViews().size());
        AdView view = adViews().get(0);
        assertEquals(ID, view.getAdUnitId());

        // Hiding the view first proves that showBanner makes it visible again.
        view.setVisibility(View.INVISIBLE);
        AdsManager.showBanner();
        drain();
        assertTrue(view.isShown());

        AdsManager.hideBanner();
        drain();
        // Hiding both detaches the view from the frame and sets it to GONE.
        assertEquals(List.of(), adViews());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void showAndHideBeforeTheSdkStartsDoNothing() throws InterruptedException {
        AdsManager.getInstance().loaders = new HashMap<>();
        // The engine calls from its GL thread, so each call posts to the UI thread.
        Thread glThread = new Thread(() -> {
            AdsManager.showInter();
            AdsManager.hideBanner();
        });
        glThread.start();
        // Joining before the drain ensures both calls have posted their work before the main
        // looper is idled.
        glThread.join();
        assertEquals(List.of(), drain());
    }

    @Test
    public void bannerHiddenBeforeItsLoadAnswers() {
        AdsManager.loadBanner(ID);
        AdsManager.hideBanner();
        // A hide issued before the main looper runs still lets the load report success and
        // AD_SHOW_OK, with no paid impression line, yet leaves no banner in the frame.
        assertEquals(List.of(emit("'onBannerAdLoaded'"),
                "FbLogs.log(\"AD_SHOW_OK\", { \"type\": \"banner\" }), FbLogs.log(\"AD_SHOW_OK_3\");"), drain());
        assertEquals(List.of(), adViews());
    }

    @Test
    public void adInspectorOpens() {
        AdsManager.getInstance().openAdInspect(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The inspector logs open and then success under its own tag.
        assertEquals(List.of("open", "success"),
                ShadowLog.getLogsForTag("AD_INSPECTOR").stream().map(l -> l.msg).collect(toList()));
    }

    @Test
    public void appOpenAd() {
        AppOpenAdManager.loadAd(ID);
        assertEquals(List.of(emit("'onLoadOpenAdComplete'")), drain());
        AppOpenAdManager.loadAd(ID); // one is kept already
        assertEquals(List.of(), drain());
        AppOpenAdManager.showAdIfAvailable();
        // Showing reports true and drops the ad, so the second show stays silent.
        assertEquals(List.of(emit("'onShowOpenAdComplete', true")), drain());
        AppOpenAdManager.showAdIfAvailable();
        assertEquals(List.of(), drain());
    }

    @Test
    public void emptyUnitIdFailsAndShowsWithNothingLoadedSayNothing() {
        AdsManager.loadInter("");
        AdsManager.loadRewarded("");
        AdsManager.loadRewardedInters("");
        AppOpenAdManager.loadAd("");
        AdsManager.loadBanner("");
        // Each empty-id load fails with its own error event. The app open error carries no
        // message, and the banner error is followed by an AD_SHOW_NG log call.
        assertEquals(Arrays.asList(emit("'onLoadInterAdError', 'Empty ad unit id'"),
                emit("'onLoadRewardedAdError', 'Empty ad unit id'"),
                emit("'onLoadRewardedInterAdError', 'Empty ad unit id'"),
                emit("'onLoadOpenAdError'"),
                emit("'onBannerAdError', 'Empty ad unit id'"),
                "FbLogs.log(\"AD_SHOW_NG\", { \"type\": \"banner\" }), FbLogs.log(\"AD_SHOW_NG_3\");"), drain());

        AdsManager.showInter();
        AdsManager.showRewarded();
        AdsManager.showRewardedInters();
        AppOpenAdManager.showAdIfAvailable();
        // With every load failed, no show emits anything.
        assertEquals(List.of(), drain());
    }
}
