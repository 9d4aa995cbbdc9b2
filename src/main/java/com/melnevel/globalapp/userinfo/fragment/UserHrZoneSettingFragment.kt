/*
 * Builds a Compose screen for editing heart-rate zones and ties it to the host activity's view
 * model and navigation callbacks. onAttach keeps the host as the back listener. onCreateView then
 * takes the view model from the activity and turns the stored zone bounds into fractions of max,
 * reserve or lactate-threshold heart rate as Compose states for hrZoneContent. Keyboard visibility
 * drives two Compose-backed flags: showing the keyboard marks the screen edited, and hiding it
 * clears focus and resets that flag. back() reads the flag to choose between the unsaved-changes
 * prompt and leaving directly. The calculation picker writes the chosen mode index into both the
 * view model and the user bean.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoInterface
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.keyboard.KeyboardVisibilityHelper
import kotlin.math.ceil

/**
 * Needs a host that is a UserInfoActivity implementing UserInfoInterface, because onAttach checks
 * the interface and several methods cast activity to UserInfoActivity.
 */
class UserHrZoneSettingFragment : Fragment() {

    /**
     * 是否参数有改动
     */
    private val isEditedState = mutableStateOf(false)

    /**
     * 键盘是否隐藏
     */
    private val isKeyboardHideState = mutableStateOf(true)

    /**
     * Set in onAttach and cleared in onDetach, and every call goes through ?., so back navigation
     * does nothing while detached.
     */
    private var listener: UserInfoInterface? = null
    /**
     * Picker labels whose index is the stored mode: 0 max heart rate, 1 heart rate reserve, 2
     * lactate threshold, which matches the type values calculateHrZone branches on.
     */
    private val calculationList    = ArrayList<String>()

    /**
     * Assigned in onCreateView. showCalculationPicker throws if it runs earlier, while
     * calculateHrZone catches the failure and returns 0.
     */
    lateinit var userInformationViewModel : UserInformationViewModel

    // 0: 最大心率百分比, 1: 储备心率百分比, 其他: 乳酸阈心率百分比
    fun calculateHrZone(type: Int, intervalCoefficient: Double, isCeil: Boolean = false): Int {
        // Any exception, such as a null userInfoBean hitting !!, makes the result 0 rather than
        // propagating.
        try {
            when (type) {
                1 -> {
                    // Reserve method: (mhr - resting) * coefficient + resting. For example mhr
                    // 190, resting 60 and coefficient 0.6 give 130 * 0.6 = 78, then 78 + 60 = 138.
                    val value = (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate) * intervalCoefficient
                    val zonePeak = value + userInformationViewModel.userInfoBean.value!!.quietHeartRate
                    return if (isCeil) {
                        // rint rounds to the nearest integer with ties to even, so 138.5 gives 138
                        // and 139.5 gives 140, unlike the ceil used by the other branches; without
                        // isCeil, toInt truncates toward zero.
                        Math.rint(zonePeak).toInt()
                    } else {
                        zonePeak.toInt()
                    }
                }
                0 -> {
                    // For example mhr 190 * 0.65 = 123.5, which gives 124 with isCeil and 123
                    // without it.
                    val zonePeak = userInformationViewModel.userInfoBean.value!!.mhr * intervalCoefficient
                    return if (isCeil) {
                        ceil(zonePeak).toInt()
                    } else {
                        zonePeak.toInt()
                    }
                }
                else -> {
                    // Every type other than 0 and 1 lands here: lthr 170 * 0.85 = 144.5 gives 145
                    // with isCeil or 144 without it.
                    val zonePeak = userInformationViewModel.userInfoBean.value!!.lthr * intervalCoefficient
                    return if (isCeil) {
                        ceil(zonePeak).toInt()
                    } else {
                        zonePeak.toInt()
                    }

                }
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // onCreateView calls this each time the view is rebuilt, so clearing first keeps the list
        // at exactly three entries in mode order.
        calculationList.clear()
        calculationList.add(getString(R.string.max_heart_rate_reserve_percentage))
        calculationList.add(getString(R.string.heart_rate_reserve_percentage))
        calculationList.add(getString(R.string.Lactate_Threshold_HR_Percentage))
    }

    /**
     * Reads Compose state, so composables that call it recompose when the flag changes.
     */
    fun isEdited(): Boolean = isEditedState.value

    fun isKeyboardHide(): Boolean = isKeyboardHideState.value


    /**
     * Delegates entirely to the host activity and suspends until it reports success or failure.
     */
    suspend fun saveUserInfoToServer(): Boolean {
        return (activity as UserInfoActivity).saveUserInfoToServer()
    }



    fun setEdited(edited: Boolean) {
        this.isEditedState.value = edited
    }

    private fun setKeyboardHide(hide: Boolean) {
        this.isKeyboardHideState.value = hide
    }


    /**
     * 弹出计算方式选择器
     */
    fun showCalculationPicker() {
        // 弹出计算方式选择器
        val calculationPickerView = OptionsPickerBuilder(requireContext(), OnOptionsSelectListener { options1, _, _, _ ->
            userInformationViewModel.hrZoneType.value = options1
            // With no userInfoBean only hrZoneType changes, because the bean update is skipped by
            // ?..
            userInformationViewModel.userInfoBean.value?.heartRateComputeMode = options1
        })
            .setOptionsSelectChangeListener { _, _, _-> }
            .setTitleText(getString(R.string.calculation))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build<String>()

        // Options are supplied after build, and their order must stay aligned with the mode
        // indices.
        calculationPickerView.setPicker(calculationList)
        // Preselects the current mode; this throws if hrZoneType holds null.
        calculationPickerView.setSelectOptions(userInformationViewModel.hrZoneType.value!!)
        calculationPickerView.show()
    }


    /**
     * Only the confirm path leaves the screen; dismissing the prompt keeps the user here with
     * their edits.
     */
    private fun showNoSaveDialog() {
        (activity as UserInfoActivity).showPromptDialog(
            content = getString(R.string.any_unsaved_lost),
            onConfirm = {
                // 用旧数据update卡片
                (activity as UserInfoActivity).refreshUserInfoAndZoneSetting()

                listener?.onBackClicked()
            }
        )
    }

    /**
     *  返回
     */
    fun back() {
        // Edited is set only while the keyboard is shown and is reset when it hides, so the prompt
        // appears only when back is pressed during that span.
        if (isEdited()) {
            showNoSaveDialog()
        } else {
            listener?.onBackClicked()
        }
    }

    /**
     * Runs before onCreateView, so the listener exists before any UI can call back().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host lacks the interface, rather than
        // leaving listener null.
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

        // Must come before initData and setContent because every remembered state below reads from
        // this view model.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()

        // Uses getString, which needs the fragment attached; that holds during onCreateView.
        initData()

        return ComposeView(requireContext()).apply {
            setContent {

                // 焦点管理器
                val focusManager = LocalFocusManager.current

                // 处理键盘隐藏的副作用
                LaunchedEffect(isKeyboardHide()) {
                    // Keyed on the flag, so the effect reruns on each change. On first composition
                    // the flag starts true, so focus is cleared and edited is reset once right
                    // away.
                    if (isKeyboardHide()) {
                        // 键盘隐藏时清除焦点
                        focusManager.clearFocus(true)
                        this@UserHrZoneSettingFragment.setEdited(false)
                    }
                }

                // HR Zone 1 百分比状态
                val hrZone1PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone1Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr) ) }

                // HR Zone 2 百分比状态
                val hrZone2PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone2Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr) ) }
                // HR Zone 3 百分比状态
                val hrZone3PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone3Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr) ) }
                // HR Zone 4 百分比状态
                val hrZone4PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone4Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr) ) }
                // HR Zone 5 百分比状态
                val hrZone5PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone5Low.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.mhr) ) }

                // HR Zone Reserve 1 百分比状态
                val hrZoneReserve1PercentStr = remember { mutableStateOf( (
                        (userInformationViewModel.hrZone1LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                }

                // HR Zone Reserve 2 百分比状态
                val hrZoneReserve2PercentStr = remember { mutableStateOf( (
                        (userInformationViewModel.hrZone2LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                }

                // HR Zone Reserve 3 百分比状态
                val hrZoneReserve3PercentStr = remember { mutableStateOf( (
                        (userInformationViewModel.hrZone3LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                }

                // HR Zone Reserve 4 百分比状态
                val hrZoneReserve4PercentStr = remember { mutableStateOf( (
                        (userInformationViewModel.hrZone4LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                }

                // HR Zone Reserve 5 百分比状态
                val hrZoneReserve5PercentStr = remember { mutableStateOf( (
                        (userInformationViewModel.hrZone5LowReserve.value!!.toDouble() -
                                userInformationViewModel.userInfoBean.value!!.quietHeartRate) /
                                (userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate)
                        ) )
                }


                // HR Zone LH1 百分比状态
                val hrZoneLH1PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone1LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr) ) }

                // HR Zone LH2 百分比状态
                val hrZoneLH2PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone2LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr) ) }

                // HR Zone LH3 百分比状态
                val hrZoneLH3PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone3LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr) ) }

                // HR Zone LH4 百分比状态
                val hrZoneLH4PercentStr = remember { mutableStateOf( (userInformationViewModel.hrZone4LowLH.value!!.toDouble() / userInformationViewModel.userInfoBean.value!!.lthr) ) }

                // These three read with ?. and start at 0 without a userInfoBean. The ratio states above
                // use !! and would throw first.
                val numberMHR = remember { mutableStateOf( (userInformationViewModel.userInfoBean.value?.mhr ?: 0) ) }

                // Stays 0 when no bean is present.
                val numberRestHeart = remember { mutableStateOf( (userInformationViewModel.userInfoBean.value?.quietHeartRate ?: 0) ) }

                val numberLTHR = remember { mutableStateOf( (userInformationViewModel.userInfoBean.value?.lthr ?: 0) ) }

                // Theme wrapper for all screen content.
                QiWuTheme {
                    // The zone states hold fractions rather than strings; for example hrZone1Low
                    // 114 over mhr 190 gives 0.6, and a reserve bound of 138 with resting 60 and
                    // mhr 190 gives (138 - 60) / 130 = 0.6. The ComposeView itself is passed as
                    // mutContext and the focus manager as keyboardController.
                    hrZoneContent(numberMHR,numberRestHeart,hrZone1PercentStr,hrZone2PercentStr,hrZone3PercentStr,hrZone4PercentStr,hrZone5PercentStr,
                        hrZoneReserve1PercentStr,hrZoneReserve2PercentStr,hrZoneReserve3PercentStr,hrZoneReserve4PercentStr,hrZoneReserve5PercentStr,
                        numberLTHR, 1.0 , hrZoneLH1PercentStr,hrZoneLH2PercentStr,hrZoneLH3PercentStr,hrZoneLH4PercentStr, keyboardController =focusManager, mutContext = this@apply)
                }
            }
        }

    }

    /**
     * Counterpart of onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it is not held after detach.
        listener = null
    }

    /**
     * Runs once the view exists, so the helper can watch the root returned by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback gets true when the keyboard appears and false when it hides; only the shown
        // case marks the screen edited.
        KeyboardVisibilityHelper(
            view,
            { isKeyboardVisible ->
                if(isKeyboardVisible){
                    setEdited(true)
                }
                // Stores the inverse of visibility, which triggers the LaunchedEffect in
                // setContent that clears focus when this becomes true.
                setKeyboardHide(!isKeyboardVisible)//隐藏
                LogUtils.d("isKeyboardVisible = $isKeyboardVisible")
            }
        )
    }


    companion object {
        /**
         * Fixed tag string for this fragment.
         */
        const val TAG = "UserHrZoneSettingFragment"

        // 这个方法返回 UserHrZoneSettingFragment
        fun newInstance(): UserHrZoneSettingFragment {
            // Takes no arguments and puts nothing in a Bundle; all data comes from the activity's
            // view model.
            return UserHrZoneSettingFragment()
        }

        const val MIN_RESTING_HR_VALUE = 30
        const val MAX_RESTING_HR_VALUE = 100
    }
}
