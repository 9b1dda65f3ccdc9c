/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed there is off.
 */
package com.didichuxing.apollo.sdk.net;

/** Sees the parameters of each toggle request before it is sent. */
public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
