package com.didi.sdk.business.core.modesettings

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError

/** The mode-settings page: the destination the orders lead toward, saved to the server; a failed refresh says why. */
class ModeSettingsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_mode_settings_activity)
        val destination = findViewById<EditText>(R.id.mode_settings_destination)
        val error = findViewById<TextView>(R.id.mode_settings_error)
        ModeSettings.getInstance().refreshResult.observe(this) { result ->
            error.text = if (result == 0) "" else ModeRefreshError.convertToMsg(result)
            if (result == 0) {
                destination.setText(ModeSettings.getInstance().config.destination)
            }
        }
        findViewById<TextView>(R.id.mode_settings_save).setOnClickListener {
            ModeSettings.getInstance().setDestination(destination.text.toString())
        }
        ModeSettings.getInstance().refresh()
    }

    companion object {
        const val EXTRA_SOURCE = "mode_open_source"
    }
}
