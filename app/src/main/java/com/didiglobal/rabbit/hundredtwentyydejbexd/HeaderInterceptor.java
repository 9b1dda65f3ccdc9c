/*
 * Fills three headers on requests in the trans chain before they are sent: a generated rid, the
 * configured city id, and a User-Agent taken from Config when the request has none or has only
 * OkHttp's default. A single Request.Builder is created lazily and shared by the three steps, so a
 * request that needs no change is passed on as the same object.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import android.text.TextUtils;

import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.stat.StatContext;
import com.didiglobal.rabbit.util.ChainFactory;
import com.didiglobal.rabbit.util.RabbitLog;
import com.didiglobal.rabbit.util.RidGenerator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header数据填充处理
 */
public class HeaderInterceptor implements Interceptor {

    public static final String userAgentHeader = "User-Agent";
    public static final String cityIdHeader = "CityId";
    public static final String ridHeader = "didi-header-rid";

    @Override
    public Response intercept(Chain chain) throws IOException {
        StatContext dataHolder = StatContext.get(chain);
        Request.Builder builder = null;
        Request request;
        //１、添加RID
        request = chain.request();
        // An existing rid is kept as is, with only a warning logged, and RidInterceptor later
        // records that value supplied by the caller.
        if (TextUtils.isEmpty(request.header(ridHeader))) {
            String rid = RidGenerator.generate(dataHolder.getConfig().getRidSource().seed);
            builder = request.newBuilder();
            builder.addHeader(ridHeader, rid);
        } else {
            RabbitLog.warn("错误提醒", "请不要随意往Header中添加"+ridHeader+"，否则出现问题自负！");
        }
        //２、添加cityId
        if (TextUtils.isEmpty(request.header(cityIdHeader))) {
            String cityId = ""+TransPolicy.getConfig().getCity().getId();
            if (builder == null) {
                builder = request.newBuilder();
            }
            builder.addHeader(cityIdHeader, cityId);
        }
        //３、如果okhttp使用默认的userAgent，则使用rabbit里面配置的userAgent
        String userAgent = request.header(userAgentHeader);
        if (TextUtils.isEmpty(userAgent)
                || userAgent.equalsIgnoreCase("okhttp/" + ChainFactory.okhttpVersion())) {
            String rabbitUserAgent = Config.userAgent;
            if (!TextUtils.isEmpty(rabbitUserAgent)) {
                if (builder == null) {
                    builder = request.newBuilder();
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    // Removing the header first leaves exactly one User-Agent, since addHeader
                    // appends rather than replaces.
                    builder.removeHeader(userAgentHeader);
                }
                builder.addHeader(userAgentHeader, rabbitUserAgent);
            }
        }
        return chain.proceed(builder != null ? builder.build() : request);
    }
}
