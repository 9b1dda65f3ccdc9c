package com.didi.mait.sdk.hundredtwentymlftd;

import com.didi.mait.sdk.bean.ModuleInfo;

/**
 * 安装回调接口
 */
public interface InstallCallback {
    /**
     * 开始安装
     */
    void onStart();

    /**
     * 安装进度
     *
     * @param progress 进度
     */
    void onProgress(float progress);

    /**
     * 安装成功
     *
     * @param moduleInfo 模块信息
     */
    void onSuccess(ModuleInfo moduleInfo);

    /**
     * 安装失败
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);
}
