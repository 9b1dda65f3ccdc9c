package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * it is use to get application interceptors and network interceptors for okhttp.
 */

public interface InterceptorProvider {

    /**
     * get network interceptors for okhttp.
     * @return
     */
    List<Interceptor> getNetworkInterceptors();

    /**
     * get application interceptors for okhttp.
     * @return
     */
    List<Interceptor> getApplicationInterceptors();

    InterceptorProvider EMPTY = new InterceptorProvider() {
        @Override
        public List<Interceptor> getApplicationInterceptors() {
            return new ArrayList<Interceptor>();
        }

        @Override
        public List<Interceptor> getNetworkInterceptors() {
            return new ArrayList<Interceptor>();
        }
    };
}
