/*
 * View contract exposing a checked state that callers can read and reset.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

/**
 * 勾选
 */
public interface CheckableView extends BaseView {
    boolean isChecked();
    void resetCheck();
}
