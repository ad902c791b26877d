/*
 * Loads one banner ad through the MMAdBanner classes and shows it in a full-width strip pinned to
 * the bottom of the host activity. LoadBanner builds the strip container once and binds it to the
 * ad config, ShowBanner displays the loaded ad, and HideBanner destroys it. The IsLoad, IsShowAD
 * and mBannerAd fields are shared between the caller and the UI-thread runnables and callbacks,
 * and they act as the gates: a new load is possible only after HideBanner has cleared mBannerAd.
 */
package com.nearme.offlinesdk.demo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerFragment {

    private final String BannerTAG = "BannerFragment";

    private MMAdBanner mAdBanner;

    private MMBannerAd mBannerAd;

    /**
     * True from the start of LoadBanner until a load callback fires, so overlapping loads are
     * refused.
     */
    private boolean IsLoad = false;

    /**
     * Set only by the onAdShow callback; it blocks repeated ShowBanner calls while the banner is
     * on screen.
     */
    private boolean IsShowAD = false;

    private ViewGroup mContainer;

    /**
     * Pixel height of the bottom strip; LoadBanner sizes the container from this field.
     */
    int bannerHeight = 180;

    public void LoadBanner(String id, int height){
        // A banner that is still held also blocks loading, so HideBanner must run before a new
        // banner can be fetched.
        if(IsLoad || mBannerAd != null){
            return;
        }
        IsLoad = true;
        // The container is built once and reused, and attaching it is posted to the UI thread
        // because addContentView changes the view tree.
        if(mContainer == null){
            mContainer = new RelativeLayout(OppoSDK.GetActivity());
            OppoSDK.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            bannerHeight
                    );
                    params.gravity = Gravity.BOTTOM;
                    OppoSDK.GetActivity().addContentView(mContainer, params);
                    mContainer.setVisibility(View.VISIBLE);
                }
            });
        }else {
            // On later loads the old banner views are cleared from the reused container before the
            // new ad fills it.
            OppoSDK.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContainer.removeAllViews();
                }
            });
        }

        // A fresh MMAdBanner is created for each load, and onCreate runs before load.
        mAdBanner = new MMAdBanner(OppoSDK.GetActivity().getApplicationContext(), id);
        mAdBanner.onCreate();
        MMAdConfig mAdShowConfig = new MMAdConfig();
        mAdShowConfig.supportDeeplink = true;
        mAdShowConfig.imageWidth = 640;
        mAdShowConfig.imageHeight = 320;
        mAdShowConfig.viewWidth = 600;
        mAdShowConfig.viewHeight = 90;
        mAdShowConfig.setBannerContainer(mContainer);
        mAdShowConfig.setBannerActivity(OppoSDK.GetActivity());
        mAdBanner.load(mAdShowConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> data) {
                // An empty result clears IsLoad too, so a later LoadBanner call can try again.
                if(data == null || data.size() <= 0){
                    IsLoad = false;
                    return;
                }
                // Only the first ad in the list is kept.
                mBannerAd = data.get(0);
                IsLoad = false;
                MLog.d(BannerTAG,":成功");
            }

            @Override
            public void onBannerAdLoadError(MMAdError adError) {
                IsLoad = false;
                MLog.d(BannerTAG,":报错");
            }
        });
    }

    public void ShowBanner(){
        if(IsShowAD || mBannerAd == null)return;
        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d(BannerTAG,":打开");
                // Checked again on the UI thread because a HideBanner runnable queued earlier can
                // null the field between the post and this run.
                if (mBannerAd == null){
                    MLog.d(BannerTAG,":null");
                    return;
                }
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        IsShowAD = true;

                    }

                    @Override
                    public void onAdClicked() {
                        Toast.makeText(OppoSDK.GetActivity(), "ad_click", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdDismissed() {
                        IsShowAD = false;
                        Toast.makeText(OppoSDK.GetActivity(), "ad_dismiss", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdRenderFail(int code, String msg) {
                        IsShowAD = false;
                        Toast.makeText(OppoSDK.GetActivity(), msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    public void HideBanner(){
        // Does nothing before a banner has loaded. One that failed to render or was dismissed is
        // destroyed too, so the next load can start.
        if(mBannerAd == null)return;
        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MLog.d(BannerTAG,":关闭");
                IsShowAD = false;
                // A second queued HideBanner call finds the field already null after the first one
                // destroyed it.
                if(mBannerAd != null) {
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
            }
        });
    }
}
