/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): tells every page of the SDK to close.
 */
package com.didichuxing.dfbasesdk.event;

public class ForceExitEvent {
}
