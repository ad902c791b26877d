package com.mellador.common.utils;

import android.content.Context;

/**
 * Keeps the context of the whole app. getContext is null until init has run, which tells
 * CommonAgent that no application class has started the common code.
 */
public class AppUtils {

    private static Context context;

    /**
     * There is no guard here, so a later call replaces the context given first.
     */
    public static void init(Context context) {
        AppUtils.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
