package com.didi.aoe.extensions.support.common

/** 张量元素类型 */
enum class DataType(val byteSize: Int) {
    FLOAT32(4),
    UINT8(1)
}
