/*
 * Loads and shows rewarded video ads through the mediation SDK and reports each outcome to Unity's
 * XMISdkCallback object through OppoSDK.callUnity. LoadRewardAD starts a request whose listener
 * stores the returned ad. ShowRewardAD attaches an interaction listener to that ad and shows it on
 * the UI thread, or starts a load when no ad is ready.
 */
package com.nearme.offlinesdk.demo;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Holds one rewarded video at a time. IsLoad blocks overlapping requests, and mRewardAd is cleared
 * on close or a show error so the next load can start.
 */
public class RewardVideoAdFragment {
    private static final String TAG = "MMApplication";
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Built when the class is first used, so a current Unity activity must exist at that moment or
     * class setup fails.
     */
    private static MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(
            OppoSDK.GetActivity().getApplicationContext(), AdId.Getrewardid());
    private static MMRewardVideoAd mRewardAd;

    private static boolean IsLoad;
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad in the success callback is reported to Unity as a load error, and nothing
            // is stored.
            if (mmRewardVideoAd != null) {
                OppoSDK.callUnity("XMISdkCallback", "OnLoadRewardVideoAdScc", "");
                mRewardAd = mmRewardVideoAd;
                MLog.d(TAG, "请求广告成功");
            }else{
                OppoSDK.callUnity("XMISdkCallback", "OnLoadRewardAdError", "");
            }
            // Cleared on both paths, so a later LoadRewardAD can retry.
            IsLoad=false;
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            IsLoad=false;
            OppoSDK.callUnity("XMISdkCallback", "OnLoadRewardAdError", "");
            MLog.d(TAG, "请求广告失败" + mmAdError.toString());
        }
    };

    public static void LoadRewardAD(){
        // Returns at once when an ad is held or a request is in flight, so LoadAd and ShowRewardAD
        // can both call this freely.
        if (mRewardAd != null || IsLoad) {
            return;
        }
        IsLoad=true;
        // onCreate runs before every request, not only the first.
        mAdRewardVideo.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Image and view sizes are both portrait, 1080 wide by 1920 high.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        // The Unity activity current at load time hosts the video.
        adConfig.setRewardVideoActivity(OppoSDK.GetActivity());
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public static void ShowRewardAD(){
        // With nothing loaded, the player sees a toast and a load starts, but the ad is not shown
        // automatically when it arrives.
        if (mRewardAd == null) {
            Toast.makeText(OppoSDK.GetActivity(), "广告加载中,稍后再试", Toast.LENGTH_LONG).show();
            LoadRewardAD();
            return;
        }
        if (mRewardAd != null) {
            mRewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    OppoSDK.callUnity("XMISdkCallback", "OnRewardAdShow", "");
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    // Clearing the ad after close lets the next LoadRewardAD fetch a fresh one,
                    // but no reload starts here.
                    OppoSDK.callUnity("XMISdkCallback", "onRewardVideoClose", "");
                    mRewardAd = null;
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    // The reward is reported as onRewardVideoComplete, separately from
                    // onRewardVideoClose, so Unity can get both for one view.
                    OppoSDK.callUnity("XMISdkCallback", "onRewardVideoComplete", "");
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    // A show error also frees the slot but sends nothing to Unity.
                    mRewardAd = null;
                }
            });
        }
        // The show is posted to the UI thread, and the runnable reads mRewardAd when it runs
        // rather than when it is posted.
        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardAd.showAd(OppoSDK.GetActivity());
            }
        });
    }
}
