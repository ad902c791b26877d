/*
 * Checks the banner slot. The content view's last child is a container at the bottom, 180 pixels
 * high, and ShowBanner adds one banner view to it. HideBanner destroys that banner, so a later
 * ShowBanner adds nothing until LoadAd loads again. Two shadows replace the ad service: NoFill
 * answers each load with an empty list and counts the loads, and RenderFail makes each shown
 * banner report a render failure.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * The banner shows in the bottom container; hiding destroys it until the next LoadAd. An empty
 * answer or a banner that failed to render doesn't stop later loads.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerShowsAtBottomAndHidingLetsNextLoadAdLoadANewOne() {
        ViewGroup content = UnityHost.startWithAds().findViewById(android.R.id.content);
        // The banner container is taken as the last child of the content view; the gravity and
        // height checks below confirm that it is the right view.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(180, params.height);

        OppoSDK.ShowBanner();
        idle();
        assertEquals(1, container.getChildCount());

        OppoSDK.HideBanner(0);
        idle();
        assertEquals(0, container.getChildCount());
        OppoSDK.ShowBanner();
        idle();
        // Once hidden, the banner is gone: ShowBanner on its own shows nothing, and only the
        // LoadAd below brings a banner back.
        assertEquals(0, container.getChildCount());

        OppoSDK.LoadAd();
        idle();
        OppoSDK.ShowBanner();
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    @Config(shadows = NoFill.class)
    public void emptyBannerAnswerLetsTheNextLoadAdTryAgain() {
        UnityHost.startWithAds();
        OppoSDK.LoadAd();
        idle();
        // startWithAds calls LoadAd once and this test calls it once more, so a count of 2 shows
        // that the first empty answer did not stop the second load.
        assertEquals(2, NoFill.loads);
    }

    @Test
    @Config(shadows = RenderFail.class)
    public void hidingBannerThatFailedToRenderLetsTheNextLoadAdLoadANewOne() {
        UnityHost.startWithAds();
        OppoSDK.ShowBanner();
        idle();
        OppoSDK.HideBanner(0);
        idle();
        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        // The second LoadAd logged one BannerFragment line, so it really loaded a banner: a render
        // failure followed by a hide did not leave the slot blocked.
        assertEquals(1, ShadowLog.getLogsForTag("BannerFragment").size());
    }

    /** An ad service with no banner to give. */
    @Implements(MMAdBanner.class)
    public static class NoFill {
        /**
         * Static, so the count covers the load calls of every MMAdBanner the run creates.
         */
        static int loads;

        @Implementation
        protected void load(MMAdConfig config, MMAdBanner.BannerAdListener listener) {
            loads++;
            // Answers at once, on the caller's thread, with no banners: the empty case that LoadAd
            // has to get past.
            listener.onBannerAdLoaded(Collections.emptyList());
        }
    }

    /** An ad service whose banners fail to render. */
    @Implements(MMBannerAd.class)
    public static class RenderFail {
        @Implementation
        protected void show(MMBannerAd.AdBannerActionListener listener) {
            // Reports the failure straight away and adds no view to the container.
            listener.onAdRenderFail(-1, "render failed");
        }
    }
}
