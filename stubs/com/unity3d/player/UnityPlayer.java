// Stand-in for the Unity engine's UnityPlayer (com.unity3d.player): the current activity, and
// UnitySendMessage, which logs what the Java side hands to the game instead of sending it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Only logs in this stub; Unity calls the named method on that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
