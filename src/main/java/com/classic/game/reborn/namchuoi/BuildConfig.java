package com.classic.game.reborn.namchuoi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
