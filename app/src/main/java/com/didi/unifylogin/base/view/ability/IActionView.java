package com.didi.unifylogin.base.view.ability;

/** A login page that runs the actions the server asks for after a login. */
public interface IActionView extends IBaseView {
}
