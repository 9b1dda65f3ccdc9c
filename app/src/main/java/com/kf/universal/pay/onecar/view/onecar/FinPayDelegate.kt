/*
 * Declares a payment component that returns a selected-detail string, accepts scene type codes and
 * reports loading, success or failure to listeners.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.fin.pay.pay.model.FinPayPrepayInfo

interface FinPayDelegate {

    /**
     * 获取选中详情
     */
    fun getSelectedDetail(): String
    fun addSceneType(type: Int)

    fun addFinPayListener(listener: FinPayListener)

    interface FinPayListener {
        fun onSuccess(finPayPrepayInfo: FinPayPrepayInfo?)
        fun onLoading()
        fun onFail()
    }
}
