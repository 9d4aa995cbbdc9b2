/*
 * Collects a user's gender and birth date after registration, saves both through the view model,
 * and then opens the second info screen. The gender click handlers and the date picker callback
 * write the shared fields isMale, dateOfBirth and birthYearMonthDayStr. After each write they
 * recheck whether the next button can be enabled. The next button reads the same fields, awaits
 * the save, and moves on only if the save succeeds. Back presses are ignored, so this screen can
 * only be left through that button.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep1Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

class PerfectPersonalInfoStep1Activity  : BaseActivity<PerfectPersonalInfoViewModel>() {
    
    companion object {
        
        /**
         * Launches this screen with no extras; the calling activity is not finished here.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PerfectPersonalInfoStep1Activity::class.java)
            activity.startActivity(intent)
        }
    }
    
    override fun isFinishOnBluetoothError(): Boolean = false
    
    /**
     * Inflated on first access, which happens at setContentView in onCreate, so every listener set
     * later binds to this same view tree.
     */
    private val binding by lazy {
        ActivityPerfectPersonalInfoStep1Binding.inflate(layoutInflater)
    }
    
    // 选取时间组件控件
    private var pvBirthday: TimePickerView? = null
    
    /** 用户输入信息--性别数据 */
     var isMale: Boolean? = null
    /**
     * Display form "year/month/day" with no zero padding, for example "1995/3/5"; it stays null
     * until a date that is not in the future is picked.
     */
    private var dateOfBirth: String? = null
    /**
     * Timestamp text of the picked date in "yyyy-MM-dd HH:mm:ss" form; this is the value sent to
     * the save call.
     */
    var birthYearMonthDayStr:String? = null
    
    /**
     * 检测按钮是否可以点击
     */
    private fun checkButtonClickableState() {
        // Both choices are required; onCreate calls this once so the button starts disabled.
        binding.btnNextStep.isEnabled = isMale != null && dateOfBirth != null
    }
    
    private fun initBirthdayPicker() {
        val selectedDate = Calendar.getInstance()
        
        // A picker is rebuilt on every tap of the date field, so a later open reselects the last
        // accepted date.
        if (!dateOfBirth.isNullOrEmpty()) {
            // Turns the stored slash form back into dashes before parsing, falling back to now if
            // parsing yields null.
            selectedDate.time = viewModel.createDate(dateOfBirth!!.replace("/", "-")) ?: Date()
        } else {
            // Default position of the wheels when no date has been picked yet, again falling back
            // to now on null.
            val startDate = viewModel.createDate(1995, 8, 21) ?: Date()
            selectedDate.time = startDate
        }
        
        val activity = this@PerfectPersonalInfoStep1Activity
        
        
        pvBirthday = TimePickerBuilder(this) { date, _ ->
            // 此处解析时间需要特殊处理一下，不然会出现选择的年月日的数字比 Toast 展示数字小1的情况
            val nowTime = Calendar.getInstance()
            // Today's fields are read before nowTime is reused for the picked date at the next
            // step.
            val nowYear = nowTime.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added on both sides; this keeps the
            // comparison consistent and the display one-based, for example March gives 2 + 1 = 3.
            val nowMonth = nowTime.get(Calendar.MONTH) + 1
            val nowDay = nowTime.get(Calendar.DAY_OF_MONTH)
            
            nowTime.time = date
            val year = nowTime.get(Calendar.YEAR)
            val month = nowTime.get(Calendar.MONTH) + 1
            val day = nowTime.get(Calendar.DAY_OF_MONTH)
            LogUtils.d("onTimeSelect: $year-$month-$day")
            
            // Rejects only dates after today, and today itself passes. For example, if today is
            // June 10, June 11 fails the third clause. On rejection nothing is stored, so the
            // button state stays as it was.
            if (year > nowYear || (year == nowYear && month > nowMonth) || (year == nowYear && month == nowMonth && day > nowDay)) {
                Toast.makeText(activity, getString(R.string.too_young), Toast.LENGTH_SHORT).show()
                return@TimePickerBuilder
            }
            
            dateOfBirth = "$year/$month/$day"
            binding.tvYearMonthDay.text = dateOfBirth
            birthYearMonthDayStr = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
            
            checkButtonClickableState()
        }
            .setTimeSelectChangeListener {
            }
            .setTitleText(getString(R.string.birthday))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()
        
        pvBirthday?.dialog?.also { dialog ->
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            pvBirthday?.dialogContainerLayout?.layoutParams = params
            dialog.window?.also { window ->
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }
    
    private fun initListener() {
        // 选择性别-男
        binding.llMale.setOnClickListener { 
            isMale = true
            modifyGenderUIState()
            checkButtonClickableState()
        }
        // 选择性别-女
        binding.llFemale.setOnClickListener {
            isMale = false
            modifyGenderUIState()
            checkButtonClickableState()
        }
        // 选择出生日期
        binding.tvYearMonthDay.setOnClickListener {
            // Builds the picker first, because pvBirthday is null until this call.
            initBirthdayPicker()
            pvBirthday?.show()
        }
        // 完善个人信息下一步去完善身体数据界面
        binding.btnNextStep.setOnClickListener {
            // The button is already disabled until both values exist; these guards also stop a tap
            // that slips through before both are set.
            val isMale = isMale ?: return@setOnClickListener
            val dateOfBirth = dateOfBirth ?: return@setOnClickListener
            LogUtils.d("isMale = $isMale , dateOfBirth = $dateOfBirth")
            lifecycleScope.launch { 
                // The flag is set true for the whole request and reset on both outcomes; returning
                // from launch on failure skips the navigation below.
                viewModel.isRequesting.value = true
                viewModel.saveUserInfoAfterRegistration(
                    if (this@PerfectPersonalInfoStep1Activity.isMale == true) 1 else 0,
                    birthYearMonthDayStr
                ).fold(onSuccess = { 
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }, onFailure = {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                    viewModel.isRequesting.value = false
                    return@launch
                })
                // The next step starts only after the save succeeded; on failure this page stays.
                viewModel.isRequesting.value = false
                // Passes the gender on and then finishes, so this screen does not stay under step
                // 2.
                this@PerfectPersonalInfoStep1Activity.isMale?.let {
                    PerfectPersonalInfoStep2Activity.start(this@PerfectPersonalInfoStep1Activity, it)
                    finish()
                }
            }
        }
    }
    
    /**
     * 根据性别修改 UI 状态
     */
    private fun modifyGenderUIState() {
        // While isMale is null, neither branch runs and both options keep their layout defaults.
        if (isMale == true) {
            // 男性
            binding.llMale.setBackgroundResource(R.drawable.shape_1f008dfa_4dp)
            binding.ivMale.setImageResource(R.mipmap.ic_gender_male_selected)
            binding.tvMale.setTextColor(ContextCompat.getColor(this, R.color.color_008dfa))
            
            binding.llFemale.setBackgroundResource(R.drawable.shape_f9f9f9_4dp)
            binding.ivFemale.setImageResource(R.mipmap.ic_gender_female_unselected)
            binding.tvFemale.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
        } else if (isMale == false) {
            // 女性
            binding.llMale.setBackgroundResource(R.drawable.shape_f9f9f9_4dp)
            binding.ivMale.setImageResource(R.mipmap.ic_gender_male_unselected)
            binding.tvMale.setTextColor(ContextCompat.getColor(this, R.color.color_7c7c7e))
            
            binding.llFemale.setBackgroundResource(R.drawable.shape_1fff3c1f_4dp)
            binding.ivFemale.setImageResource(R.mipmap.ic_gender_female_selected)
            binding.tvFemale.setTextColor(ContextCompat.getColor(this, R.color.color_ff3c1f))
        }
    }
    
    /**
     * With no super call, the system back action never closes this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回按钮
    }
    
    /** 初始化视图模型 */
    override fun initViewModel(): PerfectPersonalInfoViewModel {
        // The view model is scoped to this activity and handed to the base class as its view
        // model.
        val viewModel: PerfectPersonalInfoViewModel by viewModels()
        return viewModel
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the listeners and the button state refer to binding
        // views.
        setContentView(binding.root)
        
        // 设置沉浸式状态栏
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        
        initListener()
        
        // 初始化 UI 状态
        checkButtonClickableState()
    }
}
