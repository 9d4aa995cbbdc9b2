/*
 * Hosts a Compose screen for editing the user's FTP and seven power-zone lower bounds, all held in
 * the activity's UserInformationViewModel. The zone properties read and write that view model
 * directly. onCreateView converts each bound into a fraction of FTP and hands these, as Compose
 * state, to PwrZoneSettingContent. Keyboard-visibility callbacks mark the screen as edited and
 * drive focus clearing. back() asks for confirmation before edits are lost. The view model must be
 * assigned in onCreateView before any zone property or ftp is read.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoInterface
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.keyboard.KeyboardVisibilityHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserPwrZoneSettingFragment : Fragment() {
    internal var listener: UserInfoInterface? = null
    internal lateinit var userInformationViewModel: UserInformationViewModel
    /**
     * Starts true and is cleared by a coroutine 500 ms after onViewCreated.
     */
    internal var isFirstRegistration = true
    /**
     * Compose state, so UI reading it recomposes when it changes; set true once the keyboard
     * appears and read by back() to decide whether to prompt.
     */
    internal var isEdited by mutableStateOf(false)

    /**
     * Throws NullPointerException if userInfoBean has no value yet.
     */
    internal val ftp get() = userInformationViewModel.userInfoBean.value!!.ftp

    /**
     * Each zone property forwards to the matching view-model value; the getter's !! throws if that
     * value was never set, and the setter writes straight into the shared view model.
     */
    internal var powerZone1Low
        get() = userInformationViewModel.powerZone1Low.value!!
        set(value) {
            userInformationViewModel.powerZone1Low.value = value
        }

    internal var powerZone2Low
        get() = userInformationViewModel.powerZone2Low.value!!
        set(value) {
            userInformationViewModel.powerZone2Low.value = value
        }

    internal var powerZone3Low
        get() = userInformationViewModel.powerZone3Low.value!!
        set(value) {
            userInformationViewModel.powerZone3Low.value = value
        }

    internal var powerZone4Low
        get() = userInformationViewModel.powerZone4Low.value!!
        set(value) {
            userInformationViewModel.powerZone4Low.value = value
        }

    internal var powerZone5Low
        get() = userInformationViewModel.powerZone5Low.value!!
        set(value) {
            userInformationViewModel.powerZone5Low.value = value
        }

    internal var powerZone6Low
        get() = userInformationViewModel.powerZone6Low.value!!
        set(value) {
            userInformationViewModel.powerZone6Low.value = value
        }

    internal var powerZone7Low
        get() = userInformationViewModel.powerZone7Low.value!!
        set(value) {
            userInformationViewModel.powerZone7Low.value = value
        }

    internal var isKeyboardHide by mutableStateOf(true)

    /**
     * Suspends and delegates to the hosting activity, so the host must be a UserInfoActivity or
     * the cast throws.
     */
    internal suspend fun saveUserInfoToServer() =
        (activity as UserInfoActivity).saveUserInfoToServer()

    /**
     * Confirming the prompt runs NoSaveDialogAction against this fragment.
     */
    private fun showNoSaveDialog() = (activity as UserInfoActivity).showPromptDialog(
        content = getString(R.string.any_unsaved_lost),
        onConfirm = { NoSaveDialogAction(this@UserPwrZoneSettingFragment).run() }
    )

    /**
     * Shows the unsaved-changes prompt if anything was edited; otherwise tells the listener
     * directly, which does nothing after onDetach has cleared it.
     */
    fun back() {
        lifecycleScope.launch {
            if (isEdited) {
                showNoSaveDialog()
            } else {
                listener?.onBackClicked()
            }
        }
    }

    companion object {
        fun newInstance() = UserPwrZoneSettingFragment()
        const val TAG = "UserPwrZoneSettingFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive back events.
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before the log below and the Compose content, since every zone property and
        // ftp dereference this view model.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()

        LogUtils.d(
            "功率区间-> $powerZone1Low, $powerZone2Low, $powerZone3Low, $powerZone4Low, " +
                    "$powerZone5Low, $powerZone6Low, $powerZone7Low"
        )

        return ComposeView(requireContext()).apply {
            setContent {
                val focusManager = LocalFocusManager.current
                // Keyed on isKeyboardHide, so the effect restarts each time keyboard visibility
                // flips.
                LaunchedEffect(isKeyboardHide) { clearFocusIfKeyboardHidden(this@UserPwrZoneSettingFragment, focusManager) }
                // remember computes each starting fraction only once for this composition, e.g. a
                // zone-7 bound of 300 with an FTP of 200 starts at 1.5.
                val zone7Percent = remember { mutableStateOf(powerZone7Low.toDouble() / ftp) }
                val zone6Percent = remember { mutableStateOf(powerZone6Low.toDouble() / ftp) }
                val zone5Percent = remember { mutableStateOf(powerZone5Low.toDouble() / ftp) }
                val zone4Percent = remember { mutableStateOf(powerZone4Low.toDouble() / ftp) }
                val zone3Percent = remember { mutableStateOf(powerZone3Low.toDouble() / ftp) }
                val zone2Percent = remember { mutableStateOf(powerZone2Low.toDouble() / ftp) }
                val zone1Percent = remember { mutableStateOf(powerZone1Low.toDouble() / ftp) }
                val ftpState = remember { mutableStateOf(ftp) }
                QiWuTheme {
                    // Builds the content object with the fragment, the FTP state, the seven
                    // fraction states and the ComposeView itself, then invokes it to emit the UI.
                    PwrZoneSettingContent(
                        this@UserPwrZoneSettingFragment,
                        ftpState,
                        zone1Percent,
                        zone2Percent,
                        zone3Percent,
                        zone4Percent,
                        zone5Percent,
                        zone6Percent,
                        zone7Percent,
                        this@apply
                    )()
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

        // Tied to lifecycleScope, so the flag is not cleared if the fragment is destroyed within
        // the delay.
        lifecycleScope.launch {
            delay(500)
            isFirstRegistration = false
        }

        // Showing the keyboard marks the screen edited, and nothing in this class resets that;
        // every change also updates isKeyboardHide, which restarts the focus effect.
        KeyboardVisibilityHelper(view) { isKeyboardVisible ->
            if (isKeyboardVisible) {
                isEdited = true
            }
            isKeyboardHide = !isKeyboardVisible
            LogUtils.d("isKeyboardVisible = $isKeyboardVisible")
        }
    }
}
