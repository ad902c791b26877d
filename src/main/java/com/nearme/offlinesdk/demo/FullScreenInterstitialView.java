/*
 * Wraps the mediation SDK's full-screen interstitial behind static calls. LoadFullScreenAD asks
 * the SDK for an ad. The load listener stores the returned ad in mFullAd and tells Unity through
 * OppoSDK.callUnity. ShowFullScreenAD attaches an interaction listener and shows the stored ad.
 * mFullAd and IsLoad are the shared state, and together they allow only one ad to be in flight or
 * held at a time. Show does nothing until a load has stored an ad, so the onLoadFullScreenAdScc
 * message is the cue that a show will work.
 */
package com.nearme.offlinesdk.demo;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Static holder for one full-screen interstitial: loads at most one ad at a time, keeps it until it
 * is shown and shows it on the UI thread.
 */
public class FullScreenInterstitialView {

    /**
     * Created once in the static block and reused for every load; its onCreate is called again
     * before each request.
     */
    private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * The loaded ad waiting to be shown; null means none is held, which is one of the two
     * conditions a new load needs.
     */
    private static MMFullScreenInterstitialAd mFullAd ;
    private static String FullTAG = "FullScreenInterstitialFragment";

    /**
     * True from the start of a request until either load callback runs, so further load calls made
     * while a request is pending are ignored.
     */
    private static boolean IsLoad = false;

    static{
        // Runs when the class is first used, so OppoSDK.GetActivity() must already return the
        // activity by then; the ad unit id comes from AdId.Getfullscreenid().
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(OppoSDK.GetActivity().getApplicationContext(), AdId.Getfullscreenid());

    }


    public static void LoadFullScreenAD() {
        // A new load starts only when no ad is held and none is in flight. mFullAd is cleared when
        // the shown ad closes or fails to render.
        if(null==mFullAd&&!IsLoad)
        {
            IsLoad = true;
            MLog.d("FullScreen",":加载");
            mVerFullScreenInterstitialAd.onCreate();

            // Requests a portrait 1080 by 1920 creative and view, allows deeplinks, and gives the
            // SDK the current activity to show from.
            final MMAdConfig adconfig = new MMAdConfig();
            adconfig.supportDeeplink = true;
            adconfig.imageHeight = 1920;
            adconfig.imageWidth = 1080;
            adconfig.viewWidth = 1080;
            adconfig.viewHeight = 1920;
            adconfig.setInsertActivity(OppoSDK.GetActivity());


            // The result arrives later through mFullScreenInterstitialAdListener, which clears
            // IsLoad on both success and error.
            mVerFullScreenInterstitialAd.load(adconfig, mFullScreenInterstitialAdListener);
        }
    }

    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mFullScreenInterstitialAd) {
            // A success callback with a null ad stores nothing, so mFullAd stays null and a later
            // load call may retry.
            if (mFullScreenInterstitialAd == null) {
                MLog.d("FullScreen",":插屏加载成功插屏加载失败");
            } else {
                // Unity hears of success only when a non-null ad was actually stored.
                OppoSDK.callUnity("XMISdkCallback","onLoadFullScreenAdScc","");
                mFullAd=mFullScreenInterstitialAd;
            }
            IsLoad = false;
            MLog.d("FullScreen",":插屏加载成功");
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            MLog.d("FullScreen",":插屏加载失败"+mmAdError.toString());
            // Only IsLoad is cleared and mFullAd is still null, so the next LoadFullScreenAD call
            // will try again.
            IsLoad = false;
        }
    };

    /**
     * Does nothing when no ad is held; after showing, the ad stays in mFullAd until onAdClosed or
     * onAdRenderFail clears it.
     */
    public static void ShowFullScreenAD(){

            if (mFullAd != null) {
                // A fresh listener is attached on each show; only the shown and closed events are
                // forwarded to Unity, the others are just logged.
                mFullAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        MLog.i(FullTAG, ":ad_shown");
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
                        // A render failure also releases the ad but sends Unity no close message.
                        mFullAd = null;
                    }
                });

                // Display is posted to the activity's UI thread, so this method can return before
                // the ad appears.
                OppoSDK.GetActivity().runOnUiThread(new Runnable(){
                    public void run() {
                        mFullAd.showAd(OppoSDK.GetActivity());
                    }});
            }
    }
}
