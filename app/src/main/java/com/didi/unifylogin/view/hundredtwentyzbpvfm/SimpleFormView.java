/*
 * Marker contract that is a BaseFormView and adds no members of its own.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseFormView;

public interface SimpleFormView extends BaseFormView {
}
