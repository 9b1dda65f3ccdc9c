package com.didi.onehybrid.container;

import android.app.Activity;

/** What holds a {@link FusionWebView} (an activity, a fragment): the modules a page calls reach it here. */
public interface HybridableContainer {
    Activity getActivity();

    FusionWebView getWebView();
}
