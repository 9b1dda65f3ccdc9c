package com.didi.sdk.business.api;

import com.didi.sdk.foundation.apollo.Experiment;
import com.didi.sdk.foundation.apollo.ExperimentListener;
import com.didi.sdk.foundation.apollo.Toggle;

/** The toggle library behind ToggleService (ApolloApiImpl, found through the service loader). */
public interface ApolloApi {
    void init(ApolloParams params);

    void pause();

    void resume();

    Toggle createToggle(String toggleName);

    Toggle createToggle(String toggleName, boolean defaultOff);

    Experiment createExperiment(String experimentName, ExperimentListener listener);

    Experiment createExperiment(String experimentName, boolean defaultOff, ExperimentListener listener);
}
