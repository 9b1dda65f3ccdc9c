/*
 * Groups the hosts and request paths for the agent feed, card and preview calls; the preview
 * interval is configured in seconds, so 30 becomes 30,000 ms.
 */
package com.didi.casper.core.settings

import com.didi.casper.core.base.protocol.CASdkConfig

class NetConfig (
    val previewInterval: Long = CASdkConfig.get("casper_sdk_config", "net_preview_interval", 30) * 1000L,
    val casperHost: String = "https://ct.service.example",
    val agentFeedsPath: String = "/agent/v3/feeds",
    val agentCardPath: String = "/agent/card",
    val agentPreviewPath: String = "/agent/v3/preview",
    val agentFeedsV2Path: String = "/resapi/activity/xpget",
    val agentFeedsV2Host: String = "https://res.service.example"
)
