/*
 * Application subclass that, after the base class setup, initializes the game-center SDK with the
 * app id and key from AdId; the init listener only logs completion and the end of the splash.
 */
package com.nearme.offlinesdk.demo;

import com.mellador.common.BaseApplication;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MMApplication extends BaseApplication {
    private static final String TAG = "MMApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(AdId.Getappid());
        appInfo.setAppKey(AdId.Getappkey());

        // Application.onCreate runs once per process before any activity, so the SDK is
        // initialized ahead of every screen.
        MiCommplatform.Init(this,appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethods, int code) {
                MLog.d(AdId.TAGLOG, "MiCommplatform.Init success");
            }
            @Override
            public void onMiSplashEnd() {
                MLog.d(AdId.TAGLOG, "onMiSplashEnd");

            }
        });

    }
}
