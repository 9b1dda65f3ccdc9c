package com.didi.sdk.business.core.assistantwindow.api;

import com.didichuxing.foundation.service.ServiceFactory;

public final class AssistantWindowProxy implements AssistantWindow {


    private final AssistantWindow delegate;

    private static final class SingletonHolder {
        static final AssistantWindowProxy INSTANCE = new AssistantWindowProxy();
    }

    private AssistantWindowProxy() {
        delegate = ServiceFactory.createService(AssistantWindow.class).getService();
    }

    public static final AssistantWindowProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final boolean isVisible() {
        return delegate != null && delegate.isVisible();
    }

    @Override
    public final boolean isInteractive() {
        return delegate != null && delegate.isInteractive();
    }

    @Override
    public final void bindListener(AssistantWindowListener assistantWindowListener) {
        if (delegate != null) {
            delegate.bindListener(assistantWindowListener);
        }
    }

    @Override
    public final void removeListener(AssistantWindowListener assistantWindowListener) {
        if (delegate != null) {
            delegate.removeListener(assistantWindowListener);
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final boolean isAttached() {
        return delegate != null && delegate.isAttached();
    }

    @Override
    public final void hide() {
        if (delegate != null) {
            delegate.hide();
        }
    }

    @Override
    public final void addListener(AssistantWindowListener assistantWindowListener) {
        if (delegate != null) {
            delegate.addListener(assistantWindowListener);
        }
    }

    @Override
    public final boolean canShow() {
        return delegate != null && delegate.canShow();
    }

    @Override
    public final void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }
}
