/*
 * Collects the user's height and weight on the second step of completing a profile after
 * registration, then saves them and moves to step three. Tapping either value field builds a fresh
 * wheel picker preselected at the last confirmed index. Confirming a row stores the value in
 * mHeight or mWeight, updates the label and re-checks the next button. The button stays disabled
 * until both values are set. On tap it flags the view model as requesting, awaits the save, and
 * opens step three and finishes only on success, while back presses are ignored.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep2Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

class PerfectPersonalInfoStep2Activity : BaseActivity<PerfectPersonalInfoViewModel>() {
    
    private val binding by lazy { ActivityPerfectPersonalInfoStep2Binding.inflate(layoutInflater) }
    
    /**
     * Holds the 201 whole centimetre values 50 to 250, so a picker index maps to height as index +
     * 50; index 125 gives 175 cm.
     */
    private val heightListForPicker by lazy {
        ArrayList<Int>().also {
            
            for (i in 50..250) {
                
                it.add(i)
            }
        }
    }
    
    private var pvHeight: OptionsPickerView<Any>? = null
    
    /**
     * 身高选择框的当前选中的位置
     */
    private var selectHeightIndex = 125
    
    /**
     * Default weight index; with the list starting at 10 kg, index 33 preselects 43 kg.
     */
    private var selectWeightIndex = 33
    
    /**
     * 保存用户选在的身高
     */
    private var mHeight: Int? = null
    
    /**
     * 保存用户选择的体重
     */
    private var mWeight: Int? = null
    
    /**
     * 体重选择器的值列表
     */
    private val weightListForPicker by lazy {
        // Holds the 241 whole kilogram values 10 to 250, so the weight is index + 10.
        ArrayList<Int>().also {
            
            for (i in 10..250) {
                
                it.add(i)
            }
        }
    }
    
    private var pvWeight: OptionsPickerView<Any>? = null
    
    // 检查按钮是否可点击（高体重都输入）
    private fun checkButtonClickableState() {
        
        // Called at startup and after every picker confirm, so the button is disabled until both
        // pickers have been confirmed at least once.
        binding.btnNextStep.isEnabled = mHeight != null && mWeight != null
    }
    
    /**
     * 初始化身高选择器
     */
    private fun initHeightPicker() {
        
        // The callback runs only when the user confirms; cancelling leaves mHeight, the label and
        // the saved index unchanged.
        val builder = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            selectHeightIndex = options1
            // Indexes the same list handed to setPicker, so options1 falls within its 201 entries.
            val tx = heightListForPicker[options1]
            LogUtils.d("options1 = $selectHeightIndex , height = $tx")
            mHeight = tx
            binding.tvHeight.text = tx.toString() + "cm"
            
            checkButtonClickableState()
        }.setTitleText(getString(R.string.height)).setTitleBgColor(-0x1) //标题背景颜色
            .setCancelColor(Color.BLACK) //取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary)) // 确定按钮文字颜色
            .setTitleColor(Color.BLACK)// 标题文字颜色
            .setSubmitText(getString(R.string.ok))//确定按钮文字
            .setCancelText(getString(R.string.cancel))//取消按钮文字
        
        pvHeight = builder.build()
        pvHeight!!.setPicker(heightListForPicker as MutableList<Any?>?)
        // Reopening the picker restores the last confirmed row, or the gender default (175 cm or
        // 160 cm) before any choice.
        pvHeight!!.setSelectOptions(selectHeightIndex)
    }
    
    // 初始化监听器
    private fun initListener() {
        
        binding.tvHeight.setOnClickListener {
            
            // The picker is rebuilt on each tap rather than cached, so it picks up the current
            // selectHeightIndex.
            initHeightPicker()
            pvHeight?.show()
        }
        
        binding.tvWeight.setOnClickListener {
            
            initWeightPicker()
            pvWeight?.show()
        }
        
        binding.btnNextStep.setOnClickListener {
            
            // 保存用户选择的身高、体重
            val height = mHeight
            val weight = mWeight
            LogUtils.d("mHeight = $height , mWeight = $weight")
            
            lifecycleScope.launch {
                
                // Raised before the suspending save and cleared after it on both outcomes, so
                // observers of isRequesting see the whole request span.
                viewModel.isRequesting.value = true
                // Runs on the lifecycle scope, so the launch is cancelled if the activity is
                // destroyed before the save returns.
                val result = viewModel.saveUserInfoAfterRegistration(
                    height = mHeight,
                    weight = mWeight
                )
                
                result.onSuccess {
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }.onFailure {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                }
                viewModel.isRequesting.value = false
                
                
                // Step 3 opens only after the save succeeded; otherwise this screen stays so the
                // user can tap next again.
                if (result.isFailure) return@launch
                PerfectPersonalInfoStep3Activity.start(this@PerfectPersonalInfoStep2Activity)
                // Finishing removes this screen from the back stack, so pressing back on step
                // three does not return here.
                finish()
            }
        }
    }
    
    override fun initViewModel(): PerfectPersonalInfoViewModel {
        
        // Reads the viewModels delegate at once, so the instance is scoped to this activity and
        // kept across configuration changes.
        return viewModels<PerfectPersonalInfoViewModel>().value
    }
    
    override fun isFinishOnBluetoothError(): Boolean = false
    
    /**
     * Skips super, so the system back press does not close this screen; leaving works only through
     * the next button.
     */
    override fun onBackPressed() {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        //沉浸式 全屏，显示状态栏，显示 Activity 界面占用状态栏位置
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        
        // 根据性别设置默认值
        val isMale = intent.getBooleanExtra("isMale", false)
        // Only the height default depends on gender: 125 maps to 175 cm for men and 110 to 160 cm
        // otherwise; a missing extra counts as not male.
        selectHeightIndex = if (isMale) 125 else 110 // 默认选中的身高位置
        binding.tvHeightTitle.text = getString(R.string.your_height) + "cm"
        binding.tvWeightTitle.text = getString(R.string.your_weight) + "kg"
        
        initListener()
        
        // Both values are null on creation, so the next button starts disabled.
        checkButtonClickableState()
    }
    
    private fun initWeightPicker() {
        
        val builder = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            selectWeightIndex = options1
            val tx = weightListForPicker[options1]
            mWeight = tx
            binding.tvWeight.text = tx.toString() + "kg"
            
            checkButtonClickableState()
        }.setTitleText(getString(R.string.weight)).setTitleBgColor(-0x1) //标题背景颜色
            .setCancelColor(Color.BLACK) //取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))//确定按钮文字颜色
            .setTitleColor(Color.BLACK)// 标题文字颜色
            .setSubmitText(getString(R.string.ok))//确定按钮文字
            .setCancelText(getString(R.string.cancel))//取消按钮文字
        
        pvWeight = builder.build()
        pvWeight!!.setPicker(weightListForPicker as MutableList<Any?>?)
        // Preselects index 33 (43 kg) until the user confirms another row.
        pvWeight!!.setSelectOptions(selectWeightIndex)
    }
    
    companion object {
        /**
         * Passes the gender under the same extra key that onCreate reads to pick the default
         * height row.
         */
        fun start(activity: Activity, isMale: Boolean) {
            val intent = Intent(activity, PerfectPersonalInfoStep2Activity::class.java)
            intent.putExtra("isMale", isMale)
            activity.startActivity(intent)
        }
    }
}
