/*
 * One-method interface that receives a WebBridge to handle web interaction.
 */
package com.kf.universal.base.network.provider;

import com.kf.universal.base.web.WebBridge;

/**
 * Web 处理接口
 */
public interface WebHandler {

    void handleWeb(WebBridge webBridge);
}
