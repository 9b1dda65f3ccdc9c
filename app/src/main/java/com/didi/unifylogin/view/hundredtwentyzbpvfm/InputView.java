/*
 * View contract that can refresh itself and report its title and value.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface InputView extends BaseView {
    void refresh();

    String getTitle();

    String getValue();
}
