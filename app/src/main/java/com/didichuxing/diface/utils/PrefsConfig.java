/*
 * Holds one string constant for a preferences name; the private constructor prevents instances.
 */
package com.didichuxing.diface.utils;

public class PrefsConfig {
    public static final String PREFS_NAME = "diface_prefs";

    private PrefsConfig() {}

}
