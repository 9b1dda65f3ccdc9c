package com.didi.sdk.view.picker

/** Gives a picker column its items, from the items picked in the columns before it. */
interface IPickerDataInject<T> {
    fun getData(input: List<T>): List<T>
}
