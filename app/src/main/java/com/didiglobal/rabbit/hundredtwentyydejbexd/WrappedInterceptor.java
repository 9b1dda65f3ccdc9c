/*
 * Wraps interceptors so each one's run is bracketed by StatTracker.begin and end on the call's
 * stat context, while the wrapped interceptor does the actual work. wrapInterceptors builds a new
 * list in the same order. It leaves already wrapped interceptors and TimingInterceptor as they
 * are, so wrapping a list twice adds no second layer.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.stat.StatTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 对Interceptor的处理
 */
public final class WrappedInterceptor implements Interceptor {

    Interceptor interceptor;

    public WrappedInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // end runs in finally, so it is reached even when the inner interceptor throws.
            StatTracker.begin(interceptor, StatContext.getForCall(chain));
            return interceptor.intercept(chain);
        } finally {
            StatTracker.end(interceptor, StatContext.getForCall(chain));
        }
    }

    @Override
    public String toString() {
        // Reports the class name of the wrapped interceptor rather than this wrapper's.
        return interceptor.getClass().getName();
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }


    /**
     * 包装List中的Interceptor
     */
    public static List<Interceptor> wrapInterceptors(List<Interceptor> interceptors) {
        List<Interceptor> tmpList = new ArrayList<>();
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof WrappedInterceptor
                    || interceptor instanceof TimingInterceptor) {
                tmpList.add(interceptor);
            } else { //对Interceptor进行包装
                WrappedInterceptor wrappedInterceptor = new WrappedInterceptor(interceptor);
                tmpList.add(wrappedInterceptor);
            }
        }
        return tmpList;
    }
}
