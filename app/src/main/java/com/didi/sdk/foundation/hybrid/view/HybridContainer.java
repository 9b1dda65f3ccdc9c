package com.didi.sdk.foundation.hybrid.view;

import com.didi.onehybrid.container.HybridableContainer;

/** A screen of the app that holds a web page (see {@link HybridActivity}). */
public interface HybridContainer extends HybridableContainer {
}
