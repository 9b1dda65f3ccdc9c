package com.didi.onehybrid.api.wrapper;

/** Why the renderer went away. */
public interface IRenderProcessGoneDetail {
    boolean didCrash();

    int rendererPriorityAtExit();

    Object getOriginEntity();
}
