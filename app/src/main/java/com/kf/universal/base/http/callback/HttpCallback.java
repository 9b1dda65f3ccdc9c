/*
 * Turns a raw RPC result into a typed result for a PayServiceCallback. onSuccess casts the result
 * to BaseResponse and hands it to handleResponse, which reads errno: zero means the data is parsed
 * into dataClass, anything else becomes an Error carrying the server's errno and errmsg.
 * IOExceptions, a null parse result and any exception during handling all report Error -1 with the
 * localized network-failure string. A null callback means outcomes are only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback {

    private static final String TAG = "HttpCallback";
    private final Class<T> dataClass;
    private String requestTag = "";      //请求的 tag
    private final Context context;

    private final PayServiceCallback<T> callback;

    @Override
    public void onSuccess(Object t) {
        // The cast happens before handleResponse's try block, so a result that is not a
        // BaseResponse throws here.
        handleResponse((BaseResponse) t);
    }

    public HttpCallback(Context context, Class<T> dataClass, PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse response) {
        try {
            if(response.errno == 0) {
                // With null data the parser still receives an empty JSON object rather than null.
                String resStr = "{}";
                if(response.data != null) {
                    resStr = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + resStr);

                if(callback != null) {
                    T resInfo = JsonUtil.objectFromJson(resStr, dataClass);
                    // A parse that yields null is reported as failure code -1.
                    if(resInfo != null) {
                        callback.onSuccess(resInfo);
                    }else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            }else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);

                if(callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());

        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
