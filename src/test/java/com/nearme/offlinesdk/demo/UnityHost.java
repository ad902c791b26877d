package com.nearme.offlinesdk.demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Does Unity's part for the tests and the example: the activity Unity runs in, and what it hears. */
final class UnityHost {

    private UnityHost() {
    }

    /** Starts an activity and puts it where OppoSDK looks for Unity's. */
    static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set by hand, since no Unity player runs to set it.
        UnityPlayer.currentActivity = activity;
        return activity;
    }

    /** Starts Unity's activity, then InIt and LoadAd as a game does, and lets the answers arrive. */
    static Activity startWithAds() {
        Activity activity = start();
        OppoSDK.InIt();
        idle();
        // LoadAd comes after InIt's answers have arrived; before InIt it does nothing.
        OppoSDK.LoadAd();
        idle();
        return activity;
    }

    /** Lets the main looper run, so the SDKs' answers arrive. */
    static void idle() {
        // Runs the tasks due now, including ones they post; delayed tasks stay queued.
        shadowOf(getMainLooper()).idle();
    }

    /** The messages Unity has heard, as "GameObject.method(parameter)" each. */
    static List<String> heard() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
