/*
 * Checks the rewarded video. ShowRewardAD on a loaded video sends Unity show, then complete, then
 * close. After a close, or after an error while showing, the next LoadAd loads a new video and
 * reports OnLoadRewardVideoAdScc once. ShowError shadows MMRewardVideoAd: its showAd calls
 * onAdError on the listener it kept from setInteractionListener.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.heard;
import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * A loaded rewarded video plays to its reward, and closing it, or its failing to show, lets a
 * new one load.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void rewardVideoRewardsAndClosedOneLetsNextLoadAdLoadAgain() {
        UnityHost.startWithAds();
        // Clears the load message from startWithAds, so heard() starts at the show.
        ShadowLog.clear();
        OppoSDK.ShowRewardAD();
        idle();
        // Complete comes between show and close, so the game hears of the reward before it hears
        // of the close.
        assertEquals(List.of("XMISdkCallback.OnRewardAdShow()", "XMISdkCallback.onRewardVideoComplete()",
                "XMISdkCallback.onRewardVideoClose()"), heard());

        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        // A single load message shows that the used video was dropped and a new one loaded.
        assertEquals(List.of("XMISdkCallback.OnLoadRewardVideoAdScc()"), heard());
    }

    @Test
    @Config(shadows = ShowError.class)
    public void rewardVideoThatFailsToShowLetsNextLoadAdLoadANewOne() {
        UnityHost.startWithAds();
        OppoSDK.ShowRewardAD();
        idle();
        ShadowLog.clear();
        OppoSDK.LoadAd();
        idle();
        assertEquals(List.of("XMISdkCallback.OnLoadRewardVideoAdScc()"), heard());
    }

    /** An ad service whose rewarded videos fail to show. */
    @Implements(MMRewardVideoAd.class)
    public static class ShowError {
        /**
         * Kept because showAd receives only the activity, and it must still report the error to
         * OppoSDK's listener.
         */
        private MMRewardVideoAd.RewardVideoAdInteractionListener listener;

        @Implementation
        protected void setInteractionListener(MMRewardVideoAd.RewardVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void showAd(Activity activity) {
            // Fails at once, with error code -1 and null as the first argument, instead of playing
            // the video.
            listener.onAdError(null, new MMAdError(-1));
        }
    }
}
