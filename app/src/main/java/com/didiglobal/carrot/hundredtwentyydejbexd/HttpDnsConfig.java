package com.didiglobal.carrot.hundredtwentyydejbexd;

import java.util.List;

/**
 *  解析配置
 */
public interface HttpDnsConfig {
    /**
     * 是否启动 httpDns服务
     * @return  是否启动 httpDns服务
     */
    boolean isEnabled();

    /**
     * 返回用于dns解析的 url
     * @return url
     */
    String getUrl();

    /**
     * 返回使用的 uid
     * @return uid
     */
    String getUid();

    /**
     * 返回优先使用的地址
     * @return 优先使用的地址列表，不一定是一个
     */
    List<String> getPreferredHosts();

    /**
     * 返回备份地址
     * @return 备份地址列表
     */
    List<String> getBackupHosts();
}
