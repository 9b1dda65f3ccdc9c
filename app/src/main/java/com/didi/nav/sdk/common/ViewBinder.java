package com.didi.nav.sdk.common;

/** Something that works on a view once the view is bound to it. */
public interface ViewBinder<V> {
    void bindView(V view);
}
