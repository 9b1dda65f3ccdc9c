package com.didi.aoe.extensions.support.tensor

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.tensor.buffer.TensorBuffer

/**
 * Processes a [TensorBuffer] with a specific algorithm.
 */
interface TensorOperator : Operator<TensorBuffer>
