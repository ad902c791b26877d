/*
 * Application class that publishes itself as a static instance, initialises AppUtils, passes its
 * context to a helper class found by name through reflection, and then registers an
 * ActivityLifecycleHandler.
 */
package com.mellador.common;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.mellador.common.utils.AppUtils;

import java.lang.reflect.Method;

public class BaseApplication extends MultiDexApplication {

    private String className = BaseApplication.class.getName();
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned first so getInstance() is already non-null for every later step of onCreate.
        instance = this;

        super.onCreate();
        AppUtils.init(this);
        try {

            Class cla = Class.forName("com.mellador.unionsdk.utils.Utils");

            // The null receiver passed to invoke means setContext must be static; a missing class
            // or method is only printed, and startup continues.
            Method method = cla.getMethod("setContext", Context.class);
            method.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        registerLifecycleCallbacks();
    }

    /**
     * Protected so a subclass can replace or drop the handler registration.
     */
    protected void registerLifecycleCallbacks() {
        ActivityLifecycleHandler handler = new ActivityLifecycleHandler(this);
        registerActivityLifecycleCallbacks(handler);
    }

}
