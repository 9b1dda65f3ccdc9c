package com.didi.sdk.view.picker

/** The look of a [FreePicker]: its background and paddings (px). */
class PickerConfig {
    var backgroundResId: Int = 0
    var paddingHorizontal: Int = 0
    var paddingBottom: Int = 0
}
