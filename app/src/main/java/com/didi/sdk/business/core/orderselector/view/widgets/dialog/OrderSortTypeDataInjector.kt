/*
 * Feeds a fixed list of sort types to a picker: getData ignores its input and always returns the
 * list given at construction.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.view.picker.IPickerDataInject

class OrderSortTypeDataInjector(private val data: List<OrderSelectorSortType>) : IPickerDataInject<OrderSelectorSortType> {
    override fun getData(input: List<OrderSelectorSortType>): List<OrderSelectorSortType> {
        return data
    }
}
