/*
 * Builds the serial order card component: the base class hooks for view, presenter and binding
 * pass to overridable methods that create a SerialComponentView and a SerialOrderPresenter
 * carrying the constructor's listener, then give the presenter to the view.
 */
package com.peltelin.driver.order_serving.serving.component.serial;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.sdk.business.view.base.BaseViewComponent;
import com.didi.sdk.business.view.base.IComponentView;
import com.didi.sdk.business.view.base.IPresenter;
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter;
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialComponentView;

public class SerialCardViewFactory extends BaseViewComponent {

    /**
     * Passed unchanged to every presenter built here; it is not null-checked.
     */
    private final SerialCardListener listener;

    @Override
    protected IComponentView createView(Context context, ViewGroup rootView, String tag) {
        return createCardView(context, rootView, tag);
    }

    @Override
    protected IPresenter createPresenter(Context context, String tag) {
        return buildPresenter(context, tag);
    }

    @Override
    protected void bindView(IComponentView cardView, IPresenter presenter) {
        // The casts hold because createView and createPresenter return the results of
        // createCardView and buildPresenter; overriding those with other types would throw
        // ClassCastException.
        bindCardView((SerialComponentView) cardView, (SerialOrderPresenter) presenter);
    }

    public SerialCardViewFactory(SerialCardListener listener) {
        this.listener = listener;
    }

    protected void bindCardView(SerialComponentView cardView, SerialOrderPresenter presenter) {
        cardView.setPresenter(presenter);
    }

    protected SerialComponentView createCardView(Context context, ViewGroup rootView, String tag) {
        // The tag is ignored.
        return new SerialComponentView(context, rootView);
    }

    protected SerialOrderPresenter buildPresenter(Context context, String tag) {
        return new SerialOrderPresenter(context, listener);
    }

    /**
     * Extending VisibleController lets one object act as the presenter's visibility controller and
     * receive both button clicks.
     */
    public interface SerialCardListener extends SerialOrderComponent.VisibleController {
        void onPrimaryClick();
        void onSecondaryClick();
    }
}
