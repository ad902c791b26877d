/*
 * Checks the app-level flow. Robolectric creates MMApplication from the manifest; that sets
 * BaseApplication and AppUtils, registers the lifecycle handler and starts the game-centre init.
 * InIt has to keep the process alive and bring up the ad mediation. ShowPrivacy puts a dialog over
 * the activity in front. OnExit ends the process only once the main looper has run. Successes are
 * read from the messages logged under AdId.TAGLOG.
 */
package com.nearme.offlinesdk.demo;

import static com.nearme.offlinesdk.demo.UnityHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Process;

import com.mellador.common.ActivityLifecycleHandler;
import com.mellador.common.BaseApplication;
import com.mellador.common.utils.AppUtils;
import com.mellador.hgsa.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** App start, init and login, privacy, exit. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    /**
     * Compares whole messages exactly, not substrings, against every line logged under the game's
     * tag.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdId.TAGLOG)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appStartSetsUpCommonCodeAndInitsGameCenter() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MMApplication);
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, AppUtils.getContext());
        // The looper runs first, so any answer the init posts has arrived before the log is
        // searched.
        idle();
        assertTrue(logged("MiCommplatform.Init success"));
        // The registered lifecycle handler follows the activity in front.
        Activity activity = UnityHost.start();
        assertSame(activity, ActivityLifecycleHandler.getCurrentActivity());
    }

    @Test
    public void initLogsInAndInitsAdMediation() {
        UnityHost.start();
        OppoSDK.InIt();
        idle();
        // InIt must not end the process; in these tests only OnExit does that.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(logged("mediation config init success"));
    }

    @Test
    public void privacyShowsOverTheActivityInFrontUntilClosed() {
        Activity activity = UnityHost.start();
        OppoSDK.ShowPrivacy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // AlertDialog wraps the context it is given in a theme wrapper, so the base context is
        // compared to prove that the dialog sits over the activity in front.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals(activity.getString(R.string.privacy_content), shadowOf(dialog).getMessage().toString());
        // The OK button has a null listener, so the click only dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitEndsTheProcess() {
        UnityHost.start();
        OppoSDK.OnExit();
        // The kill is posted rather than done at once: the process is still alive right after
        // OnExit and is gone once the looper has run.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
