package com.didi.nav.sdk.driver.hundredtwentycmmion;

/** The server's answer to a location upload. */
public class ResponseWrapper {
}
