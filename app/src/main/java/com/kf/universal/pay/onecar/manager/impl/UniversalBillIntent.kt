package com.kf.universal.pay.onecar.manager.impl

import com.kf.universal.pay.onecar.manager.IManagerIntent

/** What the bill view asks the pay manager for. */
sealed class UniversalBillIntent : IManagerIntent {
    /** Load the bill again. */
    data class Retry(val showLoading: Boolean) : UniversalBillIntent()
}
