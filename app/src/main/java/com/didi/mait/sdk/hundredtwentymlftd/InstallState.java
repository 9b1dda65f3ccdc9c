package com.didi.mait.sdk.hundredtwentymlftd;

/**
 * 安装状态
 */
public @interface InstallState {
    /**
     * 模块未安装，可以执行安装流程
     */
    int IDLE = 1;

    /**
     * 模块安装中
     */
    int DOING = 2;

    /**
     * 模块已安装
     */
    int DONE = 3;
}
