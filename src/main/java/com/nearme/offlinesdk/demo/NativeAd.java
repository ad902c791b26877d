/*
 * Creates one native ad slot per feed id in AdId and routes load and show calls to them by index.
 * Init adds a full-screen overlay to the OppoSDK activity, inflates the ad layout into it hidden,
 * and gives every slot that same view, so all slots draw into one set of views. Init must run
 * before LoadAd or Show.
 */
package com.nearme.offlinesdk.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.mellador.hgsa.mi.R;

public class NativeAd {
   NativeAdvance640X320Activity[] adArray;
    public void  Init(){
        // One slot per feed id, each filled below with its own id and the same overlay layout.
        adArray = new NativeAdvance640X320Activity[AdId.Getfeedid().length];
        RelativeLayout relativeLayout = new RelativeLayout(OppoSDK.GetActivity());
        OppoSDK.GetActivity().addContentView(relativeLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

      View layout =  LayoutInflater.from(OppoSDK.GetActivity()).inflate(R.layout.activity_native_advance_text_img_640_320, relativeLayout);
      layout.setVisibility(View.INVISIBLE);
        // The click button pulses between 80% and 110% of its size around its centre, 600 ms each
        // way, reversing for up to 9999 repeats.
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.10f, 0.8f, 1.10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(9999);
        scaleAnimation.setFillAfter(true);
        layout.findViewById(R.id.click_bn).startAnimation(scaleAnimation);

        for(int i=0;i<adArray.length;i++){
            adArray[i] = new NativeAdvance640X320Activity();
            adArray[i].Init(AdId.Getfeedid()[i],layout);
        }
    }

    public void LoadAd(){
    for(int i=0;i<AdId.Getfeedid().length;i++){
        adArray[i].loadAd();
    }
    }

    int index = 0;
    /**
     * id is an index into adArray, not an ad unit id; a slot that has not finished loading is
     * skipped silently.
     */
    public void Show(int id,boolean isTest){
    if(adArray[id].isReady){
        adArray[id].showAd(isTest);
    }
    }

}
