package com.didi.unifylogin.base.view;

/** The background a login page draws. */
public enum FragmentBgStyle {
    WHITE
}
