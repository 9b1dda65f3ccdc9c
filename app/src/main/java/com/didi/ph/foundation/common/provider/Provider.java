package com.didi.ph.foundation.common.provider;

/**
 * 按名字注册到 ProviderRegistry 的提供者（标记接口）
 */
public interface Provider {
}
