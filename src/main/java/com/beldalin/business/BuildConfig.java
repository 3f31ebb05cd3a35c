package com.beldalin.business;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.beldalin.business";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.0.9";
}
