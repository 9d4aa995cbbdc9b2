/*
 * Shows the screen where the user re-enters their password to confirm logging out. The host
 * activity must implement OnLogoutModuleListener: onAttach throws otherwise, and back and confirm
 * clicks are routed to that listener. The user shown comes from the arguments bundle filled by
 * newInstance and supplies the avatar, the nickname and a link to the personal center. The confirm
 * button enables only once the password callback reports 6 or more. The eye icon toggles masking.
 * onDetach drops the listener, so clicks arriving after detach do nothing.
 */
package com.melnevel.globalapp.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import coil.load

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.databinding.FragmentConfirmLogoutBinding
import com.melnevel.globalapp.loginandregister.activity.OnLogoutModuleListener
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.ClearableEditText

/**
 * 确认注销登录页面
 */
class ConfirmLogoutFragment : Fragment() {
    companion object {
        private const val USER_INFORMATION_ARG = "USER_INFORMATION_ARG"

        /**
         * Build instances through this factory so the serialized user travels in the arguments and
         * is read back in onCreateView.
         */
        fun newInstance(userInformation: UserInformation): ConfirmLogoutFragment {
            val fragment = ConfirmLogoutFragment()
            val bundle = Bundle()
            bundle.putSerializable(USER_INFORMATION_ARG, userInformation)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "ConfirmLogoutFragment"
    }

    /** 用户信息 */
    private var userInformation: UserInformation? = null

    /**
     * Inflated once per fragment instance, so later onCreateView calls return the same root view.
     */
    private val binding by lazy {
        FragmentConfirmLogoutBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails immediately rather than on the first
        // click.
        if (context is OnLogoutModuleListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnLogoutModuleListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A missing argument gives null, and then the avatar, name and click setup below are all
        // skipped.
        userInformation = arguments?.getSerializable(USER_INFORMATION_ARG) as UserInformation?

        binding.include.tvTitle.text = getString(R.string.account_password_confirmation)

        binding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        // 头像(有图片则显示)
        userInformation?.let { userInfo ->
            val userAvatarUrlStr =
                StringUtil.spliceAvatarUrl(Constants.API_HOST, userInfo.avatar)
            // The image is loaded only for a non-empty URL; otherwise the layout's default avatar
            // remains.
            if (userAvatarUrlStr != "") {
                binding.cvAvatar.load(userAvatarUrlStr)
            }
            binding.tvUserName.text = userInfo.nickName
            binding.rlUser.setOnClickListener {
                PersonalCenterActivity.jump(requireActivity(), userInfo.memberId)
            }
        }

        rlPassword = binding.rlPassword
        etPassword = binding.etPassword
        binding.etPassword.setOnTextChangedListener {
            // The button is re-evaluated on every change: a reported 5 disables it, while 6 or
            // more enables it.
            binding.btnConfirmLogout.isEnabled = it >= 6
        }

        // 密码可见性
        binding.ivPasswordVisibility.setOnClickListener {
            // isPwdOpenEye starts false, so the first tap reveals the password and the next one
            // masks it again.
            if (isPwdOpenEye) {
                isPwdOpenEye = false
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_invisible)
            } else {
                isPwdOpenEye = true
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivPasswordVisibility.setImageResource(R.mipmap.icon_password_visible)
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.etPassword.setSelection(binding.etPassword.text!!.length)
        }

        // 点击确认注销
        binding.btnConfirmLogout.setOnClickListener {
            // Surrounding whitespace is trimmed before the password is handed to the host.
            listener?.onConfirmLogoutButtonClicked(binding.etPassword.text?.trim().toString())
        }

        return binding.root
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rlPassword: RelativeLayout

    private var etPassword: ClearableEditText? = null

    private var isPwdOpenEye = false

    private var listener: OnLogoutModuleListener? = null

    override fun onDetach() {
        super.onDetach()
        // Released so the fragment keeps no reference to the detached activity.
        listener = null
    }
}
