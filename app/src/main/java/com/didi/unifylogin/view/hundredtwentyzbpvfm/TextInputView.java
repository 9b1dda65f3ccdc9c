package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

/**
 * 输入界面
 */
public interface TextInputView extends BaseView {
    /**
     * 输入的值
     */
    String getInputValue();
}
