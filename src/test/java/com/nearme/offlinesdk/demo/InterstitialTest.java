package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Jobs 7 and 8: the full-screen interstitial and the interstitial tell Unity they showed and closed. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static final List<String> SHOWN_AND_CLOSED =
            List.of("XMISdkCallback.onInterstitialShow()", "XMISdkCallback.onInterstitialClose()");

    @Test
    public void fullScreenInterstitialShowsAndCloses() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowFullScreenAD();
        idle();
        assertEquals(SHOWN_AND_CLOSED, heard());
    }

    @Test
    public void interstitialShowsAndCloses() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowInterstialAD();
        idle();
        assertEquals(SHOWN_AND_CLOSED, heard());
    }
}
