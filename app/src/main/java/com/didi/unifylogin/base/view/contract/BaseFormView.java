package com.didi.unifylogin.base.view.contract;

/** A login page that holds a form. */
public interface BaseFormView extends BaseView {
}
