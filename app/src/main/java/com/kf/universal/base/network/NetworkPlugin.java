/*
 * A registry-backed singleton that installs network providers into the static holders. It keeps no
 * state of its own, so registrations stay in the holders even if its registry entry is removed.
 */
package com.kf.universal.base.network;

import android.content.Context;

import com.kf.universal.base.holder.HeaderProviderHolder;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.instance.InstanceRegistry;
import com.kf.universal.base.network.provider.HeaderProvider;
import com.kf.universal.base.network.provider.ParamsProvider;

import java.util.HashMap;

public class NetworkPlugin {

    /**
     * The constructor is private, so instances come only through getInstance, which reaches it by
     * reflection.
     */
    private NetworkPlugin() {

    }

    public static NetworkPlugin getInstance() {
        return InstanceRegistry.getInstance(NetworkPlugin.class);
    }

    /**
     * 网络参数提供器注册
     * @param paramsProvider ParamsProvider
     */
    public void registerParamsProvider(ParamsProvider paramsProvider) {
        // The wrapper consults paramsProvider on every call, and a later registration replaces
        // this wrapper.
        ParamsProviderHolder.setProvider(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", getToken(context));
                HashMap<String, Object> extraParams = (paramsProvider == null ? null : paramsProvider.getParams(context));
                if(extraParams != null) {
                    // putAll runs after "token" is set, so a "token" key in extraParams overrides
                    // it; with a null provider the map holds only token "".
                    params.putAll(extraParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                return (paramsProvider == null ? "" : paramsProvider.getToken(context));
            }
        });
    }

    /**
     * Header提供器注册
     * @param headerProvider HeaderProvider
     */
    public void registerHeaderProvider(HeaderProvider headerProvider) {
        HeaderProviderHolder.setProvider(headerProvider);
    }
}
