package com.mellador.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.mellador.hgsa.mi.R;

/**
 * Common screens the game shows through the SDK bridge: for now the privacy text.
 */
public class CommonSdk {

    /**
     * The holder class loads only on the first getInstance, so the instance is made once, lazily,
     * with no locking.
     */
    private static final class InstanceHolder {

        private static final CommonSdk INSTANCE = new CommonSdk();
    }

    private CommonSdk() {

    }

    public static CommonSdk getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Shows the privacy text in a dialog over the activity in front, on its UI thread.
     */
    public void showPrivacyContent() {
        // Read once here, so the dialog goes to the activity in front at call time, even if
        // another comes up before run.
        final Activity activity = ActivityLifecycleHandler.getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.privacy_content)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
