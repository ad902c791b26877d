/*
 * Checks what startWithAds leaves after its one LoadAd: three overlay views, two full-screen loads
 * and one reward load reported to Unity, both native slots ready, fakeNative usable, and a banner
 * load logged. A second LoadAd must not add the views again.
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** LoadAd makes the overlays once and loads every format. */
@RunWith(RobolectricTestRunner.class)
public class LoadAdTest {

    @Test
    public void loadAdMakesOverlaysOnceAndLoadsEveryFormat() {
        ViewGroup content = UnityHost.startWithAds().findViewById(android.R.id.content);
        // The native overlay, the ad-button overlay and banner slot 0's container.
        assertEquals(3, content.getChildCount());
        // There are two full-screen messages because both interstitial kinds report their loads
        // through onLoadFullScreenAdScc.
        assertEquals(List.of("XMISdkCallback.onLoadFullScreenAdScc()", "XMISdkCallback.onLoadFullScreenAdScc()",
                "XMISdkCallback.OnLoadRewardVideoAdScc()"), heard());
        assertTrue(OppoSDK.nativeAd.adArray[0].isReady);
        assertTrue(OppoSDK.nativeAd.adArray[1].isReady);
        assertTrue(OppoSDK.fakeNative.CanUse());
        assertEquals(":成功", ShadowLog.getLogsForTag("BannerFragment").get(0).msg);

        OppoSDK.LoadAd();
        idle();
        // Still three children: the second LoadAd reuses the overlays instead of adding new ones.
        assertEquals(3, content.getChildCount());
    }
}
