/*
 * OkHttp interceptor that hands each request to the TransManager singleton with a fixed default
 * timeout, using the StatContext taken from the chain to record timeout, error and result code. If
 * the send throws, the error and a send-failure code are stored on the context's trans. A wait
 * timeout or a missing response is replaced by a synthetic HTTP/1.1 response with code 666666 or
 * 888888 and an empty JSON body, so a non-null Response is returned.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.stat.TransCall;
import com.didiglobal.rabbit.trans.TransManager;
import com.didiglobal.rabbit.util.RabbitLog;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TransInterceptor implements Interceptor {

    private static final String logTag = "TransInterceptor";
    private static final String logPrefix = "[Http2Socket-rabbit]";

    public static final int defaultTimeout = 10000;//默认的发送请求超时时间
    /**
     * Values outside the normal HTTP status range, used as codes of the synthetic responses below.
     */
    public static final int timeoutResponseCode = 666666;
    public static final int nullResponseCode = 888888;


    @Override
    public Response intercept(Chain chain) {
        return sendTrans(chain.request(), StatContext.get(chain), defaultTimeout);
    }

    private Response sendTrans(Request request, StatContext dataHolder, int timeout) {
        // The timeout is recorded before sending, so the stats carry it even when send throws.
        dataHolder.getTrans().setTimeout(timeout);
        Response response = null;
        TransManager.TransResult transResult = null;
        try {
            transResult = TransManager.getInstance().send(request, dataHolder, timeout);
        } catch (Throwable t) {
            t.printStackTrace();
            RabbitLog.log(logTag, logPrefix + " Trans sendRequest 失败了:" + t.getMessage());
            dataHolder.getTrans().setError(t);
            //端上发送请求失败
            dataHolder.getTrans().setCode(TransCall.TransDGCode.TransReqDGRCodeSendRequestError);
        }
        //根据Call的执行状态，判断返回给上层的Response是正常情况还是超时等原因
        if (transResult != null) {
            // A wait timeout ignores any response in the result and returns a 666666 response
            // instead.
            if (transResult.transCall.getCode() == TransCall.TransDGCode.TransReqDGRCodeWaitTimeout) {
                //等待trans超时
                response = buildResponse(request, timeoutResponseCode, "Trans超时了。。。");
            } else {
                response = transResult.response;
            }
        }
        if (response == null) {//TransSender.sendRequest返回为null时，做兼容处理
            RabbitLog.log(logTag, logPrefix + " response is null !!!!!");
            response = buildResponse(request, nullResponseCode,
                    "TransSender.sendRequest()为null，请确认是否按照标准接入文档接入网络库！！");
        }
        // Only host and encoded path are logged, not the query string.
        String reqUrl = request.url().host() + request.url().encodedPath();
        RabbitLog.log(logTag, logPrefix + reqUrl +
                " response is " + response);
        return response;
    }

    /**
     * Response.Builder needs request, protocol, code and message to build, so each is set here.
     */
    static Response buildResponse(Request request, int code, String message) {
        return new Response.Builder()
                .request(request)
                .code(code)
                .body(new EmptyResponseBody(MediaType.parse("application/json"), 0))
                .protocol(Protocol.HTTP_1_1)
                .message(message)
                .build();
    }


    static final class EmptyResponseBody extends ResponseBody {
        private final MediaType mediaType;
        private final long contentLength;

        EmptyResponseBody(MediaType mediaType, long contentLength) {
            this.mediaType = mediaType;
            this.contentLength = contentLength;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return contentLength;
        }

        @Override
        public BufferedSource source() {
            // A new empty Buffer per call, so every read of the body yields zero bytes.
            return new Buffer();
        }
    }
}
