/*
 * Declares the assistant window service, marked for lookup through the service framework: a check
 * for whether it can show, show, hide, reset and release calls, state queries, listener
 * registration, and a listener told when an activity is shown or hidden.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * Assistant window interface.
 */
@ServiceInterface
public interface AssistantWindow {

    boolean canShow();

    void addListener(AssistantWindowListener listener);

    void removeListener(AssistantWindowListener listener);

    void show();

    void hide();

    void reset();

    void release();

    boolean isAttached();

    boolean isVisible();

    boolean isInteractive();

    void bindListener(AssistantWindowListener listener);

    interface AssistantWindowListener {

        void onActivityShown(Activity activity);
        void onActivityHidden(Activity activity);

    }
}
