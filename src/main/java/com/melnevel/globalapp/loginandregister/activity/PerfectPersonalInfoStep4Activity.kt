/*
 * Shows five fitness-goal options and saves the one chosen before moving on to step 5. Each
 * option's click handler stores its index in mSelectedTarget, restyles all five options as
 * unselected, then styles the tapped one as selected. Every restyle also re-checks whether the
 * next button should be enabled. The next button sets the view model's loading flag and saves the
 * chosen index in a coroutine. On success it opens step 5 and finishes this screen; on failure it
 * clears the flag and stays here.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep4Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

/**
 * 完善个人信息 设置健身目标
 */
class PerfectPersonalInfoStep4Activity : BaseActivity<PerfectPersonalInfoViewModel>() {

    /**
     * Inflated on first access; onCreate passes its root to setContentView before any listener
     * touches its views.
     */
    private val binding by lazy { ActivityPerfectPersonalInfoStep4Binding.inflate(layoutInflater) }

    /**
     * 当前选择的 目标
     * 0 [binding.tvNewRecord]
     * 1 [binding.tvRacePreparation]
     * 2 [binding.tvExercise]
     * 3 [binding.tvExerciseWithFriends]
     * 4 [binding.tvOtherGoals]
     */
    private var mSelectedTarget: Int? = null

    companion object {
        /**
         * Starts the screen with no extras, since nothing here reads the intent.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PerfectPersonalInfoStep4Activity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        // Listeners are attached before the first check; with mSelectedTarget still null, the
        // check leaves the next button disabled until an option is tapped.
        initListener()
        checkButtonClickableState()
    }

    /**
     * super is not called, so the back key does nothing; this screen is left only through the next
     * button.
     */
    override fun onBackPressed() {
        // 禁止返回上一页
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun initViewModel(): PerfectPersonalInfoViewModel {
        // The viewModels() delegate gives a view model scoped to this activity; reading the
        // property creates or reuses it.
        val viewModel: PerfectPersonalInfoViewModel by viewModels()
        return viewModel
    }

    /**
     * 检查按钮是否可以点击
     * 选择了任一目标即可开启
     */
    private fun checkButtonClickableState() {
        // Enabled exactly when an index is stored. For example, tapping tvExercise stores 2 and
        // enables it. Nothing sets the index back to null, so once enabled the button stays
        // enabled.
        with(binding) {
            // 检查已选择的目标
            btnNextStep.isEnabled = mSelectedTarget != null
        }
    }

    private fun initListener() {
        with(binding) {
            tvNewRecord.setOnClickListener {
                // The index is stored before restyling because setItemStyle runs
                // checkButtonClickableState; in this order the very first tap enables the button.
                mSelectedTarget = 0
                resetAllItemStata()
                setItemStyle(tvNewRecord, ivNewRecordSelected, true)
            }
            tvRacePreparation.setOnClickListener {
                mSelectedTarget = 1
                resetAllItemStata()
                setItemStyle(tvRacePreparation, ivRacePreparationSelected, true)
            }
            tvExercise.setOnClickListener {
                mSelectedTarget = 2
                resetAllItemStata()
                setItemStyle(tvExercise, ivExerciseSelected, true)
            }
            tvExerciseWithFriends.setOnClickListener {
                mSelectedTarget = 3
                resetAllItemStata()
                setItemStyle(tvExerciseWithFriends, ivExerciseWithFriendsSelected, true)
            }
            tvOtherGoals.setOnClickListener {
                mSelectedTarget = 4
                resetAllItemStata()
                setItemStyle(tvOtherGoals, ivOtherGoalsSelected, true)
            }
            btnNextStep.setOnClickListener {
                LogUtils.d("selectedTarget = $mSelectedTarget")
                // The coroutine is tied to the activity lifecycle, so it is cancelled if the
                // activity is destroyed mid-request.
                lifecycleScope.launch {
                    // 显示加载中
                    viewModel.isRequesting.value = true
                    val onResult = viewModel.saveUserInfoAfterRegistration(
                        targetIndex = mSelectedTarget
                    )
                    // saveUserInfoAfterRegistration returns a Result; success only logs the value,
                    // and control then falls through to the navigation below.
                    onResult
                        .onSuccess { token ->
                            LogUtils.d("注册保存用户信息 onSuccess: $token")
                        }
                        .onFailure { exception ->
                            LogUtils.d("注册保存用户信息 onFailure: $exception")
                            // The loading flag is cleared before the early return so the indicator
                            // does not stay visible when the save fails.
                            viewModel.isRequesting.value = false
                            return@launch
                        }
                    // 隐藏加载中
                    viewModel.isRequesting.value = false

                    // Step 5 opens only after the save succeeded; a failed save keeps this page.
                    PerfectPersonalInfoStep5Activity.start(this@PerfectPersonalInfoStep4Activity)
                    // Finishing after starting step 5 removes this screen from the back stack.
                    finish()
                }
            }
        }
    }

    /**
     * 将所有选择项 重置
     */
    private fun resetAllItemStata() {
        with(binding) {
            // Each call unselects one option and also re-runs the button check, so the button
            // state is refreshed five times per reset.
            setItemStyle(tvNewRecord, ivNewRecordSelected, false)
            setItemStyle(tvRacePreparation, ivRacePreparationSelected, false)
            setItemStyle(tvExercise, ivExerciseSelected, false)
            setItemStyle(tvExerciseWithFriends, ivExerciseWithFriendsSelected, false)
            setItemStyle(tvOtherGoals, ivOtherGoalsSelected, false)
        }
    }

    /**
     * 设置 选项样式
     * @param targetTextView 操作对象 TextView
     * @param selectedImageView 对象 ImageView 选择状态
     * @param isSelected Boolean true=选中 false=取消选择
     */
    private fun setItemStyle(
        targetTextView: TextView, selectedImageView: ImageView, isSelected: Boolean
    ) {
        // Every restyle refreshes the button state, which is how option taps enable it.
        checkButtonClickableState()
        if (isSelected) {
            targetTextView.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            targetTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
            selectedImageView.visibility = View.VISIBLE
        } else {
            // Unselected options get an outline background and grey text; GONE hides the check
            // icon and frees its layout space.
            targetTextView.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
            targetTextView.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
            selectedImageView.visibility = View.GONE
        }
    }
}
