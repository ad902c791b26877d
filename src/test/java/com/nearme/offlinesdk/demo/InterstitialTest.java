/*
 * Checks both interstitial kinds, ShowFullScreenAD and ShowInterstialAD; each is expected to send
 * Unity the same show message and then the same close message. Once an ad has been used, the next
 * LoadAd loads it again and reports onLoadFullScreenAdScc. RenderFail shadows
 * MMFullScreenInterstitialAd: its showAd reports a render failure to the listener it kept from
 * setInteractionListener.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The full-screen interstitial and the interstitial tell Unity they showed and closed;
 * a closed or failed ad lets the next LoadAd load a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static final List<String> SHOWN_AND_CLOSED =
            List.of("XMISdkCallback.onInterstitialShow()", "XMISdkCallback.onInterstitialClose()");

    private static final String LOADED = "XMISdkCallback.onLoadFullScreenAdScc()";

    @Test
    public void fullScreenInterstitialShowsAndClosesAndTheNextLoadAdLoadsANewOne() {
        UnityHost.startWithAds();
        // Clearing here drops the two load messages from startWithAds, so heard() holds only this
        // show.
        ShadowLog.clear();
        OppoSDK.ShowFullScreenAD();
        idle();
        assertEquals(SHOWN_AND_CLOSED, heard());

        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        // One load message, not two, means only the kind that was shown is loaded again; the other
        // one stays loaded.
        assertEquals(List.of(LOADED), heard());
    }

    @Test
    public void interstitialShowsAndClosesAndTheNextLoadAdLoadsANewOne() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowInterstialAD();
        idle();
        assertEquals(SHOWN_AND_CLOSED, heard());

        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        assertEquals(List.of(LOADED), heard());
    }

    @Test
    @Config(shadows = RenderFail.class)
    public void interstitialsThatFailToRenderLetTheNextLoadAdLoadNewOnes() {
        UnityHost.startWithAds();
        OppoSDK.ShowFullScreenAD();
        OppoSDK.ShowInterstialAD();
        idle();
        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        // Both kinds failed to render, so both load again: one load message for each kind.
        assertEquals(List.of(LOADED, LOADED), heard());
    }

    /** An ad service whose interstitials fail to render. */
    @Implements(MMFullScreenInterstitialAd.class)
    public static class RenderFail {
        /**
         * Kept because showAd receives only the activity, and it must still call back the listener
         * that OppoSDK set.
         */
        private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener;

        @Implementation
        protected void setInteractionListener(
                MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void showAd(Activity activity) {
            // Reports a render failure at once instead of showing, with null as the first argument
            // and code -1.
            listener.onAdRenderFail(null, -1, "render failed");
        }
    }
}
