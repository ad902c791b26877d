// Stand-in for Unity's player (an engine, not served here): only what the bridge reads and calls.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    // The activity Unity runs in; the host sets it.
    public static Activity currentActivity;

    // Logs each message under the tag "Unity", so a run shows what the game's C# side would hear.
    public static void UnitySendMessage(String gameObject, String method, String parameter) {
        Log.i("Unity", gameObject + "." + method + "(" + parameter + ")");
    }
}
