package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** Shows a picture url, or plays a lottie animation when the url is a lottie json. */
class LottieSupportNetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    fun load(url: String?) {
        if (url.isNullOrEmpty()) return
        if (url.endsWith(".json")) {
            setAnimationFromUrl(url)
            playAnimation()
        } else {
            NetImageView.loadImage(this, url)
        }
    }
}
