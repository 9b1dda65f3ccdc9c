package com.didiglobal.rabbit.stat;

import android.os.SystemClock;

import com.didiglobal.rabbit.config.RabbitConfig;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Recorder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

/** What rabbit records of one call (its trans attempt, the request as sent, timing, code); one per call. */
public final class StatContext {
    private static final Map<Call, StatContext> CONTEXTS = Collections.synchronizedMap(new WeakHashMap<>());

    public Request request;
    final Map<Object, Long> starts = new HashMap<>();
    final Map<String, Long> costs = new LinkedHashMap<>();
    final StatTag tag = new StatTag();
    private final TransCall trans = new TransCall();
    private final RabbitConfig config = TransPolicy.getConfig();
    private String urlKey;
    private long startTime;
    private int responseCode;

    public static StatContext get(Interceptor.Chain chain) {
        return of(chain.call());
    }

    public static StatContext getForCall(Interceptor.Chain chain) {
        return of(chain.call());
    }

    static StatContext of(Call call) {
        return CONTEXTS.computeIfAbsent(call, c -> new StatContext());
    }

    public TransCall getTrans() {
        return trans;
    }

    public RabbitConfig getConfig() {
        return config;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /** Stats are kept when the config has a recorder. */
    public boolean isEnabled() {
        return config.getRecorder() != Recorder.NOOP;
    }

    /** At the call's end, hands the record of the call to the config's recorder. */
    public EventListener getEventListener() {
        return new EventListener() {
            @Override
            public void callEnd(Call call) {
                HashMap<String, Object> record = new HashMap<>();
                record.put("url", urlKey);
                record.put("rid", trans.getRid());
                record.put("trans", trans.getState());
                record.put("trans_code", trans.getCode());
                record.put("code", responseCode);
                record.put("cost", SystemClock.uptimeMillis() - startTime);
                record.put("interceptors", new LinkedHashMap<>(costs));
                config.getRecorder().record(record);
            }
        };
    }
}
