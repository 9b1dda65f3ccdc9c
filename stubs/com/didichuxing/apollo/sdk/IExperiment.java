/*
 * Replacement for the outside toggle library (com.didichuxing.apollo.sdk): the toggles and their experiment
 * values come from the settings file apollo.json in the app resources instead of the Apollo server; a toggle
 * not listed there is off.
 */
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    /** The value of the experiment's parameter, in the type of the default; the default when not set. */
    <T> T getParam(String key, T defaultValue);
}
