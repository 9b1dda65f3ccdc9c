package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/** What the app does with the result of a grab: a win is recorded and goes to serving. */
public class BroadOrderCallback implements StriveOrderCallback {
    @Override
    public void onStriveSucceed(BroadOrderStriveResult result) {
        BroadOrderManager manager = BroadOrderManager.getInstance();
        BroadOrder order = manager.getOrderCache().getOrder();
        manager.getOrderCache().setResult();
        manager.getStriveRecorder().recordStriveSuccess();
        if (order != null) {
            FlavorBroadOrderManager.successToServing(order);
        }
    }

    @Override
    public void onOrderStrived(BroadOrderStriveResult result) {
        BroadOrderManager.getInstance().getOrderCache().setResult();
    }

    @Override
    public void onOrderCanceled(BroadOrderStriveResult result) {
        BroadOrderManager.getInstance().getOrderCache().setResult();
    }

    @Override
    public void onGetOtherStriveResult(BroadOrderStriveResult result) {
        BroadOrderManager.getInstance().getOrderCache().setResult();
    }

    @Override
    public void onRefuseSucceed(BroadOrderRefuseResponse rs) {
        BroadOrderManager.getInstance().getOrderCache().setResult();
    }

    @Override
    public void onRefuseFailed(BroadOrderRefuseResponse rs) {
    }
}
