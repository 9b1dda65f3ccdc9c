/*
 * Hard-wired feature flag: isEnabled always returns false, so the switch is off.
 */
package com.didichuxing.diface.hundredtwentyydejbexd;

public class FeatureSwitch {

    public static boolean isEnabled() {
        return false;
    }
}
