// Stand-in for the game-center SDK (a sign-in service, not served here): a plain local answer to each
// call, posted to the main looper as the service's answers come on the UI thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;
import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        post(() -> {
            listener.finishInitProcess(Collections.emptyList(), 0);
            listener.onMiSplashEnd();
        });
    }

    public void onUserAgreed(Activity activity) {
    }

    // Code 0 with a guest account: no sign-in service is here.
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        post(() -> listener.finishLoginProcess(0, new MiAccountInfo("guest", UUID.randomUUID().toString())));
    }

    // 10001: the player confirmed the exit.
    public void miAppExit(Activity activity, OnExitListner listener) {
        post(() -> listener.onExit(10001));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
