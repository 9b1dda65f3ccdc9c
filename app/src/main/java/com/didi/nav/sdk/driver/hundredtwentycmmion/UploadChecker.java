/*
 * Declares a validity query plus a callback receiving a CheckResult.
 */
package com.didi.nav.sdk.driver.hundredtwentycmmion;

public interface UploadChecker {
    boolean isValid();
    void onCheckResult(CheckResult checkResult);
}
