/*
 * Supplies a token and a map of common request parameters, each built from a given Context.
 */
package com.kf.universal.base.network.provider;

import android.content.Context;

import java.util.HashMap;

/**
 * @Desc 网络请求里的公共参数提供器
 * 可以初始化时调用 NetworkPlugin.registerParamsProvider() 注册全局回调
 */
public interface ParamsProvider {

    String getToken(Context context);

    HashMap<String, Object> getParams(Context context);
}
