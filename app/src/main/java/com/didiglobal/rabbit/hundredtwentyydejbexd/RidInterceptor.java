/*
 * Copies the rid header of the outgoing request into the call's trans statistics and keeps the
 * request on the stat context, changing nothing before proceeding.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import com.didiglobal.rabbit.stat.StatContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RidInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String ridFromHeader = chain.request().header(HeaderInterceptor.ridHeader);
        StatContext dataHolder = StatContext.get(chain);
        dataHolder.request = chain.request();
        // If no rid header is present, null is stored.
        dataHolder.getTrans().setRid(ridFromHeader);
        return chain.proceed(chain.request());
    }
}
