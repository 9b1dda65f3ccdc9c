package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import okhttp3.Interceptor;

/**
 * Marker interface for an OkHttp interceptor.
 */
public interface TrafficInterceptor extends Interceptor {
}
