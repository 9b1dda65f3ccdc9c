package com.didi.sdk.foundation.apollo;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

/** The experiment of the toggle of that name; its values are there at once, and the listener hears so. */
public class Experiment implements IExperiment {
    private final String name;

    public Experiment(String name, boolean defaultOff, ExperimentListener listener) {
        this.name = name;
        if (listener != null) {
            listener.onExperimentChanged(this);
        }
    }

    @Override
    public <T> T getParam(String key, T defaultValue) {
        return Apollo.getToggle(name).getExperiment().getParam(key, defaultValue);
    }
}
