package com.didi.onehybrid.business.core

interface WebDelegate {
    /** Decides about pages of third-party hosts. */
    interface ThirdHostInterceptListener
}
