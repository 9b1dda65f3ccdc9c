package com.didi.sdk.business.api;

import android.content.Context;

/** How the face checks are set up: the context, the channel and host of the face service, and who hears results. */
public class FaceVerifyConfig {
    private final Context context;
    private final String channel;
    private final String host;
    private final ResultListener resultListener;

    public FaceVerifyConfig(Context context, String channel, String host, ResultListener resultListener) {
        this.context = context;
        this.channel = channel;
        this.host = host;
        this.resultListener = resultListener;
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return channel;
    }

    public String getHost() {
        return host;
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public interface ResultListener {
        /** A driver check ended. */
        void reportResult(int bizCode, String sessionId, FaceVerifyService.UserVerifyResult result);

        /** A driver check met a server error. */
        void onError(int bizCode, int code, String sessionId);

        /** A car check ended. */
        void onResult(String key, int code, String extra);
    }
}
