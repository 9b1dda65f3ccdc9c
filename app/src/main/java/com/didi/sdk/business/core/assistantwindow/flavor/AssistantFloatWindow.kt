package com.didi.sdk.business.core.assistantwindow.flavor

import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindow
import com.peltelin.driver.R

/** The assistant (guard) icon floating over other apps, sized and placed as FlavorAssistantWindow says. */
class AssistantFloatWindow : AssistantWindow {
    private val context get() = ContextProviderService.getInstance().appContext
    private val windowManager get() = context.getSystemService(WindowManager::class.java)
    private val listeners = mutableListOf<AssistantWindow.AssistantWindowListener>()
    private var view: View? = null
    private val params = WindowManager.LayoutParams(
        0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }

    override fun canShow() = Settings.canDrawOverlays(context)

    override fun addListener(listener: AssistantWindow.AssistantWindowListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun removeListener(listener: AssistantWindow.AssistantWindowListener) {
        listeners.remove(listener)
    }

    override fun bindListener(listener: AssistantWindow.AssistantWindowListener) = addListener(listener)

    override fun show() {
        if (!canShow()) return
        val shown = view ?: ImageView(context).apply { setImageResource(R.drawable.ic_launcher) }.also {
            reset()
            windowManager.addView(it, params)
            view = it
        }
        shown.visibility = View.VISIBLE
    }

    override fun hide() {
        view?.visibility = View.GONE
    }

    /** Back to the default place and size. */
    override fun reset() {
        params.width = FlavorAssistantWindow.getFloatViewWidth(context)
        params.height = FlavorAssistantWindow.getFloatViewHeight(context)
        params.x = FlavorAssistantWindow.defaultGuardIconX
        params.y = FlavorAssistantWindow.defaultGuardIconY
        view?.let { windowManager.updateViewLayout(it, params) }
    }

    override fun release() {
        view?.let { windowManager.removeView(it) }
        view = null
    }

    override fun isAttached() = view?.isAttachedToWindow == true

    override fun isVisible() = isAttached && view?.visibility == View.VISIBLE

    override fun isInteractive() = isVisible
}
