/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed there is off.
 */
package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

/** The parameters of a toggle request. */
public class RequestParams {
    public final Map<String, Object> params = new HashMap<>();
}
