/*
 * Verifies that the installed APK is signed with the release certificate expected for a given
 * flavor. checkValid looks up the expected SHA-1 fingerprint for the flavor and reads the first
 * signer of the running package through PackageManager. It hashes that signer's bytes, formats the
 * digest as colon-separated uppercase hex and compares the two strings. A missing expected value
 * or an unreadable signature lets the check pass, while a mismatch shows a non-cancelable dialog
 * whose button ends the process.
 */
package com.peltelin.driver.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import android.util.Log
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.peltelin.driver.R
import java.security.MessageDigest
import java.util.Locale

/**
 * Description:
 *              校验不同 flavor 的正式环境apk打包签名信息
 */
internal class SignChecker(private val context: Context, private val flavor: String) {

    companion object {

        private const val TAG = "SignCheck -> "

        /**
         * Keyed by flavor name, and flavors with no entry skip the check. Each value must match
         * the byte2HexFormatted output: uppercase hex pairs joined by colons.
         */
        private val flavorSignatureStrings =
            mapOf("seven" to "6D:3E:40:17:B8:7D:15:89:59:99:C9:A7:EF:56:61:16:FC:B1:A4:28") // seven 正式签名

        private fun getRawSignature(context: Context): Signature? {
            return runCatching {
                // From API 28 the signing-info call is used instead of the older signatures field.
                // Only the first signer is read, and any exception or missing data yields null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )?.signingInfo?.apkContentsSigners?.getOrNull(0)
                } else {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )?.signatures?.getOrNull(0)
                }
            }.getOrNull()
        }

        // 获取应用SHA1
        private fun getRawSignatureSha1Str(context: Context): String? {
            return getRawSignature(context)?.let { getSignValidSha1String(it.toByteArray()) }
        }

        // 获取应用Md5
        private fun getRawSignatureMd5Str(context: Context): String? {
            return getRawSignature(context)?.let { getSignValidMd5String(it.toByteArray()) }
        }

        private fun getSignValidSha1String(paramArrayOfByte: ByteArray): String? {
            return runCatching {
                val digest = MessageDigest.getInstance("SHA1").apply { update(paramArrayOfByte) }
                byte2HexFormatted(digest.digest())
            }.getOrNull()
        }

        private fun getSignValidMd5String(paramArrayOfByte: ByteArray): String? {
            return runCatching {
                val digest = MessageDigest.getInstance("MD5").apply { update(paramArrayOfByte) }
                byte2HexFormatted(digest.digest())
            }.getOrNull()
        }

        /**
         * 将byte数组转成带” : “标签的字符串
         */
        private fun byte2HexFormatted(arr: ByteArray): String {
            val buf = StringBuilder(arr.size * 2)
            val len = arr.size
            for (i in 0 until len) {
                // toHexString sign-extends negative bytes, so -1 gives ffffffff and only the last
                // two digits are kept. A small value such as 10 gives a, which is padded to 0a.
                var h = Integer.toHexString(arr[i].toInt())
                val l = h.length
                if (l == 1) h = "0$h"
                if (l > 2) h = h.substring(l - 2, l)
                buf.append(h.uppercase(Locale.getDefault()))
                if (i < len - 1) buf.append(':')
            }
            return buf.toString().trim()
        }
    }

    /**
     * Returns true when the check passes or cannot run. Both the signature lookup and the dialog
     * use this context argument rather than the constructor's.
     */
    fun checkValid(context: Context): Boolean {
        val flavorSign = flavorSignatureStrings[flavor]
        if (OrderUtils.isNull(flavorSign).also {
                if (it) {
                    Log.e(TAG, "Failed to check.(flavorSign is null)")
                }
            }) {
            return true
        }
        val apkSign = getRawSignatureSha1Str(context)
        if (OrderUtils.isNull(apkSign)) {
            Log.e(TAG, "Failed to check.(apkSign is null)")
            return true
        }
        Log.e(TAG, "check -> apkSign = $apkSign, flavorSign = $flavorSign")
        // On a mismatch this returns false only if show returned non-null. Otherwise the app
        // carries on as if the signature were valid.
        return OrderUtils.isSame(apkSign, flavorSign) || !showTipsDialog(context)
    }

    /**
     * The context is cast to FragmentActivity, so callers must pass such an activity. The dialog
     * cannot be cancelled, and its single button kills the process.
     */
    private fun showTipsDialog(context: Context) = DialogService.getInstance()
        .show(context as androidx.fragment.app.FragmentActivity, DialogServiceProvider.DialogInfo.Builder().content(context.resources.getString(R.string.hh_main_invalidate_apk_sign_tips)).cancelable(false).addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().text(context.getString(android.R.string.ok)).highlight(true).build()).build(), object : DialogServiceProvider.OnButtonClickListener {
            override fun onClick(buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
        }) != null
}
