package com.didi.unifylogin.base.view.contract;

/** A page of the login flow (the view side of a contract). */
public interface BaseView {
}
