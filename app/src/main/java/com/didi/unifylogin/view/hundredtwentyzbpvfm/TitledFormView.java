/*
 * View contract that reports a title, submit text and footer; it extends BaseView, not
 * BaseFormView.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface TitledFormView extends BaseView {
    String getTitle();

    String getSubmitText();

    String getFooter();
}
