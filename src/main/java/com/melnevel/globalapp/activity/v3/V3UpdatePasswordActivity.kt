/*
 * Screen that either changes an existing password or sets a first one, chosen by a flag read from
 * UserIdentity when the activity is created. onCreate calls init, initView, initDialog and
 * initEvent in that order. init reads the flag; initView uses it to pick the title and show or
 * hide the old-password row, then looks up the fields; initDialog creates the loading dialog;
 * initEvent attaches listeners to the views found earlier. The submit button passes the field
 * texts to modifyPassword, which checks them locally and then calls changePassword or setPassword
 * inside a lifecycleScope coroutine while the loading dialog is up.
 */
package com.melnevel.globalapp.activity.v3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityUpdatePasswordV3Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class V3UpdatePasswordActivity : BaseActivity() {
    private val binding by lazy {
        ActivityUpdatePasswordV3Binding.inflate(layoutInflater)
    }

    //是否已设置过密码
    private var hasPassword: Boolean = false

    /**
     * The input, button and eye-icon references stay null until initView assigns them. initEvent
     * must run after initView, or the ?. calls attach no listeners and the !! on the button
     * throws.
     */
    private var edt_pwd_old_update_password: ClearableEditText? = null// 旧密码输入框
    private var edt_pwd_new_update_password: ClearableEditText? = null
    private var edt_pwd_new2_update_password: ClearableEditText? = null
    private var btn_pwd_update_password: Button? = null

    private var ivOldPwdVisibility: ImageView? = null
    private var ivNewPwdVisibility: ImageView? = null
    private var ivConfirmPwdVisibility: ImageView? = null

    /**
     * Each flag records whether its field currently shows plain text. All start false, meaning
     * masked, and each eye-icon click flips its flag.
     */
    private var isOldPwdOpenEye = false
    private var isNewPwdOpenEye = false
    private var isConfirmPwdOpenEye = false

    private var userIdentity: UserIdentity? = null
    private var uidEncrypted: String = ""

    /**
     * Null until initDialog runs. modifyPassword dereferences it with !!, so it must not be called
     * before onCreate finishes.
     */
    var mLoadingDialog: LoadingDialog? = null
    /**
     * hasPassword is true only when userInformation is non-null and its hasPassword is exactly
     * true. Missing user information therefore puts the screen in set-password mode.
     */
    private fun init() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        hasPassword = userIdentity?.userInformation?.hasPassword == true
    }

    private fun initDialog() {
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    private fun initEvent() {
        binding.include.llBack.setOnClickListener {
            SoftKeyboardUtil.hideSoftKeyboard(this)
            // finish is posted 100 ms later on the main looper rather than called directly, so the
            // keyboard-hide request is made before the activity closes.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 100)
        }

        // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod shows it
        // plainly. The icon is switched to match the new state.
        ivOldPwdVisibility?.setOnClickListener {
            if (isOldPwdOpenEye) {
                //隐藏
                isOldPwdOpenEye = false
                edt_pwd_old_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivOldPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                //显示
                isOldPwdOpenEye = true
                edt_pwd_old_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivOldPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            // Puts the cursor back at the end of the text after the transformation change. The !!
            // throws if the field's text is null.
            edt_pwd_old_update_password?.apply {
                setSelection(text?.length!!)
            }
        }

        // Same toggle as the old-password eye, applied to the new-password field and its own flag.
        ivNewPwdVisibility?.setOnClickListener {
            if (isNewPwdOpenEye) {
                //隐藏
                isNewPwdOpenEye = false
                edt_pwd_new_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivNewPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                //显示
                isNewPwdOpenEye = true
                edt_pwd_new_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivNewPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            edt_pwd_new_update_password?.apply {
                setSelection(text?.length!!)
            }
        }

        // Same toggle again, for the confirmation field.
        ivConfirmPwdVisibility?.setOnClickListener {
            if (isConfirmPwdOpenEye) {
                //隐藏
                isConfirmPwdOpenEye = false
                edt_pwd_new2_update_password?.transformationMethod = PasswordTransformationMethod.getInstance()
                ivConfirmPwdVisibility?.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                //显示
                isConfirmPwdOpenEye = true
                edt_pwd_new2_update_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivConfirmPwdVisibility?.setImageResource(R.mipmap.icon_password_visible)
            }
            edt_pwd_new2_update_password?.apply {
                setSelection(text?.length!!)
            }
        }

        btn_pwd_update_password!!.setOnClickListener {
            // In set mode oldPwd is null, so whatever the hidden old-password field holds is
            // ignored.
            val oldPwd: String? = if (hasPassword) {edt_pwd_old_update_password!!.text.toString()} else null
            val newPwd: String = edt_pwd_new_update_password!!.text.toString()
            val newPwd2: String = edt_pwd_new2_update_password!!.text.toString()
            modifyPassword(oldPwd, newPwd, newPwd2)
        }
    }

    private fun initView() {
        if (hasPassword) {
            binding.llOldPwd.visibility = View.VISIBLE
            binding.include.tvTitle.text = getString(R.string.modify_password)
        } else {
            binding.llOldPwd.visibility = View.GONE
            binding.include.tvTitle.text = getString(R.string.setting_password)
        }
        // Each cast is to a non-null type, so a missing view id makes the cast throw here instead
        // of leaving the field null.
        edt_pwd_old_update_password = findViewById<View>(R.id.edt_pwd_old_update_password) as ClearableEditText
        ivOldPwdVisibility = findViewById<View>(R.id.ivOldPasswordVisibility) as ImageView
        edt_pwd_new_update_password = findViewById<View>(R.id.edt_pwd_new_update_password) as ClearableEditText
        ivNewPwdVisibility = findViewById<View>(R.id.ivNewPasswordVisibility) as ImageView
        edt_pwd_new2_update_password = findViewById<View>(R.id.edt_pwd_new2_update_password) as ClearableEditText
        ivConfirmPwdVisibility = findViewById<View>(R.id.ivConfirmPasswordVisibility) as ImageView
        btn_pwd_update_password = findViewById<View>(R.id.btn_pwd_update_password) as Button
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast. Length is
     * counted in characters, 6 to 20 inclusive. Example: new "12345" fails on length (5 < 6). New
     * "123456" with confirm "123457" passes the length check and fails on mismatch.
     */
    private fun modifyPassword(oldPwd: String? = null, newPwd: String, newPwd2: String) {
        if (hasPassword && TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.please_enter_the_old_password))
            return
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.please_enter_a_new_password))
            return
        }
        if (newPwd.length < 6 || newPwd.length > 20) {
            showToast(getString(R.string.new_password_valid_length_6_20_digits))
            return
        }
        if (TextUtils.isEmpty(newPwd2)) {
            showToast(getString(R.string.please_enter_your_new_password_again))
            return
        }
        if (newPwd != newPwd2) {
            showToast(getString(R.string.inconsistent_entry_password))
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                mLoadingDialog!!.show()
            }
            try {
                val api = NewApiService.create()
                val listResponse: Response<NewCommonResponse>
                if (hasPassword) {
                    // oldPwd!! cannot throw here, because the first check in modifyPassword
                    // already returned when hasPassword was true and oldPwd was empty or null.
                    listResponse = api.changePassword(oldPwd!!, newPwd)
                } else {
                    listResponse = api.setPassword(newPwd)
                }
                // Success needs three things: an HTTP 2xx status, a non-null body, and data
                // exactly true. If data is false or null, or the body is missing, no toast is
                // shown and the screen stays open.
                if (listResponse.isSuccessful) {
                    val listBaseResponse = listResponse.body()
                    if (listBaseResponse != null) {
                        if (listBaseResponse?.data == true) {
                            val strSuccess = if (hasPassword) getString(R.string.password_reset_complete) else getString(R.string.set_success)
                            showToast(strSuccess)
                                finish()
                        }
                    }
                } else if (listResponse.code() == 403) {
                    val responseBody: ResponseBody? = listResponse.errorBody()
                    val reloginResponse = Gson().fromJson(responseBody?.string(), NewCommonResponse::class.java)
                    showToast(reloginResponse.message)
                } else {
                    // Any other non-2xx status gets the generic network-error toast.
                    showToast(getString(R.string.network_anomalies_please_try_again_later))
                }
            } catch (e: Exception) {
                // A failure dialog appears only when the shared network status is not Connected. A
                // null status is shown as NotConnect. Otherwise a generic error toast is shown.
                if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                    MaterialDialog(this@V3UpdatePasswordActivity).show {
                        message(res = (BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription())
                        positiveButton(R.string.ok) { dialog -> dialog.dismiss() }
                    }
                } else {
                    showToast(getString(R.string.network_anomalies_please_try_again_later))
                }
                e.printStackTrace()
            } finally {
                // Runs on every path, including after finish was called on success, so the loading
                // dialog is dismissed whenever it is still showing.
                withContext(Dispatchers.Main) {
                    if (null != mLoadingDialog) {
                        if (mLoadingDialog!!.isShowing()) {
                            mLoadingDialog!!.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * setContentView must come before initView, because the findViewById lookups need the inflated
     * binding root. init must come before initView so hasPassword is known when the title and the
     * old-password row are chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        initView()
        initDialog()
        initEvent()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
