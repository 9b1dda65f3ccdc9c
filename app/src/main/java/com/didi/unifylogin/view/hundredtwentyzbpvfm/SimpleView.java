/*
 * Marker contract that is a BaseView and adds no members of its own.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface SimpleView extends BaseView {
}
