package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

public interface ToggleServiceProvider {
    /** A toggle: allow(), and its experiment's values. */
    interface Toggle extends IToggle {
    }

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
