/*
 * View contract for a login screen, covering loading and dialog control, starting a typed
 * countdown, showing success or an error by code, and reset and submit.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface LoginView extends BaseView {
    void startCountdown(int countType);
    void showLoading();
    void dismissDialog();
    void showSuccess();
    void onSubmit();
    void hideLoading();
    void resetView();
    String getErrorMessage();
    void showError(int errorCode);
}
