package com.didi.ph.foundation.core.provider;

/**
 * 文本提供者接口
 */
public interface TextProvider {
    
    /**
     * 获取文本内容
     * @return 文本字符串
     */
    String getText();
}
