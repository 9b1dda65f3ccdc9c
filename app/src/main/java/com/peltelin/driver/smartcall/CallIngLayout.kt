/*
 * Shows a smart call as an incoming card, then an in-call view with a running mm:ss timer, then a
 * finish view. initAcceptView must run first, and accept and hang-off taps go through refresh,
 * which swaps in the in-call layout, plays a text prompt or reports a status through
 * SmartCallingBiz. When in-call voice playback ends with a nonzero result, onCallFinish shows the
 * finish view and notifies the listener three seconds later. mIsInterruptFinished is shared with
 * answerCall's playback callback so an accepted or declined call is not also reported as
 * unanswered, and clear cancels both scheduled runnables.
 */
package com.peltelin.driver.smartcall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.didi.sdk.business.api.DownloadPriority
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.msg_audio_player.MsgAudioPlayer
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.R
import java.io.Serializable

/**
 * The view fields stay null until initAcceptView or initView look them up, and every use goes
 * through a safe call, so calling methods out of order skips the view updates instead of throwing.
 */
class CallIngLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null as AttributeSet?,
    defStyleAttr: Int = 0,
    private val securityCallEntity: SecurityCallEntity? = null
) : FrameLayout(context, attrs, defStyleAttr), ICallIngInterface {
    private var acceptIv: LottieAnimationView? = null
    private var callAcceptHangOffIv: ImageView? = null
    private var callAcceptTimeTv: TextView? = null
    private var callContentTv: TextView? = null
    private var callFinishContent: ConstraintLayout? = null
    private var callTitleTv: TextView? = null
    private var callingContent: ConstraintLayout? = null
    /**
     * Last timer text shown, kept so onCallFinish can copy the elapsed time into the finish view.
     */
    private var cruStr = ""
    /**
     * Seconds value for the next tick; starting at 1 makes the first text shown "00:01".
     */
    private var currentSec = 1
    private var mAnswerClickListener: ICallIngInterface.OnAnswerClickListener? = null
    /**
     * Set true once the call is accepted or declined, or through setInterruptFinished; while true,
     * the end of answerCall's playback no longer reports NONE_ACCEPT or notifies.
     */
    var mIsInterruptFinished = false
    var mNotifyListener: ICallIngInterface.OnNotifyListener? = null

    private val mCountRunnable = object : Runnable {
        override fun run() {
            // Builds zero-padded mm:ss, e.g. currentSec 75 gives min 1 and sec 15, so "01:15";
            // minutes above 99 print with all their digits, such as "100:00".
            val min = currentSec / 60
            val sec = currentSec % 60
            val result = StringBuilder()
            if (min < 10) {
                result.append("0$min")
            } else {
                result.append(min.toString())
            }
            result.append(":")
            if (sec < 10) {
                result.append("0$sec")
            } else {
                result.append(sec.toString())
            }
            callAcceptTimeTv?.text = result
            cruStr = result.toString()
            // Reposts itself one second later, so the timer keeps ticking until clear cancels it.
            currentSec++
            Schedulers.executeOnMainThreadDelay(this, 1000L)
        }
    }

    /**
     * Posted by onCallFinish with a delay, and cancelled in clear so a cleared layout does not
     * notify.
     */
    private val mCallFinishRunnable: Runnable = object : Runnable {
        override fun run() {
            mNotifyListener?.onNotify()
        }
    }
    private var mainView: FrameLayout? = null
    private var hangOffIv: ImageView? = null

    override fun setOnAnswerClickListener(listener: ICallIngInterface.OnAnswerClickListener) {
        mAnswerClickListener = listener
    }

    override fun setOnNotifyListener(listener: ICallIngInterface.OnNotifyListener) {
        mNotifyListener = listener
    }

    override fun initAcceptView() {
        OmegaTracker.getInstance().trackEvent(
            "hh_triphistory_call_sw",
            mapOf(
                "order_id" to securityCallEntity?.orderId,
                "is_trip" to if (OrderServingService.getInstance().isServing()) 1 else 0
            )
        )
        // A clickable layout consumes taps, so they do not fall through to views beneath the card.
        isClickable = true
        // With this as root and attached, inflate returns the root, so mainView refers to this
        // layout itself and later removeAllViews calls on it empty the whole layout.
        mainView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_call_card, this) as FrameLayout
        val mRootView: View? = mainView
        if (mRootView != null) {
            callAcceptHangOffIv = mRootView.findViewById<View>(R.id.iv_call_hang_off) as ImageView?
            acceptIv = mRootView.findViewById<View>(R.id.iv_call_accept) as LottieAnimationView?
            callTitleTv = mRootView.findViewById(R.id.tv_call_title)
            callContentTv = mRootView.findViewById(R.id.tv_call_content)
            callTitleTv?.text = securityCallEntity?.title
            callContentTv?.text = securityCallEntity?.content
            playCallAnimation()
            acceptIv?.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // refresh(1) replaces this card with the in-call layout before the click is
                    // tracked with btn 1.
                    refresh(1)
                    callCKTrack(ACCEPT_CALL_KEY)
                }

            })
            callAcceptHangOffIv?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // Disabling the button first ignores further taps, so the decline prompt and
                    // status upload happen once.
                    callAcceptHangOffIv?.isClickable = false
                    refresh(2)
                    callCKTrack(HANG_OFF_KEY)
                }

            })
        }
    }

    /**
     * isAccept is sent as the btn value: ACCEPT_CALL_KEY (1) for accept, HANG_OFF_KEY (0) for hang
     * off.
     */
    private fun callCKTrack(isAccept: Int) {
        OmegaTracker.getInstance().trackEvent(
            "hh_triphistory_call_ck",
            mapOf(
                "order_id" to securityCallEntity?.orderId,
                "btn" to isAccept,
                "is_trip" to if (OrderServingService.getInstance().isServing()) 1 else 0
            )
        )
    }

    /**
     * Plays the incoming call audio from the passed entity's audioUrl; that parameter shadows the
     * constructor's entity here and in the callback, and the status falls back to 4 when
     * resolveStatus yields null.
     */
    override fun answerCall(securityCallEntity: SecurityCallEntity) {
        TtsPlayer.getInstance().stop()
        val voiceUrl = securityCallEntity.audioUrl
        TtsPlayer.getInstance().play(
            MsgAudioPlayer.getInstance().fetchAudio(voiceUrl),
            SmartCallManager.getInstance().resolveStatus(securityCallEntity.status) ?: 4,
            object : DownloadPriority.Callback {
                override fun onStart(result: Int) {
                }

                override fun onProgress(result: Int) {
                }

                // Errors are handled as finishes with the same code.
                override fun onError(result: Int) {
                    onFinish(result)
                }

                override fun onFinish(result: Int) {
                    // A nonzero end result while the call was neither accepted nor declined counts
                    // as unanswered: NONE_ACCEPT is uploaded and the listener is told to close the
                    // card; result 0 does nothing.
                    if (!mIsInterruptFinished && result != 0) {
                        SmartCallingBiz.uploadCallStatus(
                            securityCallEntity.callId, securityCallEntity.callType,
                            CallStatus.Status.NONE_ACCEPT.getCode(), securityCallEntity.orderId, null
                        )
                        mNotifyListener?.onNotify()
                    }
                }
            })
    }

    /**
     * Looks up views in the freshly inflated in-call layout, so it must run after initView
     * inflates it.
     */
    private fun handlerInit() {
        callAcceptTimeTv = mainView?.findViewById(R.id.tv_call_times)
        hangOffIv = mainView?.findViewById<View>(R.id.iv_calling_hang_off) as ImageView?
        hangOffIv?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Disabled first so the mid-call hang-up runs once.
                hangOffIv?.isClickable = false
                refresh(3)
            }

        })
    }

    override fun getView(): View {
        return this@CallIngLayout
    }

    /**
     * Plays the middle text and reports CLICK_TO_HANGOF_MIDDLE; it does not itself stop the timer
     * or show the finish view.
     */
    private fun hangUpCallMiddle() {
        TtsPlayer.getInstance().stop()
        TtsPlayer.getInstance().playText(securityCallEntity?.middleText,
            SmartCallManager.getInstance().resolveStatus(securityCallEntity?.status) ?: 4)
        SmartCallingBiz.uploadCallStatus(
            securityCallEntity?.callId, securityCallEntity?.callType,
            CallStatus.Status.CLICK_TO_HANGOF_MIDDLE.getCode(), securityCallEntity?.orderId, null
        )
    }

    private fun playCallAnimation() {
        acceptIv?.cancelAnimation()
        acceptIv?.setImageAssetsFolder("smart_call/")
        acceptIv?.setAnimation("hh_smartcall_security_call_animation.json")
        // Int.MAX_VALUE repeats keep the accept animation looping until rejectUpCall or initView
        // cancels it.
        acceptIv?.setRepeatCount(Int.MAX_VALUE)
        acceptIv?.playAnimation()
    }

    private fun rejectUpCall() {
        TtsPlayer.getInstance().stop()
        // Set before notifying so answerCall's callback, if its audio ends afterwards, does not
        // also report NONE_ACCEPT.
        mIsInterruptFinished = true
        acceptIv?.isClickable = false
        acceptIv?.cancelAnimation()
        TtsPlayer.getInstance().playText(securityCallEntity?.hangOffText,
            SmartCallManager.getInstance().resolveStatus(securityCallEntity?.status) ?: 4)
        // The listener is notified right away, before the status upload, unlike accepted calls,
        // which wait for onCallFinish.
        mNotifyListener?.onNotify()
        SmartCallingBiz.uploadCallStatus(
            securityCallEntity?.callId, securityCallEntity?.callType,
            CallStatus.Status.CLICK_TO_HANGOF.getCode(), securityCallEntity?.orderId, null
        )
    }

    /**
     * Runs from initView's playback callback; shows the last timer text cruStr on the finish view
     * and schedules mCallFinishRunnable to notify the listener after 3000 ms.
     */
    override fun onCallFinish() {
        callingContent?.visibility = GONE
        callFinishContent?.visibility = VISIBLE
        mAnswerClickListener?.onCallFinished()
        val view = callFinishContent?.findViewById<TextView>(R.id.tv_finish_call_time)
        view?.text = cruStr
        Schedulers.executeOnMainThreadDelay(mCallFinishRunnable, 3000L)
    }


    /**
     * State 1 accepts and 2 declines from the incoming card, 3 hangs up during the call; any other
     * value does nothing.
     */
    override fun refresh(state: Int) {
        when (state) {
            1 -> initView()
            2 -> rejectUpCall()
            3 -> hangUpCallMiddle()
        }
    }

    override fun clear() {
        // mainView is this layout, so this empties and hides the whole view; the cancels stop the
        // timer and any pending finish notification.
        mainView?.removeAllViews()
        mainView?.visibility = GONE
        Schedulers.cancel(mCountRunnable)
        Schedulers.cancel(mCallFinishRunnable)
    }

    override fun setInterruptFinished(isFinished: Boolean) {
        mIsInterruptFinished = isFinished
    }

    /**
     * Order matters: incoming audio is stopped and the card's children removed before the in-call
     * layout is inflated into this, and handlerInit needs that new layout.
     */
    private fun initView() {
        TtsPlayer.getInstance().stop()
        mainView?.removeAllViews()
        acceptIv?.cancelAnimation()
        mainView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_calling, this) as FrameLayout
        callingContent = mainView?.findViewById(R.id.cl_call_content)
        callFinishContent = mainView?.findViewById(R.id.ll_call_finish)
        handlerInit()
        Schedulers.executeOnMainThread(mCountRunnable)
        mAnswerClickListener?.onCallShown()
        // Marks the call as accepted so answerCall's pending callback cannot report it as
        // unanswered.
        mIsInterruptFinished = true
        // Remote voice is fetched as audio bytes, anything else is passed through as is
        var voicePlayContent: Serializable? = securityCallEntity?.voiceUrl
        if (voicePlayContent is String) {
            if (voicePlayContent.startsWith("http")) {
                voicePlayContent = MsgAudioPlayer.getInstance().fetchAudio(voicePlayContent)
            }
        }
        TtsPlayer.getInstance().play(voicePlayContent,
            SmartCallManager.getInstance().resolveStatus(securityCallEntity?.status) ?: 4,
            object : DownloadPriority.Callback {
                override fun onStart(result: Int) {
                }

                override fun onProgress(result: Int) {
                }

                override fun onError(result: Int) {
                    onFinish(result)
                }

                override fun onFinish(result: Int) {
                    // Only a nonzero end result finishes the call; result 0 leaves the in-call
                    // view and timer running.
                    if (result != 0) {
                        onCallFinish()
                    }
                }
            })
        // ACCEPT_FINISH is uploaded right after playback is requested, without waiting for it to
        // end.
        SmartCallingBiz.uploadCallStatus(
            securityCallEntity?.callId, securityCallEntity?.callType,
            CallStatus.Status.ACCEPT_FINISH.getCode(), securityCallEntity?.orderId, null
        )
    }

    companion object {
        /**
         * Values sent as btn in the click tracking event.
         */
        const val ACCEPT_CALL_KEY = 1
        const val HANG_OFF_KEY = 0
    }

}
