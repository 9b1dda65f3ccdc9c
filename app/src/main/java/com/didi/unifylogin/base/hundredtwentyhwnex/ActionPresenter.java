/*
 * Presenter base for action views: on start it passes the view's current login state to the
 * handler inherited from BasePresenter.
 */
package com.didi.unifylogin.base.hundredtwentyhwnex;

import android.content.Context;

import com.didi.unifylogin.base.view.ability.IActionView;

public class ActionPresenter<V extends IActionView>
        extends BasePresenter<V>
        implements IActionPresenter {


    public ActionPresenter(V view, Context context) {
        super(view, context);
    }

    @Override
    public void onStart() {
        // The state is read from the view on every start rather than kept here.
        handleState(view.getState());
    }

}
