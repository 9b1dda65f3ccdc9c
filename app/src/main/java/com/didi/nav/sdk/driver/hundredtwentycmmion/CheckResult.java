package com.didi.nav.sdk.driver.hundredtwentycmmion;

/** Whether the upload params passed their check, and why not. */
public class CheckResult {
}
