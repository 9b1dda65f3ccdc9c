package com.didi.sdk.business.core.orderselector.constants

/** The order selector's tabs (FlavorConfig.getTabs): this flavor has the HH selector's only. */
enum class OrderTabType {
    HH_SELECTOR
}
