package com.didi.aoe.extensions.support.common

/** 对输入做一步处理，答处理结果 */
interface Operator<T> {
    fun apply(input: T): T
}
