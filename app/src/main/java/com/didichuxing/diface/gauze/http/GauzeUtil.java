/*
 * Declares a final class with no members and nothing for other code to call.
 */
package com.didichuxing.diface.gauze.http;

public final class GauzeUtil {
}
