/*
 * View contract for an input step tied to an agreement; it reports the typed text, policy text and
 * agreed state, shows errors and GateKeeperResponse roles, and can clear or reset its input and
 * turn both the input and the next action on or off.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import android.text.SpannableStringBuilder;

import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;
import com.didi.unifylogin.base.view.contract.BaseView;

import java.util.List;

public interface GateKeeperView extends BaseView {
    String getInputText();

    void resetView();

    SpannableStringBuilder getPolicyText();

    void showError(String errorMessage);

    boolean isAgreed();

    void clearInput();

    void showRoles(List<GateKeeperResponse.Role> roles);

    void setNextEnabled(boolean isEnabled);

    void setInputEnabled(boolean isEnabled);
}
