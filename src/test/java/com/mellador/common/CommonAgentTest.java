package com.mellador.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.mellador.common.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An activity drives the lifecycle by hand when the app class is no BaseApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAgentTest {

    @Test
    public void activityDrivesOneHandlerWhenNoBaseApplicationStartedIt() {
        // The app here is a plain Application, so nothing has called AppUtils.init before this.
        CommonAgent agent = CommonAgent.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();

        // Before onCreate, the other calls are ignored.
        agent.onResume(first);
        assertNull(ActivityLifecycleHandler.getCurrentActivity());
        assertNull(AppUtils.getContext());

        agent.onCreate(first);
        // With no application class to do it, the first activity's onCreate sets the app context.
        assertSame(first, AppUtils.getContext());
        assertSame(first, ActivityLifecycleHandler.getCurrentActivity());

        // A later activity does not set AppUtils again, and the same handler follows it.
        agent.onCreate(second);
        assertSame(first, AppUtils.getContext());
        assertSame(second, ActivityLifecycleHandler.getCurrentActivity());
        // Resume moves the front back to first while second is still alive.
        agent.onResume(first);
        assertSame(first, ActivityLifecycleHandler.getCurrentActivity());
        agent.onPause(first);
        // Destroying second, which is no longer in front, leaves first there.
        agent.onDestroy(second);
        assertSame(first, ActivityLifecycleHandler.getCurrentActivity());
        agent.onDestroy(first);
        assertNull(ActivityLifecycleHandler.getCurrentActivity());
    }
}
