package com.IxleRa.esforzados;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
