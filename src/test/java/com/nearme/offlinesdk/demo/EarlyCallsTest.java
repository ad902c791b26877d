/*
 * Checks calls Unity may make too early. LoadAd before InIt and ShowBanner before any load add no
 * views and send Unity nothing. ShowRewardAD with no video loaded shows a toast and starts a load,
 * and the success of that load reaches Unity.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Calls Unity may make before the ads are ready. */
@RunWith(RobolectricTestRunner.class)
public class EarlyCallsTest {

    @Test
    public void loadAdBeforeInItAndShowBannerBeforeLoadAdDoNothing() {
        // start() only, with no InIt, so the ad mediation has not been set up.
        ViewGroup content = UnityHost.start().findViewById(android.R.id.content);
        OppoSDK.LoadAd();
        OppoSDK.ShowBanner();
        idle();
        assertEquals(0, content.getChildCount());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void rewardBeforeAnyLoadedShowsToastAndStartsLoad() {
        UnityHost.start();
        OppoSDK.ShowRewardAD();
        // The toast is checked before idle, so it is shown on the calling thread; the load's
        // answer reaches Unity only after the looper runs.
        assertEquals("广告加载中,稍后再试", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(List.of("XMISdkCallback.OnLoadRewardVideoAdScc()"), heard());
    }
}
