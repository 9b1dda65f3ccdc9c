/*
 * A home-screen header bar that handles taps on its personal-center and message-center buttons and
 * shows a guide bubble anchored to the message button. Bubble data arrives two ways: a
 * HomeViewModel LiveData observed while the view is attached, and EventBus TitleMsgGuidePopStatus
 * events that toggle the bubble. msgBubbleInfo keeps the last accepted data and titleMsgGuidePop
 * is created on the first accepted update, so show or hide events before that do nothing.
 * Visibility checks use the host fragment's view lifecycle when one is found, otherwise the
 * activity's.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.component.widgets.hundredtwentyydejbexd.TitleMsgGuidePop
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ScreenUtil
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.home.HomeViewModel
import com.peltelin.driver.home.model.NIndexMenuResponse
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeV2TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver,
    Observer<NIndexMenuResponse.Data.TitleMsgBtnBubble> {

    private var viewModel: HomeViewModel? = null
    private val lifecycleOwner: LifecycleOwner
    private var msgBubbleInfo: NIndexMenuResponse.Data.TitleMsgBtnBubble? = null
    private var titleMsgGuidePop: TitleMsgGuidePop? = null

    /**
     * Posted on the EventBus to toggle the bubble; a null event or isShow false hides it.
     */
    class TitleMsgGuidePopStatus(val isShow: Boolean)

    init {
        /**
         * ViewModelProvider(context) and the fallback cast to LifecycleOwner both need an
         * activity; any other context fails here with IllegalArgumentException.
         */
        require(context is FragmentActivity) { "The type of context must be FragmentActivity." }
        // 尝试查找所属Fragment
        val hostFragment = runCatching {
            FragmentManager.findFragment<Fragment>(this)
        }.getOrNull()?.also {
            LogService.getInstance().apply {
                info("HomeV2TitleView", "索引到所在Fragment：$it")
            }
        }
        this.lifecycleOwner = hostFragment?.viewLifecycleOwner ?: (context as LifecycleOwner)

        /**
         * viewModel is set only here, so logging in after construction never starts observing the
         * bubble LiveData.
         */
        if (DriverInfoService.getInstance().isLogin()) {
            this.viewModel = ViewModelProvider(context).get(HomeViewModel::class.java)
        }

        /**
         * Top padding equals the status bar height so the inflated content sits below it.
         */
        setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0)
        setBackgroundResource(R.drawable.hh_main_shape_bg_home_page_header)
        LayoutInflater.from(context)
            .inflate(R.layout.hh_home_layout_home_title_view, this, true)
        findViewById<LinearLayout>(R.id.personal_center_btn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.msg_center_btn).setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removals in onDetachedFromWindow so a detached view gets neither
        // LiveData nor EventBus updates.
        viewModel?.titleMsgBubble?.observe(lifecycleOwner, this)
        EventBus.getDefault().register(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only GONE hides the bubble; INVISIBLE leaves it showing, and changedView may be this
        // view or an ancestor.
        if (visibility == View.GONE) {
            hideTitleMsgGuidePop()
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onDetachedFromWindow() {
        viewModel?.titleMsgBubble?.removeObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onChanged(value: NIndexMenuResponse.Data.TitleMsgBtnBubble?) {
        updateBubble(value)
    }

    override fun onClick(v: View?) {
        // When logged out, either button shows the privacy protocol instead, before the
        // double-click check.
        if (DriverInfoService.getInstance().isLogin().not()) {
            PrivacyProtocolManager.show(context)
            return
        }
        // takeIf yields null on a fast repeat tap, so no branch matches and the click is ignored.
        when (v?.id?.takeIf { !DoubleClickUtil.isFastDoubleClick() }) {
            R.id.personal_center_btn -> {
                HomeTrackUtil.clickPersonalCenter()
                hideTitleMsgGuidePop()
                EventBus.getDefault().post(HomeView.ShowPersonalCenterMsg())
            }
            R.id.msg_center_btn -> {
                HomeTrackUtil.clickMsgCenter()
                context.startActivity(Intent().setClassName(context, "com.peltelin.driver.msg.msgbox.MsgBoxActivity"))
                // The red dot is hidden locally as soon as the message box is opened.
                findViewById<HomeMsgRedDotView>(R.id.msg_tips_dot_view).visibility = View.INVISIBLE
            }
        }
    }

    fun updateBubble(info: NIndexMenuResponse.Data.TitleMsgBtnBubble?) {
        // Below STARTED the update is dropped without being stored, so a later show event reuses
        // the previous msgBubbleInfo.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            LogService.getInstance()
                .warn("HomeV2TitleView", "取消展示首页TitleBar气泡（页面不可见）")
            return
        }
        msgBubbleInfo = info
        // Created once and anchored to the message button; later updates reuse it.
        if (null == titleMsgGuidePop) {
            titleMsgGuidePop =
                TitleMsgGuidePop(findViewById(R.id.msg_center_btn))
        }
        showTitleMsgGuidePop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPopStatusChanged(event: TitleMsgGuidePopStatus?) {
        if (event?.isShow == true) {
            showTitleMsgGuidePop()
        } else {
            hideTitleMsgGuidePop()
        }
    }

    private fun showTitleMsgGuidePop() {
        val text = msgBubbleInfo?.bubbleText
        val url = msgBubbleInfo?.imageUrl
        // Both bubble text and image URL must be non-empty to show; jumpUrl may be empty,
        // otherwise the bubble is hidden.
        if (!text.isNullOrEmpty() && !url.isNullOrEmpty()) {
            titleMsgGuidePop?.show(
                url,
                msgBubbleInfo?.jumpUrl.orEmpty(),
                text,
                x = 0,
                y = -42
            )
        } else {
            hideTitleMsgGuidePop()
        }
    }

    private fun hideTitleMsgGuidePop() {
        titleMsgGuidePop?.hide()
    }
}
