// The accessors kotlin-android-extensions would generate for the views of hh_home_layout_home_v2_bottom_btn.
package kotlinx.android.synthetic.main.hh_home_layout_home_v2_bottom_btn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.core.home.R

val View.home_v2_icon: ImageView get() = findViewById<ImageView>(R.id.home_v2_icon)!!
val View.home_v2_desc: TextView get() = findViewById<TextView>(R.id.home_v2_desc)!!
