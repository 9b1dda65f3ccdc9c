package com.didi.sdk.foundation.apollo;

public interface ExperimentListener {
    /** The experiment's values are there to read. */
    void onExperimentChanged(Experiment experiment);
}
