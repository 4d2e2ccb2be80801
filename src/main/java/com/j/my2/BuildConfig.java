package com.j.my2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
