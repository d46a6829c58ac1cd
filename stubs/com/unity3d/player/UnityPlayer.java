/*
 * Stand-in for the Unity engine's player, which can't be had here. The view shows one solid colour
 * where the game would run; UnitySendMessage writes what the game object would receive to the log.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * A plain View here, while the real player is a FrameLayout, so it can hold no child views.
 */
public class UnityPlayer extends View {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
    }

    /**
     * Writes the call to the log under the Unity tag instead of delivering it to the game object,
     * so no game code runs.
     */
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        Log.i("Unity", objectName + "." + methodName + "(\"" + message + "\")");
    }
}
