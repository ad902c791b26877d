// Stand-in for the ad mediation SDK (an ad service, not served here): init answers on the main looper, as the service does.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    // No ad server is here, so the debug log and staging switches change nothing.
    public static void setDebugLog(boolean debug) {
    }

    public static void setStaging(boolean staging) {
    }

    // Fails with code -1 for an empty app id, else succeeds.
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed(-1);
            } else {
                listener.onSuccess();
            }
        });
    }
}
