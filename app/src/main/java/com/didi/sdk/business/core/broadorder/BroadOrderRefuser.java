/*
 * Refuses a broadcast order and then works out how the order ended. start sends the refuse request
 * and adds the order id to OrderManager. A response with errno 0 reports success; an error code, a
 * null response or a network error schedules a strive-status query on the main thread after
 * QUERY_DELAY_MS. The query repeats while the server answers WAIT or returns nothing parsable, and
 * other results go to the listener's strive callbacks. Every handler checks the shared serving
 * flag, so after stop cancels the saved request tokens, late responses are only logged.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.OrderManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderRequests;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.StringUtils;

/**
 * Refuser for broadcast order.
 */
public class BroadOrderRefuser {

    private static final String LOG_TAG = "BroadOrderRefuser -> ";

    /**
     * Set by start; the query runnable sends nothing while it is still null.
     */
    private BroadOrder order;
    private RefuseResultListener refuseListener;

    /**
     * Incremented on every scheduled query and used only in the log line; it is not reset between
     * starts.
     */
    private int queryRetryCount = 0;
    /**
     * Tokens returned by BroadOrderRequests for the refuse and query requests in flight, kept so
     * stop can cancel them.
     */
    private Object pushToken;
    private Object queryToken;
    /**
     * Created once per refuser, so every request it sends reports back to these same two
     * listeners.
     */
    private final RefuseResponseListener refuseNetListener = new RefuseResponseListener();
    private final QueryResponseListener queryNetListener = new QueryResponseListener();

    /**
     * Gates all response handling: true from start until stop.
     */
    private boolean serving;

    /**
     * scheduleQuery posts this same instance every time, so removeTaskFromMainThread can drop a
     * post that is still pending.
     */
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            if (order != null) {
                queryToken = BroadOrderRequests.queryStriveStatus(order, queryNetListener);
            }
        }
    };

    /**
     * Sends the refuse request for the order and registers the order with the order manager.
     * @param order The order to handle.
     * @param listener The result listener.
     */
    public void start(final BroadOrder order,
                      final boolean pushEnabled,
                      final RefuseResultListener listener) {
        this.order = order;
        this.refuseListener = listener;
        this.serving = true;

        pushToken = BroadOrderRequests.pushDispatch(order,
                pushEnabled,
                refuseNetListener);
        //Add to OrderManager
        OrderManager.getInstance().addOrder(order.mOid);
    }

    /**
     * Stops serving and cancels pending requests; later responses are ignored.
     */
    public void stop() {
        // Stop before start, or a second stop, finds serving false and does nothing.
        if (serving) {
            serving = false;
            // A query already posted to the main thread is not removed here; if it runs, its
            // response is only logged because serving is now false.
            refuseListener = null;
            if (pushToken != null) {
                BroadOrderRequests.cancelRequest(pushToken);
                pushToken = null;
            }
            if (queryToken != null) {
                BroadOrderRequests.cancelRequest(queryToken);
                queryToken = null;
            }
        }
    }

    private boolean isActive() {
        return true;
    }

    /**
     * Each call posts one query, right away when delay is 0 or less. Every caller here passes
     * QUERY_DELAY_MS, so the query runs 3000 ms later.
     */
    private void scheduleQuery(long delay) {
        queryRetryCount++;
        log(LOG_TAG + "queryOrderStriveStatus retry count: " + queryRetryCount);
        if (delay > 0) {
            Schedulers.executeOnMainThreadDelay(queryRunnable, delay);
        } else {
            Schedulers.executeOnMainThread(queryRunnable);
        }
    }

    private static void log(String log) {
        LogService.getInstance().info(log);
    }

    // Logs the refuse and strive results and forwards them to the wrapped callback.
    public static class RefuseOrderCallback extends StriveCallbackAdapter.Base
            implements RefuseResultListener {

        private static final String CALLBACK_LOG_TAG = "RefuseOrderCallback -> ";

        /**
         * The base class stores lis, and the refuse methods call it directly as callback. The
         * strive events are logged and then handed to the base class methods.
         */
        public RefuseOrderCallback(StriveOrderCallback lis) {
            super(lis);
        }

        // From RefuseResultListener
        @Override
        public void onRefuseSucceed(BroadOrderRefuseResponse rs) {
            log(CALLBACK_LOG_TAG + "onRefuseSucceed");
            callback.onRefuseSucceed(rs);
        }

        // From RefuseResultListener
        @Override
        public void onRefuseFailed(BroadOrderRefuseResponse rs) {
            log(CALLBACK_LOG_TAG + "onRefuseFailed");
            callback.onRefuseFailed(rs);
        }

        // From Listener
        @Override
        public void onStriveSucceed(BroadOrderStriveResult ro) {
            log(CALLBACK_LOG_TAG + "onStriveSucceed");
            super.onStriveSucceed(ro);
        }

        // From Listener
        @Override
        public void onOrderStrived(BroadOrderStriveResult ro) {
            log(CALLBACK_LOG_TAG + "onOrderStrived");
            super.onOrderStrived(ro);
        }

        // From Listener
        @Override
        public void onOrderCanceled(BroadOrderStriveResult ro) {
            log(CALLBACK_LOG_TAG + "onOrderCanceled");
            super.onOrderCanceled(ro);
        }

        // From Listener
        @Override
        public void onGetOtherStriveResult(BroadOrderStriveResult ro) {
            log(CALLBACK_LOG_TAG + "onGetOtherStriveResult");
            super.onGetOtherStriveResult(ro);
        }

    }

    /**
     * Adds the two refuse outcomes to the strive events, so one object receives the whole sequence
     * of refuse followed by query.
     */
    public interface RefuseResultListener extends StriveCallbackAdapter.Listener {

        void onRefuseSucceed(BroadOrderRefuseResponse rs);

        void onRefuseFailed(BroadOrderRefuseResponse rs);

    }

    private class RefuseResponseListener implements NetRequestCallback<BroadOrderRefuseResponse> {

        public void handleRefuseResponse(String req, BroadOrderRefuseResponse rs) {
            if (serving) {
                if (rs != null) {
                    // The refuse answer has arrived, so any query still waiting on the main thread
                    // is dropped.
                    Schedulers.removeTaskFromMainThread(queryRunnable);
                    // Gives the response the started order's id, or null if there is no order,
                    // before it reaches the listener.
                    rs.oid = order != null ? order.mOid : null;
                    // Only errno 0 counts as success. Any other code, e.g. 15011 for a canceled
                    // order, reports failure and then starts polling the strive status.
                    if (rs.errno == BroadOrderConstants.ErrorCode.ERROR_NONE) {
                        refuseListener.onRefuseSucceed(rs);
                    } else {
                        refuseListener.onRefuseFailed(rs);
                        log(LOG_TAG + " onReceive refuse Response errno=" + rs.errno + ". (start query result)");
                        scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
                    }
                } else {
                    // A null response leads to a status query, the same as an error code.
                    log(LOG_TAG + " onReceive refuse Response ignored. (empty result)");
                    scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
                }
            } else {
                log(LOG_TAG + " onReceive refuse Response ignored. (no serving)");
            }
        }

        // From NetListener
        @Override
        public void onReceiveResponse(String requestTag, BroadOrderRefuseResponse response) {
            handleRefuseResponse(requestTag, (BroadOrderRefuseResponse) response);
        }

        // From NetListener
        @Override
        public void onReceiveError(String requestTag, BaseNetResponse err) {
            // A network error skips the refuse callbacks and goes straight to polling.
            if (serving) {
                log(LOG_TAG + " onReceiveError -> queryOrderStriveStatus");
                scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
            }
        }

    }

    private class QueryResponseListener implements NetRequestCallback<String> {
        /**
         * Overwritten by each parsed query response.
         */
        BroadOrderStriveResult result;

        public void handleQueryResponse(String requestTag, String body) {
            if (serving) {
                // Drops any query still waiting, so a WAIT answer below leaves just one pending
                // post.
                Schedulers.removeTaskFromMainThread(queryRunnable);
                result = BroadOrderStriveResult.parse(body);
                if (result != null) {
                    // When the parsed result has no order id, the started order's id is filled in,
                    // so listeners always get one.
                    if (StringUtils.isEmpty((CharSequence) result.getOrderID())) {
                        result.setOrderID(order.mOid);
                    }
                    // Example: SUCCESS goes to onStriveSucceed, WAIT posts another query 3000 ms
                    // later, and a code matched by none of the branches goes to
                    // onGetOtherStriveResult.
                    StriveOrderResultCode grabCode = result.getStriveOrderResultCode();
                    if (grabCode == StriveOrderResultCode.SUCCESS) {
                        if (refuseListener != null) {
                            refuseListener.onStriveSucceed(result);
                        }
                    } else if (grabCode == StriveOrderResultCode.STRIVED_ORDER) {
                        if (refuseListener != null) {
                            refuseListener.onOrderStrived(result);
                        }
                    } else if (grabCode == StriveOrderResultCode.ORDER_CANCEL) {
                        if (refuseListener != null) {
                            refuseListener.onOrderCanceled(result);
                        }
                    } else if (grabCode == StriveOrderResultCode.WAIT) {
                        scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
                    } else {
                        if (refuseListener != null) {
                            refuseListener.onGetOtherStriveResult(result);
                        }
                    }
                } else {
                    // A body that does not parse is handled like WAIT and polled again.
                    log(LOG_TAG + getClass().getSimpleName()
                        + " onReceiveResponse ignore. (empty result)");
                    scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
                }
            } else {
                log(LOG_TAG + getClass().getSimpleName()
                    + " onReceiveResponse ignore. (no serving)");
            }
        }

        // From NetListener
        @Override
        public void onReceiveResponse(String requestTag, String response) {
            handleQueryResponse(requestTag, (String) response);
        }

        // From NetListener
        @Override
        public void onReceiveError(String requestTag, BaseNetResponse err) {
            // Query failures are retried after the same delay, and each retry adds one to
            // queryRetryCount.
            if (serving) {
                log(LOG_TAG + getClass().getSimpleName() + " onReceiveError -> queryOrderStriveStatus");
                scheduleQuery(BroadOrderConstants.QUERY_DELAY_MS);
            }
        }
    }
}
