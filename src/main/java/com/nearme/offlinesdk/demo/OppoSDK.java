/*
 * Static bridge between a Unity game and the game-center and ad mediation SDKs. InIt logs the user
 * in and starts the mediation SDK. LoadAd builds the ad helpers once and requests every ad format,
 * and the Show and Hide methods hand off to those helpers. GetActivity and callUnity reach Unity's
 * player class by reflection, so the current activity comes from Unity and results go back as
 * UnitySendMessage calls. InIt must run before LoadAd, and LoadAd must run before any native,
 * ad-button or HideBanner call, because those use objects LoadAd creates.
 */
package com.nearme.offlinesdk.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.view.WindowManager;

import com.mellador.common.CommonSdk;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class OppoSDK {
    /**
     * Keyed by banner slot, and LoadAd only ever fills slot 0.
     */
    static HashMap<Integer,BannerFragment> banners=new HashMap<>();
    /**
     * Set once the helper objects below exist, so they are built only on the first LoadAd.
     */
    static boolean isadInit;
    /**
     * Cached real screen size, shared by ScreenWidthPx and ScreenHeightPx.
     */
    static Point point;
    private static boolean IsInIt;
    static NativeAd nativeAd;
    static FakeNative fakeNative;
    //初始化OPPOSDK
    public static void InIt(){
        // Set before login or ad init finish, so LoadAd goes ahead even if either one later fails.
        IsInIt=true;
        // User consent is reported before miLogin is requested.
        MiCommplatform.getInstance().onUserAgreed(GetActivity());
        MiCommplatform.getInstance().miLogin(GetActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Code 0 reads the account info, -18006 leaves the game running, and every other
                // code ends the process.
                switch (code) {
                    case 0: {
                        accountInfo.getUid();
                        accountInfo.getSessionId();
                    }
                    break;
                    case -18006:
                        break;

                    //其他结果直接结束进程
                    default:
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                }
            }
        });
        // The debug and staging flags are set globally before init and are also passed in the
        // config built below.
        MiMoNewSdk.setDebugLog(AdId.ShowLog);
        MiMoNewSdk.setStaging(AdId.IsTest);

        MiMoNewSdk.init(GetActivity(), AdId.Getappid(), "换个啥啊", new MIMOAdSdkConfig.Builder()
                .setDebug(AdId.ShowLog)
                .setStaging(AdId.IsTest)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MLog.d(AdId.TAGLOG, "mediation config init success");
            }

            @Override
            public void onFailed(int code) {
                MLog.d(AdId.TAGLOG, "mediation config init failed" + code);
            }
        });

    }
    //退出小米
    public static void OnExit() {
        MiCommplatform.getInstance().miAppExit(GetActivity(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only 10001 ends the process, and any other code returns to the game.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
    //获取当前Activity
    public static Activity GetActivity() {
        Activity activity = null;
        try {
            // Reads UnityPlayer's currentActivity field by reflection; if the class or field is
            // missing, the stack trace is printed and null is returned.
            Class UnityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            activity = (Activity) UnityPlayerClass.getDeclaredField("currentActivity").get(UnityPlayerClass);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return activity;
    }
    //UNITY回调
    public static boolean callUnity(String objectName, String methodName, String parameter) {

        boolean sent = false;
        Class UnityPlayerClass;
        try {
            UnityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            // Invoked with the class as receiver, which reflection ignores for a static method;
            // sent becomes true only if the call returns without one of the caught exceptions.
            Method unitySendMessage = UnityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            unitySendMessage.invoke(UnityPlayerClass, objectName, methodName, parameter);
            sent = true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            //Unity不可用时返回false
        }
        return sent;
    }

    //加载广告
    public static void LoadAd(){
        // Without a prior InIt, this method does nothing.
        if (IsInIt) {
            if(!isadInit) {
                nativeAd = new NativeAd();
                nativeAd.Init();

                fakeNative = new FakeNative();
                fakeNative.Init();
                isadInit = true;

                banners.put(0,new BannerFragment());
            }
            // Runs on every call, not only the first: slot 0 reloads with the first banner id and
            // 180, and each helper is asked to load again. The reward helper skips the load if it
            // already holds an ad or has one loading.
            banners.get(0).LoadBanner(AdId.Getbannerid()[0],180);

            FullScreenInterstitialView.LoadFullScreenAD();
            InterstitialView.LoadFullScreenAD();
            RewardVideoAdFragment.LoadRewardAD();
            nativeAd.LoadAd();
            fakeNative.loadAd();
            MLog.d(AdId.TAGLOG,"LoadAd");
        }
    }

    public static void ShowRewardAD(){
        MLog.d(AdId.TAGLOG,":播放激励");
        RewardVideoAdFragment.ShowRewardAD();
    }
    public static void ShowFullScreenAD(){
        MLog.d(AdId.TAGLOG,":播放插屏");
        FullScreenInterstitialView.ShowFullScreenAD();
    }
    public static void ShowInterstialAD(){
        MLog.d(AdId.TAGLOG,":插屏单图");
        InterstitialView.ShowFullScreenAD();
    }
    public static void ShowBanner(){
        MLog.d(AdId.TAGLOG,"ShowBanner");
        // Guarded, so calling ShowBanner before LoadAd does nothing.
        if(banners.containsKey(0)) {
            banners.get(0).ShowBanner();
        }
    }
    /**
     * Expects an index that LoadAd has put into banners, which in practice is only 0.
     */
    public static void HideBanner(int index){
        banners.get(index).HideBanner();
    }

    public static void ShowNative(String isTest){
        MLog.d(AdId.TAGLOG,isTest);
        // Only the exact strings "true" or "True" select test mode, so "TRUE" shows native slot 0
        // in normal mode.
        if (isTest.equals("true")||isTest.equals("True"))
            nativeAd.Show(0,true);
        else
            nativeAd.Show(0,false);
    }
    /**
     * Same as ShowNative, but for native slot 1.
     */
    public static void ShowNativeBigTexture(String isTest){
        MLog.d(AdId.TAGLOG,isTest);

        if (isTest.equals("true")||isTest.equals("True"))
            nativeAd.Show(1,true);
        else
            nativeAd.Show(1,false);
    }
    public static void ShowAdButton(float x,float y,float width,float height){
        MLog.d(AdId.TAGLOG,"play"+width+"-"+height);
        // Position and size pass through unchanged to fakeNative, which exists only after LoadAd.
        fakeNative.showAd(x,y,width,height);
    }
    public static void HideAdButton(){
        fakeNative.DestroyAD();
    }
    public static void ShowPrivacy(){
        CommonSdk.getInstance().showPrivacyContent();
    }
    @SuppressLint("NewApi")
    public static int ScreenWidthPx(){
        // Measured once from the current activity's real display size; later calls return the
        // cached value even if the display changes.
        if(point==null) {
            WindowManager wm = GetActivity().getWindowManager();
            point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point.x;
    }
    @SuppressLint("NewApi")
    public static int ScreenHeightPx(){
        // Shares the cache with ScreenWidthPx, so whichever runs first fills both x and y.
        if(point==null) {
            WindowManager wm = GetActivity().getWindowManager();
            point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point.y;
    }
}
