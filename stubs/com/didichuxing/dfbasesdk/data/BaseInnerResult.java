/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a service's answer, its code and message.
 */
package com.didichuxing.dfbasesdk.data;

public class BaseInnerResult {
    public int code;
    public String message;
}
