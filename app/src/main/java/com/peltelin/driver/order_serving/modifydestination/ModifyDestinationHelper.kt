package com.peltelin.driver.order_serving.modifydestination

import android.content.Intent
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel

/** The destination change a broadcast carries (dataModel). */
object ModifyDestinationHelper {
    @JvmStatic
    fun getResultModel(intent: Intent?): RequestModifyDestinationModel? =
        intent?.getSerializableExtra("dataModel") as? RequestModifyDestinationModel
}
