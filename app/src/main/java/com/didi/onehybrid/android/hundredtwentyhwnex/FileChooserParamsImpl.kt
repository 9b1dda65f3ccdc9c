/*
 * Exposes the platform file chooser parameters through IFileChooserParams by reading each value
 * from the wrapped object, with null, -1 or false when there is none.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient.FileChooserParams
import com.didi.onehybrid.api.wrapper.IFileChooserParams

class FileChooserParamsImpl(val origin: FileChooserParams?): IFileChooserParams {
    override fun createIntent(): Intent? = origin?.createIntent()

    override fun getAcceptTypes(): Array<String?>? = origin?.acceptTypes

    override fun getFilenameHint(): String? = origin?.filenameHint

    /**
     * -1 matches none of the platform FileChooserParams mode constants.
     */
    override fun getMode(): Int = origin?.mode ?: -1

    override fun getOriginEntity(): Any? = origin

    override fun getTitle(): CharSequence? = origin?.title

    override fun isCaptureEnabled(): Boolean = origin?.isCaptureEnabled ?: false

    /**
     * Calls the static platform parser, so it works even when origin is null.
     */
    override fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>? = FileChooserParams.parseResult(resultCode, data)

}
