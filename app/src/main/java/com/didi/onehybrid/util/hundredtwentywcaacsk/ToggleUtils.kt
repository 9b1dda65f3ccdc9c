/*
 * Reads feature toggles and experiment parameters from the Apollo SDK by toggle key. The status
 * methods return whether the toggle is allowed. Most experiment helpers read a parameter only when
 * the toggle is allowed and otherwise return the caller's default. getApolloExperimentParam reads
 * the parameter without that check.
 */
package com.didi.onehybrid.util.hundredtwentywcaacsk

import com.didichuxing.apollo.sdk.Apollo

object ToggleUtils {

    /**
     * Uses false as the default status passed to Apollo.
     */
    fun getStatus(key: String?): Boolean {
        return getStatus(key, false)
    }

    fun getStatus(key: String?, defaultStatus: Boolean): Boolean {
        return Apollo.getToggle(key, defaultStatus).allow()
    }

    fun getApolloExperimentBoolean(
        toggleKey: String?
        , experimentKey: String?
        , defaultExperimentValue: Int
        , exactExperimentValue: Int
    ): Boolean {
        // Stays false unless the toggle is allowed and the parameter equals exactExperimentValue;
        // e.g. with default 0 and exact 1, a missing parameter yields 0 and so false.
        var result = false
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle.allow()) {
            val experimentValue: Int? = toggle.experiment.getParam(experimentKey, defaultExperimentValue)
            if (experimentValue == exactExperimentValue) {
                result = true
            }
        }
        return result
    }

    fun getApolloExperimentIntValue(toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int): Int {
        val toggle = Apollo.getToggle(toggleKey)
        var result = defaultExperimentValue
        // A null toggle or a disallowed one leaves the caller's default in place.
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getParam(experimentKey, defaultExperimentValue)
        }
        return result
    }

    fun getApolloExperimentStringValue(toggleKey: String?, paramKey: String?, defaultExperimentValue: String): String {
        val toggle = Apollo.getToggle(toggleKey)
        var result = defaultExperimentValue
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getStringParam(paramKey, defaultExperimentValue)
        }
        return result
    }

    fun <T> getApolloExperimentParam(toggleKey: String?, paramKey: String?, defaultValue: T): T {
        val toggle = Apollo.getToggle(toggleKey)
        // Reads the parameter even when the toggle is not allowed.
        return toggle.experiment.getParam(paramKey, defaultValue)
    }

    fun hitControlGroup(toggleKey: String?): Boolean {
        val toggle = Apollo.getToggle(toggleKey)
        if (toggle != null && toggle.allow() && toggle.experiment != null) {
            val toggleExperiment = toggle.experiment
            // Only the group named "control_group" counts as a hit; a disallowed toggle or a null
            // experiment gives false.
            return "control_group" == toggleExperiment.groupName
        }
        return false
    }
}
