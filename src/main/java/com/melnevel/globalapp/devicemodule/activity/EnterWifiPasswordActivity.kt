/*
 * Screen that asks for the Wi-Fi password of the SSID passed in the "ssid" extra and returns the
 * password to the caller as an activity result. onCreate reads the extra, puts the SSID in the
 * title, looks up the password field and then wires the listeners. Connect is enabled only for
 * passwords of at least 8 characters, and it finishes with RESULT_CODE_SUCCESS and a "password"
 * extra. Back, whether from the system button or the title bar, finishes with RESULT_CODE_CANCEL.
 * The eye icon switches the password field between masked and plain text.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.bigkoo.alertview.AlertView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.databinding.ActivityEnterWifiPasswordBinding
import com.melnevel.globalapp.uic.ClearableEditText

class EnterWifiPasswordActivity : BaseActivity() {
    private val binding: ActivityEnterWifiPasswordBinding by lazy {
        ActivityEnterWifiPasswordBinding.inflate(layoutInflater)
    }

    private var ssid: String? = null
    private var etPassword: ClearableEditText? = null
    private var isPwdOpenEye = false
    private var dialog: AlertView? = null

    companion object {
        /**
         * These custom result codes differ from Activity.RESULT_OK (-1) and RESULT_CANCELED (0),
         * so the caller has to compare against them.
         */
        const val RESULT_CODE_CANCEL = -2
        const val RESULT_CODE_SUCCESS = 6
    }

    override fun onBackPressed() {
        // The result has to be set before finish so that the cancel code reaches the caller.
        setResult(RESULT_CODE_CANCEL, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The order matters: init sets ssid before initView uses it for the title, and initView
        // assigns etPassword before initEvent dereferences it with !!.
        init()
        initView()
        initDialog()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun init() {
        ssid = intent.getStringExtra("ssid")
    }

    private fun initView() {
        binding.titleBar.tvTitle.text = ssid
        etPassword = findViewById<View>(R.id.et_password) as ClearableEditText
    }

    private fun initDialog() {
        dialog = (
            AlertView(
                ssid,
                getString(R.string.wrong_password_tip),
                null,
                arrayOf(getString(R.string.sure)),
                null,
                this@EnterWifiPasswordActivity,
                AlertView.Style.Alert,
            ) { _, _ -> }
        ).setCancelable(true)
    }

    private fun initEvent() {
        binding.titleBar.llBack.setOnClickListener {
            setResult(RESULT_CODE_CANCEL, Intent())
            finish()
        }
        binding.btnConnect.setOnClickListener {
            // This throws if initView has not assigned etPassword.
            val password = etPassword!!.text!!.toString()

            val intent = Intent()
            intent.putExtra("password", password)
            setResult(RESULT_CODE_SUCCESS, intent)
            finish()
        }

        etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable) {
                // For example, 7 characters keeps Connect disabled and 8 enables it; until the
                // first edit, the layout decides the button's state.
                binding.btnConnect.isEnabled = s.length >= 8
            }
        })

        binding.ivPasswordVisibility.setOnClickListener {
            // isPwdOpenEye tracks which mode is showing, and each tap switches both the
            // transformation method and the icon.
            if (isPwdOpenEye) {
                isPwdOpenEye = false

                etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()

                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isPwdOpenEye = true

                etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()

                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            etPassword?.setSelection(etPassword?.text!!.length)
        }
    }
}
