package com.mellador.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps track of the activity in front, so that CommonSdk can show over it. BaseApplication
 * registers it with the application; CommonAgent calls it by hand.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every handler and getCurrentActivity share one value; the last activity created
     * or resumed wins.
     */
    private static Activity currentActivity;

    public ActivityLifecycleHandler(Context context) {

    }

    /**
     * Null before any activity is created and after the one in front is destroyed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as on resume, so an activity counts as in front before its first
        // resume.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity in front is dropped; another one going away leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
