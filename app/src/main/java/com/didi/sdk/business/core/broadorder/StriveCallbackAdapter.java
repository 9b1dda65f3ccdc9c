package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/** The strive results of an order, and a base that forwards them to a {@link StriveOrderCallback}. */
public final class StriveCallbackAdapter {
    private StriveCallbackAdapter() {
    }

    public interface Listener {
        void onStriveSucceed(BroadOrderStriveResult result);

        void onOrderStrived(BroadOrderStriveResult result);

        void onOrderCanceled(BroadOrderStriveResult result);

        void onGetOtherStriveResult(BroadOrderStriveResult result);
    }

    public abstract static class Base implements Listener {
        protected final StriveOrderCallback callback;

        protected Base(StriveOrderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStriveSucceed(BroadOrderStriveResult result) {
            callback.onStriveSucceed(result);
        }

        @Override
        public void onOrderStrived(BroadOrderStriveResult result) {
            callback.onOrderStrived(result);
        }

        @Override
        public void onOrderCanceled(BroadOrderStriveResult result) {
            callback.onOrderCanceled(result);
        }

        @Override
        public void onGetOtherStriveResult(BroadOrderStriveResult result) {
            callback.onGetOtherStriveResult(result);
        }
    }
}
