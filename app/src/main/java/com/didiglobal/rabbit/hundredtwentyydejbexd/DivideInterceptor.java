/*
 * Routes each OkHttp request either through a long-link "trans" path or back to the normal chain,
 * and records which path was taken. intercept first asks shouldTrans, which reads the call's
 * forWebSocket flag and calls decideTransCode, then stores the resulting code on the call's stat
 * context. On a hit it builds a private chain ending in TransInterceptor and runs the request
 * there. isTransDone then decides whether that response is returned or set aside. A miss, a chain
 * error, a sentinel response, a cancellation or a redirect ends in originChain.proceed, so the
 * request still goes out over the ordinary chain.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import com.didiglobal.rabbit.config.RabbitConfig;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.huc.HookUrlConn;
import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.stat.TransCall;
import com.didiglobal.rabbit.trans.TransManager;
import com.didiglobal.rabbit.util.ChainFactory;
import com.didiglobal.rabbit.util.RabbitLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.BridgeInterceptor;

public final class DivideInterceptor implements Interceptor {

    private static final String logTag = "DivideInterceptor";
    private static final String logPrefix = "[Http2Socket-rabbit]";

    /**
     * Used for its cookie jar and to build the private trans chain.
     */
    OkHttpClient client;
    /**
     * Holds the client's network interceptors followed by the passed list, wrapped once here so
     * every trans attempt reuses the same wrapped instances.
     */
    List<Interceptor> interceptors;//使用者放入的interceptor
    /**
     * Looked up from the first call's class and shared by all instances; the lookup runs again
     * only while the field is null.
     */
    static Field forWebSocketField;

    public DivideInterceptor(OkHttpClient originClient, List<Interceptor> originInterceptors) {
        this.client = originClient;
        List<Interceptor> allInterceptors = new ArrayList<>();
        allInterceptors.addAll(originClient.networkInterceptors());
        allInterceptors.addAll(originInterceptors);
        interceptors = WrappedInterceptor.wrapInterceptors(allInterceptors);
    }

    @Override
    public Response intercept(Chain originChain) throws IOException {
        Call call = originChain.call();
        Request realRequest = originChain.request();

        // Host plus path, with no scheme or query; used only in log lines.
        String url = realRequest.url().host() + realRequest.url().encodedPath();
        StatContext dataHolder = StatContext.get(originChain);
        //是否应该使用trans方式
        boolean shouldUseTrans = shouldTrans(call, realRequest,
                StatContext.getForCall(originChain));
        if (shouldUseTrans) {
            RabbitLog.log(logTag, logPrefix + " 命中Trans:" + url);
            // Order matters here. BridgeInterceptor adds cookies and default headers first, and
            // the user interceptors see that request. HeaderInterceptor then fills rid, CityId and
            // User-Agent, and RidInterceptor reads the rid just set. TransInterceptor sends
            // without calling proceed, so it ends the chain.
            List<Interceptor> tmpInterceptors = new ArrayList<>();
            //builder header例如cookie消息
            tmpInterceptors.add(new BridgeInterceptor(client.cookieJar()));
            tmpInterceptors.addAll(interceptors);
            tmpInterceptors.add(new HeaderInterceptor());
            tmpInterceptors.add(new RidInterceptor());
            tmpInterceptors.add(new TransInterceptor());
            //包装tmpInterceptors
            List<Interceptor> wrappedInterceptors = WrappedInterceptor.wrapInterceptors(tmpInterceptors);
            Interceptor.Chain tmpChain = null;
            Response response = null;
            try {
                // A failure here is recorded, not thrown. tmpChain and response stay null, and the
                // null response later sends the request down the normal chain.
                tmpChain = ChainFactory.createChain(call, wrappedInterceptors,
                        realRequest,client);
            } catch (Throwable throwable) {
                recordError(dataHolder.getTrans(), throwable,
                        TransCall.TransDGCode.TransReqDGRCodeCreateChainError);
            }
            if (tmpChain != null) {
                try {
                    response = tmpChain.proceed(realRequest);
                } catch (Throwable throwable) {
                    recordError(dataHolder.getTrans(), throwable,
                            TransCall.TransDGCode.TransReqDGRCodeChainProceedError);
                }
            }
            // isTransDone returns true when the trans result cannot be used, so false means the
            // trans response is handed back as is.
            boolean isTransDone = isTransDone(call, response, dataHolder);
            if (!isTransDone) {//不需要继续走短链
                RabbitLog.log(logTag, logPrefix + " Trans成功了:" + url);
                dataHolder.getTrans().setState(TransCall.TransState.success_trans);
                return response;
            } else {
                dataHolder.getTrans().setState(TransCall.TransState.failed_trans);
            }
        } else {
            RabbitLog.log(logTag, "未命中Trans:" + url);
            dataHolder.getTrans().setState(TransCall.TransState.without_trans);
        }

        RabbitLog.log(logTag, logPrefix + " 开始走短链了:" + url);
        // Proceeds with the original request, so headers added inside the trans chain are not
        // carried into the fallback.
        return originChain.proceed(originChain.request());
    }

    /**
     * Returns true only when decideTransCode yields TransReqDGRCodeOK for a non-WebSocket call;
     * the chosen code is stored on the stat context in every case.
     */
    private boolean shouldTrans(Call call, Request request, StatContext dataHolder) {
        boolean forWebSocket = false;
        try {
            if (null == forWebSocketField) {
                //获取forWebSocket属性字段
                Class<? extends Call> callClass = call.getClass();
                forWebSocketField = callClass.getDeclaredField("forWebSocket");
                forWebSocketField.setAccessible(true);
            }
            // If the lookup or read throws, the exception is printed and forWebSocket stays false,
            // so the call is treated as plain HTTP. This also covers a call whose class lacks the
            // cached field.
            forWebSocket = (Boolean) forWebSocketField.get(call);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TransCall.TransDGCode transDGCode;
        if (!forWebSocket) {
            transDGCode = decideTransCode(request);
        } else {
            //由websocket发出
            transDGCode = TransCall.TransDGCode.TransReqDGCodeFromWebSocket;
        }
        dataHolder.getTrans().setCode(transDGCode);
        String url = request.url().host() + request.url().encodedPath();
        RabbitLog.log(logTag, "[Http2Socket-rabbit]TransDGCode is " + transDGCode +
                ", forWebSocket is " + forWebSocket + ", url is " + url);
        return transDGCode == TransCall.TransDGCode.TransReqDGRCodeOK;
    }


    /**
     * 决策是否可以使用长链方式发送请求
     */
    private TransCall.TransDGCode decideTransCode(Request request) {
        RabbitConfig config = TransPolicy.getConfig();
        // Hook模式下的HttpURLConnection请求
        if (HookUrlConn.isHookRequest(request)) {
            return TransCall.TransDGCode.TransReqDGCodeFromHookUrlConn;
        }
        // The checks below run in order, and each failing one overwrites code, so the last failing
        // check wins. For example, with push not connected and the URL filter rejecting the URL,
        // the result is TransReqDGRCodeUseTransFalse. Only the hook check returns at once.
        TransCall.TransDGCode code = TransCall.TransDGCode.TransReqDGRCodeOK;
        //服务策略判断是否可以走长链
        if (TransManager.getInstance().isUrlNotSupported(request.url().toString())) {
            code = TransCall.TransDGCode.TransReqDGRCodeServerNotSupport;// 服务端不支持
        }
        //服务器限流
        if (TransManager.getInstance().isServerLimited()) {
            code = TransCall.TransDGCode.TransReqDGRCodeServerLimit;
        }
        //判断push模块是否初始化
        if (!config.getPush().isReady()) {
            code = TransCall.TransDGCode.TransReqDGRCodePushNotInit;
        }
        //判断push模块是否连接成功
        if (!config.getPush().isOpen()) {
            code = TransCall.TransDGCode.TransReqDGRCodePushNotConnected;
        }
        if (!config.getUrlFilter().accepts(request.url())) {
            code = TransCall.TransDGCode.TransReqDGRCodeUseTransFalse;//属于用户设置了url不可走长链
        }
        return code;
    }

    /**
     * 判断是否需要走下层的Interceptor
     */
    private boolean isTransDone(Call call, Response response, StatContext dataHolder) {
        // A null response, or one of TransInterceptor's sentinel codes (888888 for no result,
        // 666666 for a timeout), means fallback; the code recorded earlier is kept.
        if (response == null || response.code() == TransInterceptor.nullResponseCode
                || response.code() == TransInterceptor.timeoutResponseCode) {
            return true;
        }
        if (call.isCanceled()) {
            dataHolder.getTrans().setCode(TransCall.TransDGCode.TransReqDGRCodeCallCanceled);
            return true;
        }
        // Any 3xx response, for example 302, is discarded and the request is resent over the
        // normal chain.
        if (response.code() >= 300 && response.code() <= 399) {
            dataHolder.getTrans().setCode(TransCall.TransDGCode.TransReqDGRCodeNeedRedirect);
            return true;
        }
        return false;
    }

    /**
     * 容错策略，记录异常信息，不至于中断正常的网络请求
     */
    void recordError(TransCall dataHolder, Throwable t, TransCall.TransDGCode code) {
        // Errors never propagate from here. A null throwable is ignored, and a null TransCall gets
        // only the log line; otherwise the code and error are stored so the stat record shows why
        // trans failed.
        if (t == null) {
            return;
        }
        t.printStackTrace();
        RabbitLog.warn(logTag, logPrefix + " Trans异常被catch:" + t.getMessage());
        if(dataHolder == null){
            return;
        }
        dataHolder.setCode(code);
        dataHolder.setError(t);
    }

}
