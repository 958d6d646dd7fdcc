package com.dramenex.agent;

/**
 * The build constants that the Android Gradle plugin would generate for this module.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.dramenex.agent";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
