/*
 * Lets an activity drive an ActivityLifecycleHandler by hand, forwarding its own create, resume,
 * pause and destroy calls to one lazily built handler. When AppUtils has no context yet, it is set
 * up here from the activity.
 */
package com.mellador.common;

import android.app.Activity;
import android.content.Context;

import com.mellador.common.utils.AppUtils;

import java.lang.reflect.Method;

public class CommonAgent {

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance() call.
     */
    private static final class InstanceHolder {

        private static final CommonAgent INSTANCE = new CommonAgent();
    }

    private ActivityLifecycleHandler agent;

    private CommonAgent() {

    }

    public static CommonAgent getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void onCreate(final Activity activity) {
        // The handler is built once from the first activity passed in, and later activities reuse
        // it.
        if (agent == null) {
            // A null context means AppUtils has not been initialised yet, so the same init and
            // reflective setContext call are done here with the activity.
            if (AppUtils.getContext() == null) {
                AppUtils.init(activity);
                try {

                    Class cla = Class.forName("com.mellador.unionsdk.utils.Utils");

                    Method method = cla.getMethod("setContext", Context.class);
                    method.invoke(null, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            agent = new ActivityLifecycleHandler(activity);
        }
        // Forwarded on every call, with a null saved state.
        agent.onActivityCreated(activity, null);
    }

    public void onResume(final Activity activity) {
        // Before the first onCreate, this method and the two after it do nothing.
        if (agent != null) {
            agent.onActivityResumed(activity);
        }
    }

    public void onPause(final Activity activity) {
        if (agent != null) {
            agent.onActivityPaused(activity);
        }
    }

    public void onDestroy(final Activity activity) {
        if (agent != null) {
            agent.onActivityDestroyed(activity);
        }
    }

}
