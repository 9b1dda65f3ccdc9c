package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.network.provider.ParamsProvider;

import java.util.HashMap;

/** The public params of the pay requests: those of the registered ParamsProvider, else the driver's token. */
public final class ParamUtils {
    private ParamUtils() {
    }

    public static HashMap<String, Object> getPublicParams(Context context) {
        ParamsProvider provider = ParamsProviderHolder.getProvider();
        HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
        if (params == null) {
            params = new HashMap<>();
            params.put("token", DriverInfoService.getInstance().getToken());
        }
        return params;
    }

    public static Object getParam(Context context, String key) {
        return getPublicParams(context).get(key);
    }
}
