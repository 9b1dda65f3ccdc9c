/*
 * View contract that returns its current content as a string.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface ContentView extends BaseView {
    String getContent();
}
