package com.didi.mait.sdk.hundredtwentymlftd;

/**
 * 模块框架相关错误码
 * <p>
 * <pre>
 * {@link #SUCCESS} 安装成功
 * {@link #ERROR_UNKNOWN} 未知错误
 * {@link #ERROR_DOWNLOAD_FAILED} 下载失败
 * {@link #ERROR_VERIFY_FAILED} 校验失败
 * {@link #ERROR_COPY_FAILED} 拷贝失败
 * {@link #ERROR_CONFIG_MISSING} 配置文件缺失
 * {@link #ERROR_EXTRACT_FAILED} 解压失败
 * {@link #ERROR_CANCELLED} 取消安装
 * {@link #ERROR_CONFIG_INVALID} 配置文件无效
 * {@link #ERROR_TIMEOUT} 超时
 * {@link #ERROR_NETWORK} 网络错误
 * {@link #ERROR_STORAGE_FULL} 空间不足
 * </pre>
 */
public @interface ErrorCode {

    /**
     * 成功
     */
    int SUCCESS = 0;

    /**
     * 未知错误
     */
    int ERROR_UNKNOWN = -1;

    /**
     * 下载失败
     */
    int ERROR_DOWNLOAD_FAILED = -100;

    /**
     * 校验失败
     */
    int ERROR_VERIFY_FAILED = -101;

    /**
     * 拷贝失败
     */
    int ERROR_COPY_FAILED = -102;

    /**
     * 配置文件缺失
     */
    int ERROR_CONFIG_MISSING = -121;

    /**
     * 解压失败
     */
    int ERROR_EXTRACT_FAILED = -122;

    /**
     * 安装取消
     */
    int ERROR_CANCELLED = -123;

    /**
     * 配置无效
     */
    int ERROR_CONFIG_INVALID = -120;

    /**
     * 超时
     */
    int ERROR_TIMEOUT = -124;

    /**
     * 网络错误
     */
    int ERROR_NETWORK = -125;

    /**
     * 存储空间不足
     */
    int ERROR_STORAGE_FULL = -126;
}
