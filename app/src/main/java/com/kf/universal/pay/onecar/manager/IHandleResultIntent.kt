/*
 * Receives a result intent of type T through one callback.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<T> {

    fun handleResultIntent(intent: T)
}
