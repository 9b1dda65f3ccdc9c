/*
 * Adapts a possibly null platform console message to IConsoleMessage, returning null or -1 when it
 * is missing.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.ConsoleMessage
import com.didi.onehybrid.api.wrapper.IConsoleMessage

class ConsoleMessageWrapper(val consoleMessage: ConsoleMessage?) : IConsoleMessage {

    override fun getMessageLevel(): IConsoleMessage.MessageLevel? {
        var level = consoleMessage?.messageLevel()?.name

        return if (level.isNullOrEmpty()){
            null
        }else{
            // Converts by constant name, so a platform level with no MessageLevel constant of the
            // same name makes valueOf throw instead of returning null.
            IConsoleMessage.MessageLevel.valueOf(level)
        }
    }

    override fun getMessage() = consoleMessage?.message()

    override fun getSourceId(): String? = consoleMessage?.sourceId()

    override fun getLineNumber(): Int = consoleMessage?.lineNumber() ?: -1

    override fun getOriginEntity(): Any? = consoleMessage

}
