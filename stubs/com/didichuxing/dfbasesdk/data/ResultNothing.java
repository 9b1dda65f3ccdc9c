/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the result of a call that answers none.
 */
package com.didichuxing.dfbasesdk.data;

public class ResultNothing {
}
