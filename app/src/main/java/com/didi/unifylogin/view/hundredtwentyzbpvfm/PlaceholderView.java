/*
 * View contract with one method that returns placeholder text.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface PlaceholderView extends BaseView {
    /**
     * 取得placeholder
     */
    String getPlaceholder();
}
