/*
 * Activity whose whole screen is one engine player view, built in onCreate only after the
 * framework's own setup has run.
 */
package com.classic.game.reborn.namchuoi;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the engine: its player view for this activity is the content view.
 */
public class UnityPlayerNativeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
