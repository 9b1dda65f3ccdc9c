/*
 * Handles the result of the assistant-window permission check by showing a toast, and on a grant
 * also notifies home state 32.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.Activity
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessServiceProvider
import com.didi.sdk.business.core.home.HomeStateManager
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.view.toast.ToastHelper

class ShowOpenSuspendedWindowDialogCallback:
    AssistantWindowBusinessServiceProvider.PermissionCheckCallback {
    /**
     * A denial only shows an error toast; the activity argument is ignored and the home state is
     * left unchanged.
     */
    override fun onDenied(activity: Activity?) {
        ToastServiceProvider.getInstance().showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
    }

    /**
     * A grant pushes the same state value that NetworkListener sends when the network returns.
     */
    override fun onGranted(activity: Activity?) {
        ToastHelper.show(R.string.hh_home_new_state_detect_message_notify_success)
        HomeStateManager.notifyState(32)
    }
}
