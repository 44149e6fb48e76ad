/*
 * Stand-in for the Unity engine's UnityPlayer, which no registry serves. Only the members that
 * ABridge uses: the current Unity activity, and UnitySendMessage, which hands each message to
 * android.util.Log under the tag "UnityPlayer" instead of to a game object's script.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";

    /** Unity's own activity sets this in a game. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + ": " + message);
    }
}
