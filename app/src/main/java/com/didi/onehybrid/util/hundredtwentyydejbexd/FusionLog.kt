/*
 * Builds each message as "[ Fusion ] " plus tag, " : " and text, and hands it to the logger set
 * through init; before init runs, nothing is output.
 */
package com.didi.onehybrid.util.hundredtwentyydejbexd

object FusionLog {

    private var fusionLogger: FusionLogger? = null

    fun init(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    @JvmStatic
    fun log(message: String = "") {
        logInternal("", message)
    }

    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        logInternal(tag, message)
    }

    private fun logInternal(tag: String = "", message: String = "") {
        val stringBuilder = StringBuilder()
        stringBuilder.append("[ Fusion ] ")
            .append(tag).append(" : ")
            .append(message)
        // The call is skipped when no logger has been set, so the message is dropped.
        fusionLogger?.fusionLog(stringBuilder.toString())
        stringBuilder.clear()
    }


}
