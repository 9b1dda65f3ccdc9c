/*
 * Keeps a changeable base URL in one static field shared by all callers.
 */
package com.didichuxing.security.eid.util;

public class ServerConfig {
    public static String baseUrl = "https://gateway.example";
}
