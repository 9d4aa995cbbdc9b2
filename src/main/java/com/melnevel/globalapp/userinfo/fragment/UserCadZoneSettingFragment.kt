/*
 * Hosts a Compose screen for cadence zone settings inside UserInfoActivity, and tracks whether the
 * user has unsaved edits. onAttach stores the host as the back-navigation listener. onCreateView
 * takes the view model from the activity and builds the Compose content, and onViewCreated then
 * watches keyboard visibility. Showing the keyboard marks the screen as edited. That flag enables
 * the save action and makes back() ask before discarding changes.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoInterface
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.keyboard.KeyboardVisibilityHelper
import com.melnevel.ui.theme.kThemeColorLight
import kotlinx.coroutines.launch

/**
 * 踏频区间设置
 */
class UserCadZoneSettingFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so after detach every back path does nothing.
     */
    private var listener: UserInfoInterface? = null

    internal lateinit var userInformationViewModel: UserInformationViewModel

    /**
     * Compose state: becomes true when the keyboard appears and false only after a save reports
     * success. It drives the save button and the back prompt.
     */
    internal var isEdited by mutableStateOf(false)

    /**
     * Starts true and is written only from the keyboard callback; a change to it re-runs the
     * focus-clearing effect.
     */
    internal var isKeyboardHide by mutableStateOf(true)
        private set

    /**
     * The cast throws if the host activity is not UserInfoActivity.
     */
    internal suspend fun saveUserInfoToServer(): Boolean = (activity as UserInfoActivity).saveUserInfoToServer()

    /**
     * Confirming reloads user info and zone settings through the activity, which drops local
     * edits, before navigating back.
     */
    private fun showNoSaveDialog() {
        (activity as UserInfoActivity).showPromptDialog(content = getString(R.string.any_unsaved_lost),
            onConfirm = {
                (activity as UserInfoActivity).refreshUserInfoAndZoneSetting()
                listener?.onBackClicked()
            })
    }

    /**
     * With no edits, back() leaves at once. With edits, it leaves only after the dialog is
     * confirmed.
     */
    fun back() {
        if (isEdited) {
            showNoSaveDialog()
        } else {
            listener?.onBackClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned before the Compose content is built, which receives this fragment.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                val focusManager = LocalFocusManager.current
                // Drop focus from input fields once the soft keyboard is hidden
                LaunchedEffect(isKeyboardHide) {
                    if (isKeyboardHide) focusManager.clearFocus()
                }
                QiWuTheme {
                    CadZoneSettingContent(fragment = this@UserCadZoneSettingFragment, view = this)()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opening the keyboard counts as an edit even when no value changes.
        KeyboardVisibilityHelper(view) { isKeyboardVisible ->
            if (isKeyboardVisible) isEdited = true
            isKeyboardHide = !isKeyboardVisible
            LogUtils.d("isKeyboardVisible = $isKeyboardVisible")
        }
    }

    companion object {

        fun newInstance(): UserCadZoneSettingFragment {
            return UserCadZoneSettingFragment()
        }

        const val TAG = "UserCadZoneSettingFragment"
    }

    @Composable
    internal fun RowScope.TitleBarActions() {
        val scope = lifecycleScope
        // The save runs in the fragment's lifecycle scope. A false result keeps isEdited true, so
        // the button stays enabled for a retry.
        TextButton(
            onClick = {
            scope.launch {
                val result = saveUserInfoToServer()
                if (result) isEdited = false
            }
        }, enabled = isEdited) {
            Text(
                text = stringResource(id = R.string.save),
                color = if (isEdited) kThemeColorLight
                else kThemeColorLight.copy(alpha = 0.5f),
                fontSize = 15.sp
            )
        }
    }


}
