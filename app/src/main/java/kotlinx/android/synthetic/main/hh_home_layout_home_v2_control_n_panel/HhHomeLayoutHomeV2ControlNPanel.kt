// The accessors kotlin-android-extensions would generate for the views of hh_home_layout_home_v2_control_n_panel.
package kotlinx.android.synthetic.main.hh_home_layout_home_v2_control_n_panel

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.home.R

val View.home_v2_btn_text: TextView get() = findViewById<TextView>(R.id.home_v2_btn_text)!!
val View.home_v2_btn_sub_text: TextView get() = findViewById<TextView>(R.id.home_v2_btn_sub_text)!!
val View.home_v2_btn_bg_view: View get() = findViewById<View>(R.id.home_v2_btn_bg_view)!!
