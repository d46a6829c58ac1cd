/*
 * Adds no members, so MainActivity inherits UnityPlayerNativeActivity's behaviour through it.
 */
package com.classic.game.reborn.namchuoi;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
