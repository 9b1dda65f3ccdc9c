package com.didi.sdk.business.core.orderselector.model

/** A way to rank the selector's orders; the sort dialog lists them by name. */
data class OrderSelectorSortType(val sortType: Int, val name: String) {
    override fun toString(): String = name
}
