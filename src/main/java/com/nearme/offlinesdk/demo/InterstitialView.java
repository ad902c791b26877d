/*
 * Keeps a second full-screen interstitial slot with the same static load-then-show flow as
 * FullScreenInterstitialView. It is built on the first entry of AdId.Getfeedid() and logs under
 * its own tag. LoadFullScreenAD starts a request only when mFullAd and IsLoad are both clear. The
 * listener stores a non-null result and notifies Unity, and ShowFullScreenAD attaches an
 * interaction listener and posts showAd to the UI thread. It sends Unity the same callback names
 * as FullScreenInterstitialView, so the message alone does not tell which slot fired.
 */
package com.nearme.offlinesdk.demo;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialView {

    private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Held ad; null before the first successful load and again after the shown ad closes or fails
     * to render.
     */
    private static MMFullScreenInterstitialAd mFullAd ;
    private static String FullTAG = "InterstitialView";

    /**
     * Set for the duration of one request and cleared by either load callback.
     */
    private static boolean IsLoad = false;

    static{
        // Static initialization needs OppoSDK's activity to exist already, and Getfeedid() must
        // return at least one id, otherwise indexing [0] makes class initialization fail.
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(OppoSDK.GetActivity().getApplicationContext(), AdId.Getfeedid()[0]);

    }


    public static void LoadFullScreenAD() {
        // Loads only when nothing is held or in flight. The held ad is released when it closes or
        // fails to render.
        if(null==mFullAd&&!IsLoad)
        {

            IsLoad = true;
            MLog.d("FullScreen",":加载");
            // onCreate is called on the shared loader before every request, not only once.
            mVerFullScreenInterstitialAd.onCreate();

            // Uses the same portrait 1080 by 1920 settings as the other interstitial, with the
            // current activity as the host.
            final MMAdConfig adconfig = new MMAdConfig();
            adconfig.supportDeeplink = true;
            adconfig.imageHeight = 1920;
            adconfig.imageWidth = 1080;
            adconfig.viewWidth = 1080;
            adconfig.viewHeight = 1920;
            adconfig.setInsertActivity(OppoSDK.GetActivity());


            mVerFullScreenInterstitialAd.load(adconfig, mFullScreenInterstitialAdListener);
        }
    }

    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mFullScreenInterstitialAd) {
            // A null ad still counts as a finished attempt: IsLoad is cleared below while mFullAd
            // stays null.
            if (mFullScreenInterstitialAd == null) {
                MLog.d("FullScreen",":插屏加载成功插屏加载失败");
            } else {
                OppoSDK.callUnity("XMISdkCallback","onLoadFullScreenAdScc","");
                mFullAd=mFullScreenInterstitialAd;
            }
            IsLoad = false;
            MLog.d("FullScreen",":插屏加载成功");
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            MLog.d("FullScreen",":插屏加载失败"+mmAdError.toString());
            // After an error nothing is held, so a later load call can retry straight away.
            IsLoad = false;
        }
    };

    /**
     * Does nothing when no ad has loaded; the listener is attached before showAd is posted so the
     * shown and closed events reach it.
     */
    public static void ShowFullScreenAD(){

            if (mFullAd != null) {
                mFullAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, ":ad_shown");
                        // Unity gets onInterstitialShow and later onInterstitialClose; clicks,
                        // video completion and skips are only logged.
                        OppoSDK.callUnity("XMISdkCallback","onInterstitialShow","");
                    }
                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, "ad_click");
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, "ad_video_complete");
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, "ad_close");
                        OppoSDK.callUnity("XMISdkCallback","onInterstitialClose","");
                        // Dropping the shown ad lets LoadFullScreenAD fetch a new one.
                        mFullAd = null;


                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, "ad_skip1");
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                        MLog.i(FullTAG, "ad_show_error1");
                        // A render failure releases the ad without sending a close message to
                        // Unity.
                        mFullAd = null;
                    }
                });

                // showAd runs later on the activity's UI thread and reads mFullAd at that moment,
                // not at the time this method ran.
                OppoSDK.GetActivity().runOnUiThread(new Runnable(){
                    public void run() {
                        mFullAd.showAd(OppoSDK.GetActivity());
                    }});
            }
    }
}
