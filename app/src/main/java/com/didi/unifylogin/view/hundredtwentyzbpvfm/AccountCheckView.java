/*
 * View contract for an account check step; it adds account text, a tip line and error display to
 * the checked state from CheckableView.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import android.text.SpannableStringBuilder;

public interface AccountCheckView extends CheckableView {
    SpannableStringBuilder getAccountSpan();

    void setAccountText(String accountText);

    void showError(String error);

    void setTipText(String text);

    void clearError();
}
