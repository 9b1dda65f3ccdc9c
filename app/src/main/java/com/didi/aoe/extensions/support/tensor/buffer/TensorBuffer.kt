package com.didi.aoe.extensions.support.tensor.buffer

import com.didi.aoe.extensions.support.common.DataType

/** 张量数据：形状与元素类型 */
class TensorBuffer(val shape: IntArray, val dataType: DataType)
