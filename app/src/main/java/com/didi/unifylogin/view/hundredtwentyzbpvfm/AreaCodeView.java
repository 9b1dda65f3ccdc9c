/*
 * View contract that shows a message and displays a given area code string.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface AreaCodeView extends BaseView {
    void showMessage(String message);
    void setAreaCode(String areaCode);
}
