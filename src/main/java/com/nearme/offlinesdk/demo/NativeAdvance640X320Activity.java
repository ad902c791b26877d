/*
 * Drives one native feed ad from the mediation SDK and draws it into a view passed in by the
 * caller. Init builds the loader for an ad id, and loadAd fetches a single ad into mAd and sets
 * isReady. showAd fills the overlay with the ad's image, title and description, picks one of two
 * close buttons and registers the click views with the SDK. A close click or an ad click hides the
 * overlay, and DestroyAD clears isReady so the next loadAd can fetch another ad.
 */
package com.nearme.offlinesdk.demo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.mellador.hgsa.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdvance640X320Activity extends Activity {
    private static final String TAG = "NativeAdvance";
    private MMAdFeed mmAdFeed;
    /**
     * Holds the latest loaded ad; showAd reads it through getValue and relies on it being set
     * whenever isReady is true.
     */
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError  = new MutableLiveData<>();
    /**
     * isLoading blocks a second request while one is pending. isReady is true from a successful
     * load until DestroyAD. Together they make loadAd do nothing for a slot that already holds an
     * ad.
     */
    private boolean isLoading;
    public boolean isReady;
    private AQuery mAQuery;
    /**
     * Overlay layout handed in by NativeAd; the same view may be passed to several instances.
     */
    View adView;

    /**
     * Must be called before loadAd or showAd, since loadAd uses the loader created here and showAd
     * uses adView and mAQuery.
     */
    public void Init(String adId,View view){
    adView = view;
        mAQuery = new AQuery(adView);
        mmAdFeed = new MMAdFeed(OppoSDK.GetActivity(), adId);
        mmAdFeed.onCreate();

    }

    public void loadAd() {
        // Skips while a request is pending or an unshown ad is held, so repeated calls never
        // replace a ready ad.
        if (isLoading||isReady) {
            return;
        }
        Log.v(TAG,"原生广告加载调用");
        isLoading = true;
        // Asks for exactly one ad with a 240 by 240 image.
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight =240;
        adConfig.adCount = 1;

        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list is treated as a failure and recorded as an MMAdError, so
                // get(0) is never called on it.
                if (list == null || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    isReady = false;
                }else{
                    // Only the first ad is kept, matching adCount = 1.
                    mAd.setValue(  list.get(0));
                    isReady = true;
                }
                isLoading = false;
                Log.v(TAG,"原生广告加载" + isReady);
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                isLoading = false;
                isReady = false;
                Log.v(TAG,"原生广告加载" + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });
    }
    /**
     * With isReady false the call does nothing; isTest leaves both close buttons unwired instead
     * of letting them close the ad.
     */
    public void showAd(boolean isTest){
        Log.v(TAG,"原生广告播放" + isReady);
        if (!isReady) {
            return;
        }

        Log.v(TAG,"原生广告播放");

        OppoSDK.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // All view changes are inside the runnable so they happen on the UI thread.
                adView.setVisibility(View.VISIBLE);
                    adView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                    // The image is loaded with Glide from the first image URL only when the ad
                    // supplies at least one image; otherwise img_iv keeps whatever it showed
                    // before.
                    if(mAd.getValue().getImageList().size()>0){
                        Glide.with(OppoSDK.GetActivity()).load( mAd.getValue().getImageList().get(0).getUrl()).into((ImageView)adView.findViewById(R.id.img_iv));
                    }
                    mAQuery.id(R.id.desc_tv2).text(mAd.getValue().getTitle());
                    mAQuery.id(R.id.desc_tv).text(mAd.getValue().getDescription());
                        // Math.random() falls in [0, 1), so each button is chosen about half the
                        // time; for example 0.3 picks close_iv and 0.7 picks close_iv2.
                        double random=Math.random();

                    // Randomly pick which of the two close buttons is shown and pulsing
                    adView.findViewById(R.id.close_iv).clearAnimation();
                    adView.findViewById(R.id.close_iv2).clearAnimation();
                        if(random<0.5) {
                            // The chosen button pulses from 70% to 110% of its size around its
                            // centre, 1000 ms each way, for up to 999 repeats.
                            Animation scaleAnimation = new ScaleAnimation(0.7f, 1.10f, 0.7f, 1.10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1000);
                            scaleAnimation.setRepeatMode(Animation.REVERSE);
                            scaleAnimation.setRepeatCount(999);
                            scaleAnimation.setFillAfter(true);

                            adView.findViewById(R.id.close_iv).startAnimation(scaleAnimation);

                            adView.findViewById(R.id.close_iv).setVisibility(View.VISIBLE);
                            adView.findViewById(R.id.close_iv2).setVisibility(View.INVISIBLE);
                        }else{
                            Animation scaleAnimation = new ScaleAnimation(0.7f, 1.10f, 0.7f, 1.10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1000);
                            scaleAnimation.setRepeatMode(Animation.REVERSE);
                            scaleAnimation.setRepeatCount(999);
                            scaleAnimation.setFillAfter(true);

                            adView.findViewById(R.id.close_iv2).startAnimation(scaleAnimation);

                            adView.findViewById(R.id.close_iv).setVisibility(View.INVISIBLE);
                            adView.findViewById(R.id.close_iv2).setVisibility(View.VISIBLE);
                        }

                    // Listeners are reset on every show because the same buttons are reused across
                    // shows and across slots that share this view.
                    mAQuery.id(R.id.close_iv2).clicked(null);
                    mAQuery.id(R.id.close_iv).clicked(null);
                if(!isTest){

                    // Closing hides the whole overlay, tells Unity through DestroyAD and stops
                    // this button from taking further clicks.
                    mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           adView.setVisibility(View.INVISIBLE);
                          DestroyAD();
                            view.setClickable(false);
                        }
                    });
                    mAQuery.id(R.id.close_iv2).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adView.setVisibility(View.INVISIBLE);
                            DestroyAD();
                            view.setClickable(false);
                        }
                    });

                }else{
                    // In test mode the buttons stay visible and animated but do not respond to
                    // taps.
                    mAQuery.id(R.id.close_iv).clickable(false);
                    mAQuery.id(R.id.close_iv2).clickable(false);
                }

                // The background and the ad container are the views the SDK treats as clickable
                // for this ad; no creative views are given.
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add( adView.findViewById(R.id.bg));
                clickViewList.add( adView.findViewById(R.id.native_ad_container));
                List<View> creativeViewList = new ArrayList<>();
                FrameLayout.LayoutParams mLpChoice = new FrameLayout.LayoutParams(0, 0);
                // Registering ties impressions and clicks on these views to the ad; the listener
                // forwards the shown event to Unity as onRawScreenShow.
                mAd.getValue().registerView(OppoSDK.GetActivity(),(ViewGroup)adView.findViewById(R.id.native_ad_container),adView.findViewById(R.id.iv_bg),clickViewList,creativeViewList,mLpChoice,
                        new MMFeedAd.FeedAdInteractionListener(){
                            @Override
                            public void onAdShown(MMFeedAd mmFeedAd) {
                                Log.v(TAG,"原生广告展示");
                                OppoSDK.callUnity("XMISdkCallback","onRawScreenShow","");
                            }

                            @Override
                            public void onAdClicked(MMFeedAd mmFeedAd) {
                                Log.v(TAG,"原生广告点击");
                                // A click on the ad ends it the same way a close button does: the
                                // overlay hides and Unity gets onRawScreenClose.
                                adView.setVisibility(View.INVISIBLE);
                                DestroyAD();
                            }

                            @Override
                            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                                // Errors are only logged; the overlay stays visible and isReady
                                // stays true.
                                Log.v(TAG,"原生广告出错");
                            }
                        },null);
            }
        });

    }

    /**
     * Clears isReady so the next loadAd call fetches a fresh ad; mAd keeps the old ad until that
     * load replaces it.
     */
    private void DestroyAD(){
        OppoSDK.callUnity("XMISdkCallback","onRawScreenClose","");
        isReady = false;
    }

}
