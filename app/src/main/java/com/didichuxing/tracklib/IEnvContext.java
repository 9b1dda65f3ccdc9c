package com.didichuxing.tracklib;

/**
 * 网关环境：应用 key、secret 和 KOP 网关地址
 */
public interface IEnvContext {
    String getAppKey();

    String getAppSecret();

    String getUrlKop();
}
