/*
 * Hosts the speed zone settings screen as a Compose view inside a UserInfoActivity. It casts its
 * activity to that type to get the view model, to save and to show dialogs. Unsaved state lives in
 * isEdited, a Compose state that showing the keyboard sets, a successful save clears, and back()
 * checks before leaving. The host context must implement UserInfoInterface, which onAttach
 * enforces and through which back navigation is reported. userInformationViewModel is assigned
 * only in onCreateView, so it must not be read before the view is created.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoInterface
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.keyboard.KeyboardVisibilityHelper

class UserSpeedZoneSettingFragment : androidx.fragment.app.Fragment() {
    companion object {
        const val TAG = "UserSpeedZoneSettingFragment"
        fun newInstance(): UserSpeedZoneSettingFragment = UserSpeedZoneSettingFragment()
    }

    private var listener: UserInfoInterface? = null

    internal lateinit var userInformationViewModel: UserInformationViewModel
    internal var isEdited by mutableStateOf(false)
    /**
     * Tracks whether the keyboard is hidden; when it becomes true, the composition clears focus so
     * text fields lose their cursor.
     */
    private var isKeyboardHide by mutableStateOf(true)

    internal suspend fun saveUserInfoToServer(): Boolean = (activity as UserInfoActivity).saveUserInfoToServer()

    /**
     * Confirming discards the edits by reloading user info and zone settings in the activity, then
     * navigates back.
     */
    private fun showNoSaveDialog() {
        (activity as UserInfoActivity).showPromptDialog(
            content = getString(R.string.any_unsaved_lost),
            onConfirm = {
                (activity as UserInfoActivity).refreshUserInfoAndZoneSetting()
                listener?.onBackClicked()
            }
        )
    }

    /**
     * With unsaved edits, going back asks for confirmation first instead of leaving at once.
     */
    fun back() {
        if (isEdited) {
            showNoSaveDialog()
            return
        }
        listener?.onBackClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is UserInfoInterface) {
            context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                val focusManager = LocalFocusManager.current
                // Keyed on isKeyboardHide, so the effect reruns each time visibility flips, and
                // only the hidden case clears focus.
                LaunchedEffect(isKeyboardHide) {
                    if (isKeyboardHide) focusManager.clearFocus()
                }

                QiWuTheme {
                    UserSpeedZoneSettingContent(
                        fragment = this@UserSpeedZoneSettingFragment,
                        view = this
                    )
                }
            }
        }
    }

    /**
     * After detach, back() and the dialog's confirm callback no longer reach the host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Showing the keyboard marks the settings as edited; hiding it clears focus
        KeyboardVisibilityHelper(view) { isKeyboardVisible ->
            if (isKeyboardVisible) isEdited = true
            isKeyboardHide = !isKeyboardVisible
            LogUtils.d("isKeyboardVisible = $isKeyboardVisible")
        }
    }
}
