/*
 * Extends the presenter contract with a start hook, implemented by ActionPresenter.
 */
package com.didi.unifylogin.base.hundredtwentyhwnex;

public interface IActionPresenter extends IPresenter {
    void onStart();
}
