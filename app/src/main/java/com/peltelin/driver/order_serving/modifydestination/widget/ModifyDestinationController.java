/*
 * Builds the destination-change widget and its presenter for an order, and then hands the
 * presenter to the view. BaseController's create and attach hooks delegate to protected build
 * methods, which subclasses can override to supply other views or presenters. The listener given
 * to the constructor is passed to the presenter, which drives onRefuse and onConfirm.
 */
package com.peltelin.driver.order_serving.modifydestination.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.sdk.business.view.base.BaseController;
import com.didi.sdk.business.view.base.BaseWidget;
import com.didi.sdk.business.view.base.IPresenter;

public class ModifyDestinationController extends BaseController {
    private final Listener listener;

    @Override
    protected BaseWidget createView(Context context, ViewGroup view, String orderId) {
        return buildView(context, view, orderId);
    }

    @Override
    protected IPresenter createPresenter(Context context, String orderId) {
        return buildPresenter(context, orderId);
    }

    @Override
    protected void attachPresenter(BaseWidget baseWidget, IPresenter presenter) {
        attachPresenter((ModifyDestinationView) baseWidget, (ModifyDestinationPresenter) presenter);
    }

    public ModifyDestinationController(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both casts in the overriding hook assume that createView and createPresenter returned these
     * types.
     */
    protected void attachPresenter(ModifyDestinationView baseWidget, ModifyDestinationPresenter presenter) {
        baseWidget.setPresenter(presenter);
    }

    /**
     * The orderId is not used by the bar view.
     */
    protected ModifyDestinationView buildView(Context context, ViewGroup view, String orderId) {
        return new DestinationBarView(context, view);
    }


    protected ModifyDestinationPresenter buildPresenter(Context context, String orderId) {
        return new ModifyDestinationPresenter(context, listener);
    }

    /**
     * Outcome callbacks for the host, passed on to the presenter.
     */
    public interface Listener {
        void onRefuse();
        void onConfirm();
    }
}
