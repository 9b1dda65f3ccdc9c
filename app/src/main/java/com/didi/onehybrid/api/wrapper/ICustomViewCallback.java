package com.didi.onehybrid.api.wrapper;

/** Told when the page's custom (full screen) view is hidden. */
public interface ICustomViewCallback {
    void onCustomViewHidden();

    Object getOriginEntity();
}
