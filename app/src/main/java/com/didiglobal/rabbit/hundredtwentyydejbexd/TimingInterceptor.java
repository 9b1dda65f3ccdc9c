/*
 * Times the call from the stat context, records the response code, and fires the event listener's
 * callEnd once the chain finishes. callEnd is skipped if the call was canceled or stats are
 * disabled. Every failure is rethrown as an IOException.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import android.os.SystemClock;

import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.stat.StatTracker;
import com.didiglobal.rabbit.util.ChainFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 主要起到耗时统计的作用，并且负责调用callEnd回调
 */
public final class TimingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        StatContext dataHolder = null;
        try {
            dataHolder = StatContext.get(chain);
            StatTracker.begin(this, dataHolder);
            dataHolder.setStartTime(SystemClock.uptimeMillis());
            Response response = chain.proceed(chain.request());
            dataHolder.setResponseCode(response.code());
            return response;
        } catch (Throwable throwable) {
            // Throwables that are not IOExceptions, including runtime exceptions, are wrapped, so
            // callers only ever see IOException.
            if (throwable instanceof IOException) {
                throw (IOException) throwable;
            } else {
                throw new IOException(throwable);
            }
        } finally {
            // 注意，finally中的代码不能再抛出异常
            StatTracker.end(this, dataHolder);
            if (dataHolder != null && dataHolder.isEnabled()) {
                if (!chain.call().isCanceled()) {
                    if (ChainFactory.isEnabled()) {
                        dataHolder.getEventListener().callEnd(chain.call());
                    }
                }
            }
        }
    }

}
