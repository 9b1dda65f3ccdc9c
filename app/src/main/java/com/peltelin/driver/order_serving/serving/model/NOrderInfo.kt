package com.peltelin.driver.order_serving.serving.model

import java.io.Serializable

/** An order being served, as the order cache keeps it. */
class NOrderInfo(val mOrderId: String, val businessType: Int) : Serializable
