package com.didichuxing.diface.core.MVP;

/** A page's presenter over its view. */
public abstract class BasePresenter<V> {
    private final V view;

    protected BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public abstract void start();
}
