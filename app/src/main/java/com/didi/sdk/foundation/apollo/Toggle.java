package com.didi.sdk.foundation.apollo;

import com.didi.sdk.business.api.ToggleServiceProvider;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

/** A toggle of the Apollo library, read when asked; one it does not know is off whatever the default. */
public class Toggle implements ToggleServiceProvider.Toggle {
    private final String name;

    public Toggle(String name, boolean defaultOff) {
        this.name = name;
    }

    @Override
    public boolean allow() {
        return Apollo.getToggle(name).allow();
    }

    @Override
    public IExperiment getExperiment() {
        return Apollo.getToggle(name).getExperiment();
    }
}
