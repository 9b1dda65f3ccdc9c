/*
 * Shows one dialog for the outcome of a broadcast-order attempt, either a lost order (pk result)
 * or a confirmed refusal, and speaks a matching prompt through TtsPlayer. Each entry point checks
 * the activity, plays the speech, fills a DialogInfo.Builder from server data with string-resource
 * fallbacks, dismisses the dialog still tracked, then shows the new one. The only shared state is
 * dialogWR, which points at the latest dialog. Its dismiss listener clears it only while it still
 * points at that same dialog, so a late dismissal of an older dialog cannot drop the newer
 * reference.
 */
package com.didi.sdk.business.core.broadorder.view.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.core.broadorder.R
import com.didi.sdk.business.core.broadorder.model.BroadOrderButtonInfo
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.foundation.tools.ResourceUtils as ResourcesUtils
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils
import java.lang.ref.WeakReference

object BroadOrderResultDispatcher {

    /**
     * Fallback countdown used when no button has a positive timeCountInSeconds. It is multiplied
     * by 1000, so 4 becomes 4000 ms.
     */
    private const val DEFAULT_BUTTON_TIME_COUNT_SECOND = 4

    /**
     * Weak, so this object does not keep a closed fragment alive; it is null when no dialog is
     * tracked.
     */
    private var dialogWR: WeakReference<DialogFragment>? = null

    /**
     * Lets Java callers reach the object as if it were a singleton instance.
     */
    @JvmStatic
    fun getInstance() = this


    fun showPkResultDialog(activity: FragmentActivity?, result: BroadOrderStriveResult? = null) {
        if (ActivityUtils.isActivityUnavailable(activity)) {
            LogService.getModeLogger().error("Activity is illegal, failed to show Pk result dialog")
            return
        }

        // The activity is force-unwrapped only after the availability check has returned early for
        // unusable activities.
        playPkResultTts(activity!!, result)

        val builder = DialogServiceProvider.DialogInfo.Builder()
                .picUrl(result?.pkFailedReason?.picUrl)
                .cancelable(true)
                .defaultImage(R.drawable.hh_broadorder_ic_dialog_fragment_default_image)
                .pageShowEvent(result?.pkFailedReason?.pageShowEvent)
                .autoDismiss(false)
                .priority(Int.MAX_VALUE)

        handlePkDefaultDialogConfig(activity = activity, builder = builder, result = result)

        // Runs after the builder is filled but before show, so the previous tracked dialog is gone
        // before the new one appears.
        dismissLastDialog()

        // A click on any button dismisses whatever dialogWR holds at that moment, which is this
        // dialog unless a newer one has replaced it.
        val dialog = DialogService.getInstance().show(
                activity,
                builder.build(),
                DialogServiceProvider.OnButtonClickListener { dialogWR?.get()?.dismissAllowingStateLoss() },
                DialogServiceProvider.OnDialogShowListener {
                    if (result?.pkFailedReason == null) {
                        LogService.getModeLogger().error("Pk result dialog shown without failed reason")
                    }
                }
        )

        // Identity comparison: if dialog A is dismissed after dialog B was stored, A's listener
        // sees B in dialogWR and leaves it in place.
        dialog.dialog?.setOnDismissListener { if (dialogWR?.get() === dialog) dialogWR = null }

        dialogWR = WeakReference(dialog)
    }

    fun showRefuseDialog(activity: FragmentActivity?, response: BroadOrderRefuseResponse? = null) {
        // Runs before the activity check, so it is called even when no dialog is shown.
        ModeSettings.getInstance().onRefuseDialogShow()
        if (ActivityUtils.isActivityUnavailable(activity)) {
            LogService.getModeLogger().error("Activity is illegal, failed to show refuse dialog")
            return
        }

        playOrderRefuseSucceedTts(response)

        // A null or empty server list yields one default button with the continue-listening text
        // and a 4-second countdown.
        val buttons: List<BroadOrderButtonInfo> =
                if (response?.data?.buttons == null || response.data.buttons.isEmpty()) {
                    listOf(createDefaultButton(ResourcesUtils.getString(R.string.hh_broadorder_continue_listen_order)))
                } else {
                    // Mutates the server's button objects in place, giving each an ExtraInfo(1)
                    // before they are added to the builder.
                    response.data.buttons.forEach {
                        it.extraInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo
                                .ExtraInfo(1)
                    }
                    response.data.buttons
                }

        // Countdown example: buttons with counts 0, 6, 3 give 6 and 6000 ms; if every count is 0,
        // the default gives 4000 ms.
        val builder = DialogServiceProvider.DialogInfo.Builder()
                .title(if (StringUtils.isEmpty(response?.data?.title))
                    ResourcesUtils.getString(R.string.hh_broadorder_refuse_default_title) else response?.data?.title)
                .content(if (StringUtils.isEmpty(response?.data?.content))
                    ResourcesUtils.getString(R.string.hh_broadorder_refuse_default_sub_title) else response?.data?.content)
                .priority(10)
                .picUrl(response?.data?.picUrl)
                .defaultImage(R.drawable.hh_broadorder_ic_dialog_fragment_default_image)
                .countdownMillis((buttons.firstOrNull { it.timeCountInSeconds > 0 }?.timeCountInSeconds
                        ?: DEFAULT_BUTTON_TIME_COUNT_SECOND) * 1000)
                .pageShowEvent(response?.data?.pageShowEvent)
                .also {
                    buttons.forEach { button ->
                        it.addButton(button)
                    }
                }

        dismissLastDialog()
        val dialog = DialogService.getInstance().show(
                activity, builder.build(),
                DialogServiceProvider.OnButtonClickListener { dialogWR?.get()?.dismissAllowingStateLoss() })

        dialog.dialog?.setOnDismissListener { if (dialogWR?.get() === dialog) dialogWR = null }

        dialogWR = WeakReference(dialog)
    }

    private fun dismissLastDialog() {
        dialogWR?.get()?.dismissAllowingStateLoss()
        dialogWR = null
    }

    /**
     * Builds the highlighted fallback button that both dialogs use when the server sends no
     * buttons.
     */
    private fun createDefaultButton(text: String?): BroadOrderButtonInfo {
        return BroadOrderButtonInfo().also {
            it.timeCountInSeconds = DEFAULT_BUTTON_TIME_COUNT_SECOND
            it.text = text
            it.is_highlight = true
            it.type = 2
        }
    }

    /**
     * For ORDER_CANCEL the spoken text is the failed-reason tts, otherwise the DialogStrings
     * suffix. For other codes result.reason is tried between those, with the StriveStrings suffix
     * last.
     */
    private fun playPkResultTts(activity: FragmentActivity, result: BroadOrderStriveResult?) {
        TtsPlayer.getInstance().play(
                if (result?.resultCode == StriveOrderResultCode.ORDER_CANCEL) {
                    getTextPriority(result?.pkFailedReason?.tts,
                            DialogStrings.getTtsSuffix(activity))
                } else {
                    getTextPriority(result?.pkFailedReason?.tts, result?.reason,
                            StriveStrings.getTtsSuffix(activity))
                },
                3
        )
    }

    private fun handlePkDefaultDialogConfig(
            activity: FragmentActivity, builder: DialogServiceProvider.DialogInfo.Builder,
            result: BroadOrderStriveResult?
    ) {
        val buttons = result?.pkFailedReason?.buttons

        // Server buttons are added in their given order; otherwise one default "i known" button is
        // added.
        if (buttons.isNullOrEmpty()) {
            builder.addButton(createDefaultButton(ResourcesUtils.getString(R.string.hh_broadorder_i_known)))
        } else {
            buttons.forEach {
                builder.addButton(it)
            }
        }

        // A null button list, or one where every count is 0 or less, falls back to 4 seconds.
        val showCountdownSeconds = buttons?.firstOrNull { it.timeCountInSeconds > 0 }?.timeCountInSeconds
                ?: DEFAULT_BUTTON_TIME_COUNT_SECOND
        builder.countdownMillis(showCountdownSeconds * 1000)

        // Title and content follow the same cancel-versus-other fallback chains as the TTS, using
        // pkFailedReason first.
        builder.title(
                if (result?.resultCode == StriveOrderResultCode.ORDER_CANCEL) {
                    getTextPriority(result?.pkFailedReason?.title,
                            DialogStrings.getTitleSuffix(activity))
                } else {
                    getTextPriority(result?.pkFailedReason?.title, result?.title,
                            StriveStrings.getTitleSuffix(activity))
                }
        )

        builder.content(
                if (result?.resultCode == StriveOrderResultCode.ORDER_CANCEL) {
                    getTextPriority(result?.pkFailedReason?.content,
                            DialogStrings.getContentSuffix(activity))
                } else {
                    getTextPriority(result?.pkFailedReason?.content, result?.text,
                            StriveStrings.getContentSuffix(activity))
                }
        )
    }

    // Returns the first text that is not empty, or null.
    private fun getTextPriority(vararg texts: String?): String? {
        // Example: ("", null, "abc") returns "abc", and ("", null) returns null.
        texts.forEach {
            if (!StringUtils.isEmpty(it)) {
                return it
            }
        }
        return null
    }

    private fun playOrderRefuseSucceedTts(response: BroadOrderRefuseResponse?) {
        var refuseTts = response?.data?.tts
        // An empty server string is treated like a missing one, so the default subtitle text is
        // spoken instead.
        if (refuseTts != null && StringUtils.isEmpty(refuseTts)) {
            refuseTts = null
        }
        if (refuseTts == null) {
            refuseTts = ResourcesUtils.getString(R.string.hh_broadorder_refuse_default_sub_title)
        }
        val strings = arrayListOf<Any>()
        strings.add(R.raw.hh_broadorder_refuse_succeed)
        if (!StringUtils.isEmpty(refuseTts)) {
            strings.add(refuseTts)
        }
        // The spoken text is the server tts when it is non-empty, else the default refuse subtitle
        // string.
        TtsPlayer.getInstance().play(
                refuseTts,
                3
        )
    }
}
