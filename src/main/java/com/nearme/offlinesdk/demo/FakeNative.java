/*
 * Shows one native feed ad inside a full-screen overlay on the host activity, sizing and placing
 * the ad box as fractions of the screen. Init must run first, because it builds the hidden overlay
 * and the MMAdFeed that loadAd and showAd use. loadAd stores the fetched ad in mAd and sets
 * isReady. showAd positions the ad container and registers the ad on it. A click reports back to
 * Unity, and DestroyAD hides the overlay and clears isReady so the next loadAd can run.
 */
package com.nearme.offlinesdk.demo;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.androidquery.AQuery;
import com.mellador.hgsa.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FakeNative extends Activity {

    private static final String TAG = "FFFFAdvance";

    /**
     * isLoading guards a request in flight; isReady holds from a successful load until DestroyAD
     * and is what CanUse reports.
     */
    private boolean isLoading;
    private boolean isReady;
    private boolean isShow;

    View adView;

    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdFeed mmAdFeed;
    private AQuery mAQuery;

    public boolean CanUse(){
        return isReady;
    }

    public void Init(){
        RelativeLayout overlay = new RelativeLayout(OppoSDK.GetActivity());
        OppoSDK.GetActivity().addContentView(overlay, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Passing overlay as root attaches the layout and returns the root, so adView is the
        // overlay itself.
        View view = LayoutInflater.from(OppoSDK.GetActivity()).inflate(R.layout.fffnative,overlay);
        view.setVisibility(View.INVISIBLE);
        adView = view;
        mAQuery = new AQuery(view);
        mmAdFeed = new MMAdFeed(OppoSDK.GetActivity(), AdId.GetFafeedid());
        mmAdFeed.onCreate();
    }

    /**
     * 加载广告的示例
     */
    public void loadAd(){
        // An ad that is loaded but not yet destroyed also blocks a new load.
        if(isLoading || isReady){
            return;
        }
        Log.v(TAG,"原生广告加载调用");
        isLoading = true;
        MMAdConfig mAdShowConfig = new MMAdConfig();
        mAdShowConfig.imageWidth = 240;
        mAdShowConfig.imageHeight = 240;
        mAdShowConfig.adCount = 1;
        mmAdFeed.load(mAdShowConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError adError) {
                isLoading = false;
                isReady = false;
                Log.v(TAG,"原生广告加载" + adError.toString());
                mAdError.setValue(adError);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> adList) {
                if(adList == null || adList.size() == 0){
                    // An empty result is reported through mAdError with a synthetic code, the same
                    // way as a load error.
                    mAdError.setValue(new MMAdError(-100));
                    isReady = false;
                }else {
                    mAd.setValue(adList.get(0));
                    isReady = true;
                }
                isLoading = false;
                Log.v(TAG,"原生广告加载" + isReady);
            }
        });
    }

    public void showAd(float w,float h,float posw,float posz){
        Log.v(TAG,"原生广告播放"+isReady);
        // Returns quietly when no ad is ready; the mAd.getValue() call below relies on this check.
        if(!isReady)
            return;
        Log.v(TAG,"原生广告播放");
        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                adView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                View pos = adView.findViewById(R.id.native_ad_container);
                // w and h are fractions of the screen size, and posw and posz place the box centre
                // as fractions from the left and bottom edges. For a 1080x1920 screen with all
                // four at 0.5 except h=0.25, the width is 540, the height 480, leftMargin
                // 540-270=270 and bottomMargin 960-240=720, which centres the box. A centre nearer
                // an edge than half the box gives a negative margin, so posw=0.1 yields
                // 108-270=-162.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
                params.height = (int) (OppoSDK.ScreenHeightPx() * h);
                params.width = (int) (OppoSDK.ScreenWidthPx() * w);

                params.leftMargin = (int) (OppoSDK.ScreenWidthPx() * posw - OppoSDK.ScreenWidthPx() * w / 2);
                params.bottomMargin = (int) (OppoSDK.ScreenHeightPx() * posz - OppoSDK.ScreenHeightPx() * h / 2);
                params.alignWithParent = true;
                pos.setLayoutParams(params);
                List<View> clickViews = new ArrayList<>();
                clickViews.add(adView.findViewById(R.id.bg));
                clickViews.add(adView.findViewById(R.id.native_ad_container));
                ArrayList<View> creativeViews = new ArrayList<>();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                mAd.getValue().registerView(OppoSDK.GetActivity(), (ViewGroup) adView.findViewById(R.id.native_ad_container), adView.findViewById(R.id.iv_bg), clickViews, creativeViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd ad) {
                         Log.v(TAG,"原生广告展示");
                        isShow = true;
                    }

                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        Log.v(TAG,"原生广告点击");
                        isShow = true;
                        // A click closes the ad: Unity is told through the XMISdkCallback object
                        // and the overlay is hidden.
                        OppoSDK.callUnity("XMISdkCallback", "onDepthBannerClose", "");
                        DestroyAD();

                    }

                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError adError) {
                          Log.v(TAG,"原生广告出错");
                    }
                }, null);
            }
        });
    }

    public void DestroyAD(){
        Log.v(TAG,"关闭");
        // Flags reset at once on the calling thread, so CanUse is false before the UI-thread hide
        // runs; mAd keeps the old ad until the next successful load replaces it.
        isShow = false;
        isReady = false;
        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
