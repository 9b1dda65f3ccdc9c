/*
 * Receives a view intent of type T through one callback.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleViewIntent<T> {

    fun handleViewIntent(intent: T)
}
