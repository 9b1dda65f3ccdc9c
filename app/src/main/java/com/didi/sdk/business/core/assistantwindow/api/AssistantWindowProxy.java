/*
 * Wraps whatever AssistantWindow implementation the service factory supplies in one shared
 * instance, so callers need no lookup of their own. Each interface method forwards to that
 * delegate when it exists; without one, the boolean queries return false and the other calls do
 * nothing. The class also opens the system settings page where this app can be allowed to draw
 * over other apps.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.sdk.business.api.ContextProviderService;
import com.didichuxing.foundation.service.ServiceFactory;

public final class AssistantWindowProxy implements AssistantWindow {


    /**
     * Looked up once in the constructor and never replaced; every method checks it for null before
     * forwarding.
     */
    private final AssistantWindow delegate;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization makes that construction happen once.
     */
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
        // Reports false instead of failing when no implementation was found.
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

    /** Opens the system's page where the app is allowed over other apps (from the activity given, else the top one). */
    public final void requestFloatPermission(Activity activity) {
        // Prefers the activity passed in, then the top activity from the context provider.
        Context context = activity != null ? activity : ContextProviderService.getInstance().getCurrentActivity();
        // The package: URI points the settings screen at this app's own entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + ContextProviderService.getInstance().getAppContext().getPackageName()));
        // With no activity available, the app context is used; Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        if (context == null) {
            context = ContextProviderService.getInstance().getAppContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
