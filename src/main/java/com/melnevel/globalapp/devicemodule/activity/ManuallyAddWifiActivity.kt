package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.databinding.ActivityManuallyAddWifiBinding

/**
 * Adds a network the device did not list: network name and password. Connect returns both in the
 * "ssid" and "password" extras with RESULT_CODE_SUCCESS (6, as WifiSettingActivity checks); back
 * returns RESULT_CODE_CANCEL.
 */
class ManuallyAddWifiActivity : BaseActivity() {
    private val binding: ActivityManuallyAddWifiBinding by lazy {
        ActivityManuallyAddWifiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.add_network_manually)
        // The layout is a bare column; the fields are added here.
        val column = binding.root as LinearLayout
        val pad = (16 * resources.displayMetrics.density).toInt()
        column.setPadding(pad, pad, pad, pad)
        val etSsid = EditText(this).apply {
            hint = getString(R.string.wifi_network_name)
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val etPassword = EditText(this).apply {
            hint = getString(R.string.wifi_password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val btnConnect = Button(this).apply {
            text = getString(R.string.connect)
            isEnabled = false
        }
        val lp = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        column.addView(etSsid, lp())
        column.addView(etPassword, lp())
        column.addView(btnConnect, lp())
        // Same rule as the password page: a name and at least 8 password characters.
        val check = { btnConnect.isEnabled = etSsid.text.isNotBlank() && etPassword.text.length >= 8 }
        etSsid.doAfterTextChanged { check() }
        etPassword.doAfterTextChanged { check() }
        btnConnect.setOnClickListener {
            setResult(
                RESULT_CODE_SUCCESS,
                Intent().putExtra("ssid", etSsid.text.toString()).putExtra("password", etPassword.text.toString())
            )
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CODE_CANCEL, Intent())
        finish()
    }

    companion object {
        const val RESULT_CODE_CANCEL = -2
        const val RESULT_CODE_SUCCESS = 6
    }
}
