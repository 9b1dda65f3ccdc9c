/*
 * Receives a bill intent of type T through one callback.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleBillIntent<T> {

    fun handleBillIntent(intent: T)
}
