package com.miretor.game.legendofjewels9giap;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
