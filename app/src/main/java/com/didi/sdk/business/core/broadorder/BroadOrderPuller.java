/*
 * Fetches the full data for one broadcast order after a push arrives and reports the outcome to a
 * PullListener. handleBroadOrderReceived sends a pull request, and PullCallback branches on the
 * response errno: it delivers the order, falls back to polling the strive status every 3 seconds,
 * or ends with a null strive result. StriveStatusTask and QueryStriveCallback form that polling
 * loop. Every callback and the task first check the shared BroadOrderCache and stop once it is
 * empty or already holds a result. The owner calls stop() to remove scheduled tasks and cancel
 * in-flight requests.
 */
package com.didi.sdk.business.core.broadorder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.TtsPlayer;
import com.didi.sdk.business.core.broadorder.api.BroadOrderRequests;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.tools.NotificationUtils;
import com.didi.sdk.tools.utils.AppStateUtils;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.business.core.broadorder.R;
import androidx.fragment.app.FragmentActivity;

class BroadOrderPuller {

    private static final String LOG_PREFIX = "BroadOrderPuller -> ";

    private final PullListener listener;
    /**
     * Shared with the owner. deliverOrder writes the pulled order into it, and its emptiness or
     * stored result decides through shouldCancelPending whether any further work happens.
     */
    private final BroadOrderCache orderCache;
    // does nothing when it runs
    private final Runnable pullTimeoutTask = BroadOrderPuller::noOp;

    private final PullCallback pullCallback = new PullCallback();

    /**
     * One instance is reused for every retry, so stop() can remove whichever copy is queued by
     * passing this same reference.
     */
    private final StriveStatusTask striveTask = new StriveStatusTask();

    BroadOrderPuller(BroadOrderCache orderCache, PullListener listener) {
        this.orderCache = orderCache;
        this.listener = listener;
    }

    /**
     * onStriveResult with null means the pull ended without a parsed strive result, for example on
     * an unknown errno or a rejected cache update.
     */
    interface PullListener {
        void onOrderAvailable(BroadOrderPuller puller, BroadOrder order);

        void onStriveResult(BroadOrderPuller puller, BroadOrderStriveResult striveResult);

        void onStop();
    }

    /**
     * Handle returned by the request layer and used only for cancelling. Both handles are cleared
     * only in cancelPendingRequests, so hasPendingRequest stays true after a response until that
     * runs.
     */
    private Object pullRequest;

    private Object striveRequest;

    /**
     * The timeout window depends on the order type: 15 000 ms for a real-time order, otherwise 60
     * * 60 * 1000 = 3 600 000 ms, one hour.
     */
    void handleBroadOrderReceived(BroadOrder order) {
        log(LOG_PREFIX + "handleBroadOrderReceived -> start pull order " + order.mOid);
        pullRequest = BroadOrderRequests.pullOrder(order, pullCallback);
        if (order.isRealTime()) {
            Schedulers.executeOnMainThreadDelay(pullTimeoutTask, 15000L);
        } else {
            Schedulers.executeOnMainThreadDelay(pullTimeoutTask, 60 * 60 * 1000L);
        }
    }

    /**
     * Scheduled tasks are removed before requests are cancelled, so a queued StriveStatusTask
     * cannot start a fresh strive query after the cancel.
     */
    void stop() {
        Schedulers.removeTaskFromMainThread(striveTask);
        Schedulers.removeTaskFromMainThread(pullTimeoutTask);
        cancelPendingRequests();
    }

    boolean hasPendingRequest() {
        return pullRequest != null || striveRequest != null;
    }

    /**
     * Each handle is nulled after cancelling, so a second call is a no-op and hasPendingRequest
     * turns false.
     */
    private void cancelPendingRequests() {
        if (pullRequest != null) {
            BroadOrderRequests.cancelRequest(pullRequest);
            pullRequest = null;
        }
        if (striveRequest != null) {
            BroadOrderRequests.cancelRequest(striveRequest);
            striveRequest = null;
        }
    }

    /**
     * True when the cache has no order or already holds a result. Late responses and queued
     * retries are then dropped instead of reporting a second outcome.
     */
    private boolean shouldCancelPending() {
        return this.orderCache.getOrder() == null || this.orderCache.hasResult();
    }

    private static void noOp() {
    }

    private static void log(String message) {
        LogService.get().log(message);
    }

    private class PullCallback implements NetRequestCallback<BroadOrderPullResponse> {
        @Override
        public void onReceiveResponse(String s, BroadOrderPullResponse response) {
            handlePullResponse(s, (BroadOrderPullResponse) response);
        }

        @Override
        public void onReceiveError(String s, BaseNetResponse response) {
            // A failed pull is not repeated; instead a strive-status query is scheduled 3 s later.
            if (shouldCancelPending()) {
                log(LOG_PREFIX + "PullOrderRequestCallback onReceiveError -> cancel queryStriveStatus. (empty order cache || there is broadorder result)");
                return;
            }
            Schedulers.executeOnMainThreadDelay(striveTask, 3000L);
        }

        public void handlePullResponse(String s, BroadOrderPullResponse response) {
            if (shouldCancelPending()) {
                log(LOG_PREFIX + "PullOrderRequestCallback onReceiveResponse -> cancel handle. (empty order cache || there is broadorder result)");
                return;
            }
            // A null body is handled like a network error: the code polls the strive status
            // instead of reporting anything.
            if (response != null) {
                handlePullResult(response);
            } else {
                Schedulers.executeOnMainThreadDelay(striveTask, 3000L);
            }
        }

        private void handlePullResult(BroadOrderPullResponse response) {
            switch (response.errno) {
                case 0:
                    // Only errno 0 carries an order to deliver. The cache update and listener call
                    // are handed to the main thread.
                    Schedulers.executeOnMainThread(() -> deliverOrder(response));
                    break;
                case 15011:
                    // query the strive status again later
                    Schedulers.executeOnMainThreadDelay(striveTask, 3000L);
                    break;
                // Lets FlavorBroadOrderManager inspect the response first, then switches the
                // online state to end-off and shows a dialog on the main thread.
                case 15100:
                    FlavorBroadOrderManager.resolvePullOrderResponse(response);
                    Schedulers.executeOnMainThread(() -> syncOnlineStateAndShowDialog(response));
                    // Called directly rather than posted, so the listener may hear the null result
                    // before the posted state change and dialog run.
                    listener.onStriveResult(BroadOrderPuller.this, null);
                    break;
                // Goes offline using the response's mEndOffScene, without showing a dialog.
                case 15101:
                    Schedulers.executeOnMainThread(() -> syncOnlineState(response));
                    listener.onStriveResult(BroadOrderPuller.this, null);
                    break;
                default:
                    log(LOG_PREFIX + "handlePullResult unknown err code: " + response.errno);
                    listener.onStriveResult(BroadOrderPuller.this, null);
                    break;
            }
        }

        private void deliverOrder(BroadOrderPullResponse response) {
            // If the cache refuses the pulled order, the pull is reported as ending with a null
            // strive result, not as an available order.
            if (orderCache.updateOrder(response.mBroadOrder)) {
                listener.onOrderAvailable(BroadOrderPuller.this, response.mBroadOrder);
            } else {
                listener.onStriveResult(BroadOrderPuller.this, null);
            }
        }

        private static void syncOnlineState(BroadOrderPullResponse response) {
            OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.offline(response.mEndOffScene));
        }

        private void syncOnlineStateAndShowDialog(BroadOrderPullResponse response) {
            OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.endOff(response.mEndOffScene));
            showEndOffDialog(response);
        }

        /**
         * Runs through a chain of guards: the API level must be 26 or higher, the cache must hold
         * an order, the app must be in the background without a way to resume, and the order's
         * play text must be non-empty. Once all guards pass, a notification is always posted;
         * speech is added only when the order asks for it.
         */
        private void showNoticeAboveAndroidO(BroadOrderPullResponse response) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                log(LOG_PREFIX + "cancel showNoticeAboveAndroidO. (low sys version)");
                return;
            }
            if (orderCache.getOrder() == null) {
                log(LOG_PREFIX + "cancel showNoticeAboveAndroidO. (empty order cache)");
                return;
            }
            Context context = ContextProviderService.getInstance().getContext();
            boolean appIsInForeground = AppStateUtils.ProcessState.isForeground(context);
            if (appIsInForeground) {
                log(LOG_PREFIX + "cancel showNoticeAboveAndroidO. (app run on foreground)");
                return;
            }
            boolean canReopenApp = AppStateUtils.ProcessState.canResumeFromBackground(context);
            if (canReopenApp) {
                log(LOG_PREFIX + "cancel showNoticeAboveAndroidO. (can resume app from background)");
                return;
            }
            BroadOrder order = orderCache.getOrder();
            String ttsMsg = order.mPlayTxt;
            if (StringUtils.isEmpty(ttsMsg)) {
                log(LOG_PREFIX + "cancel showNoticeAboveAndroidO. (empty tts msg)");
                return;
            }
            if (order.shouldPlayTts()) {
                TtsPlayer.get().play(ttsMsg, 3);
            }
            postNotification(ttsMsg);
        }

        private void postNotification(String ttsMsg) {
            Context context = ContextProviderService.getInstance().getContext();
            // The notification title formats the play text and the app name into a string
            // resource.
            String title = context.getString(R.string.hh_broadorder_push_notification_bg_notice,
                    ttsMsg,
                    AppInfoService.getInstance().getAppName());
            Intent intent = new Intent("android.intent.action.notify")
                    .addCategory("android.intent.category.notify")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The notification id is the millisecond clock narrowed to int, keeping only its low
            // 32 bits, so posts made at different moments get different ids.
            NotificationUtils.show((int) System.currentTimeMillis(),
                    NotificationUtils.build(new NotificationUtils.Config(
                            title,
                            true,
                            0, 1,
                            intent)));
        }

        private void showEndOffDialog(BroadOrderPullResponse response) {
            // A default dialog is built only when the server sent no page info. Its body prefers
            // the server's errmsg and otherwise uses a default string, with one highlighted
            // acknowledge button. The result is stored back on the response before showing.
            if (response.mInterceptPageInfo == null) {
                Resources resources = ContextProviderService.getInstance().getContext().getResources();
                String detail;
                if (!TextUtils.isEmpty(response.errmsg)) {
                    detail = response.errmsg;
                } else {
                    detail = resources.getString(R.string.hh_broadorder_end_off_default_content);
                }
                response.mInterceptPageInfo = new DialogServiceProvider.DialogInfo.Builder()
                        .title(resources.getString(R.string.hh_broadorder_end_off_notice))
                        .content(detail)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .text(resources.getString(R.string.i_know))
                                .highlight(true).build())
                        .build();

            }
            // Shown over the current activity, which is cast to FragmentActivity as the dialog
            // service requires.
            DialogService.getInstance().show((FragmentActivity) ContextProviderService.getInstance().getCurrentActivity(), response.mInterceptPageInfo, null);
        }
    }

    private class QueryStriveCallback implements NetRequestCallback<String> {
        @Override
        public void onReceiveResponse(String s, String response) {
            handleStriveStatus(s, (String) response);
        }

        @Override
        public void onReceiveError(String s, BaseNetResponse response) {
            if (shouldCancelPending()) {
                log(LOG_PREFIX + "QueryStriveStatusCallback onReceiveError -> cancel queryStriveStatus. (empty order cache || there is broadorder result)");
                return;
            }
            Schedulers.executeOnMainThreadDelay(striveTask, 3000L);
        }

        /**
         * Mirrors the pull guard, so a strive response arriving after the cache is cleared or
         * resolved is ignored.
         */
        public void handleStriveStatus(String s, String response) {
            if (shouldCancelPending()) {
                log(LOG_PREFIX + "cancel handle QueryStriveStatusCallback response. (empty order cache || there is broadorder result)");
                return;
            }
            log(LOG_PREFIX + "QueryStriveStatusCallback onReceiveResponse");
            BroadOrderStriveResult striveResult = BroadOrderStriveResult.parse(response);
            switch (striveResult.errno) {
                case 0:
                    // On success the order already in the cache is reported; the parsed result
                    // does not replace it.
                    listener.onOrderAvailable(BroadOrderPuller.this, orderCache.getOrder());
                    break;
                case 15011:
                    // query the strive status again later
                    Schedulers.executeOnMainThreadDelay(striveTask, 3000L);
                    break;
                default:
                    listener.onStriveResult(BroadOrderPuller.this, striveResult);
                    break;
            }
        }
    }

    private class StriveStatusTask implements Runnable {

        private final QueryStriveCallback callback = new QueryStriveCallback();

        @Override
        public void run() {
            if (shouldCancelPending()) {
                log(LOG_PREFIX + "cancel queryStriveStatus. (empty order cache || there is broadorder result)");
                return;
            }
            log(LOG_PREFIX + "StriveStatusTask run");
            // Clears both the pull and the previous strive handle first, so only one strive query
            // is tracked at a time.
            cancelPendingRequests();
            BroadOrder order = orderCache.getOrder();
            striveRequest = BroadOrderRequests.queryStriveStatus(order, callback);
            // Only real-time orders re-arm the 15 000 ms timeout here; other orders keep the
            // one-hour window set when the pull began.
            if (order.isRealTime()) {
                Schedulers.executeOnMainThreadDelay(pullTimeoutTask, 15000L);
            }
        }
    }

}
