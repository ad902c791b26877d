package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 6: a loaded rewarded video plays to its reward, and closing it lets a new one load. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void rewardVideoRewardsAndClosedOneLetsNextLoadAdLoadAgain() {
        UnityHost.startWithAds();
        ShadowLog.clear();
        OppoSDK.ShowRewardAD();
        idle();
        assertEquals(List.of("XMISdkCallback.OnRewardAdShow()", "XMISdkCallback.onRewardVideoComplete()",
                "XMISdkCallback.onRewardVideoClose()"), heard());

        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        assertEquals(List.of("XMISdkCallback.OnLoadRewardVideoAdScc()"), heard());
    }
}
