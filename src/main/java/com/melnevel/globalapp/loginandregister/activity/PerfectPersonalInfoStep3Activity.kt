/*
 * Third step of completing a profile after registration, where the user picks a city and a metric
 * or imperial unit system before saving both through the shared view model. Tapping the city field
 * suspends while area data loads, then builds a two-level province and city picker that starts on
 * the previous choice or on the device's local area. The picker callback and the two unit buttons
 * fill mSelectCity and mUnit, and each re-checks whether the next button may be enabled. Saving
 * starts step four only on success, and the back key is disabled, so saving is the way forward.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.api.v2.CityBean
import com.melnevel.globalapp.bean.api.v2.ProvinceBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep3Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.loginandregister.model.PerfectPersonalInfoViewModel
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch

/**
 * 完善用户信息第三页，填写城市，英制公制
 */
class PerfectPersonalInfoStep3Activity :
    BaseActivity<PerfectPersonalInfoViewModel>() {
    override fun isFinishOnBluetoothError(): Boolean = false // 不关闭页面
    override fun initViewModel(): PerfectPersonalInfoViewModel {
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val model: PerfectPersonalInfoViewModel by viewModels()
        return model
    }

    private val binding by lazy { ActivityPerfectPersonalInfoStep3Binding.inflate(layoutInflater) }
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PerfectPersonalInfoStep3Activity::class.java))
        }
    }
    /**
     * Indices into the province list and into the province's city list, kept across taps so that
     * each rebuilt picker reopens on the last confirmed choice.
     */
    private var selectProvinceIndex = 0
    private var selectCityIndex = 0
    private var pvCity: OptionsPickerView<*>? = null
    //选中的地址
    private var mSelectProvince: ProvinceBean? = null
    /**
     * Stays null until the picker is confirmed, and its cityId is what gets saved.
     */
    var mSelectCity: CityBean? = null
    // 选中的公英制，0 公制，1 英制
    var mUnit: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.translucentStatusBar(
            this, true
        )
        StatusBarUtils.setStatusTextColor(true, this)

        initListener()
        // Both selections start null, so the next button starts disabled.
        checkButtonClickableState()
    }

    /**
     * Not calling super means the system back key does nothing here.
     */
    override fun onBackPressed() {
        // 禁用返回键
    }

    private fun initListener() {
        binding.tvCity.setOnClickListener {
            // Area loading suspends, so it runs in a lifecycle coroutine, and the picker is
            // rebuilt with fresh data on every tap.
            lifecycleScope.launch {
                initCityPicker()
                pvCity?.show()
            }
        }

        binding.tvMetric.setOnClickListener {
            mUnit = 0
            modifyUnitUIDisplay()
            checkButtonClickableState()
        }
        binding.tvImperial.setOnClickListener {
            mUnit = 1
            modifyUnitUIDisplay()
            checkButtonClickableState()
        }

        binding.btnNextStep.setOnClickListener {
            LogUtils.d("mSelectCity = $mSelectCity , mUnit = $mUnit")
            lifecycleScope.launch {
                // The requesting flag is cleared again on both the failure and success paths.
                viewModel.isRequesting.value = true
                val result = viewModel.saveUserInfoAfterRegistration(
                    city = mSelectCity?.cityId,
                    user_unit = mUnit
                )
                result.onSuccess {
                    LogUtils.d("注册保存用户信息 onSuccess: $it")
                }
                result.onFailure {
                    LogUtils.d("注册保存用户信息 onFailure: $it")
                    viewModel.isRequesting.value = false
                    return@launch
                }
                // Step 4 opens only after the save succeeds. On failure the page stays open so the
                // city and unit can be saved again.
                viewModel.isRequesting.value = false
                // 跳转第四页
                PerfectPersonalInfoStep4Activity.start(this@PerfectPersonalInfoStep3Activity)
                // Finishing removes this step from the back stack once step four is shown.
                finish()
            }
        }
    }


    /**
     * A null unit leaves both buttons as they are; otherwise the chosen button gets the filled
     * style and the check mark, and the other gets the outlined style.
     */
    private fun modifyUnitUIDisplay() {
        if (mUnit == 0) {//公制
            binding.apply {
                tvMetric.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
                tvMetric.setTextColor(ContextCompat.getColor(this@PerfectPersonalInfoStep3Activity, R.color.white))
                ivMetricSelected.visibility = View.VISIBLE

                tvImperial.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
                tvImperial.setTextColor(ContextCompat.getColor(this@PerfectPersonalInfoStep3Activity, R.color.color_7c7c7e))
                ivImperialSelected.visibility = View.GONE
            }
        } else if (mUnit == 1) {//英制
            binding.apply {
                tvMetric.setBackgroundResource(R.drawable.shape_o_d9d9d9_w_1px_4dp)
                tvMetric.setTextColor(ContextCompat.getColor(this@PerfectPersonalInfoStep3Activity, R.color.color_7c7c7e))
                ivMetricSelected.visibility = View.GONE

                tvImperial.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
                tvImperial.setTextColor(ContextCompat.getColor(this@PerfectPersonalInfoStep3Activity, R.color.white))
                ivImperialSelected.visibility = View.VISIBLE
            }
        }
    }

    // 检查按钮可点击状态
    private fun checkButtonClickableState() {
        // Both a confirmed city and a chosen unit are required; either one missing keeps the
        // button disabled.
        binding.btnNextStep.isEnabled = (mSelectCity != null && mUnit != null)
    }

    /**
     * 初始化城市数据
     */
    private suspend fun initCityPicker() {
        // May be null, in which case the saved or default indices are used unchanged.
        val localCityArea = viewModel.getLocalCityArea()
        // 获取数据
        val areas = viewModel.getAllArea()
        val provinces = areas.first
        val cities = areas.second
        // 根据本地地址自动选中省份和城市
        if (null != localCityArea && null != localCityArea.provinceName) {
            provinces.forEachIndexed { index, provinceBean ->
                val provinceName = provinceBean.provinceName
                // The loop does not break, so when several province names contain the local name,
                // the last matching index wins.
                if (provinceName.contains(localCityArea.provinceName)) {
                    selectProvinceIndex = index
                }
            }
            // If no province matched, this searches the province at the earlier index, which is 0
            // on the first open.
            cities[selectProvinceIndex].forEachIndexed { index, cityBean ->
                if (cityBean.contains(localCityArea.cityName)) {
                    selectCityIndex = index
                }
            }
        }

        // The picker's indices are the province position and the city position within that
        // province.
        pvCity = OptionsPickerBuilder(
            this@PerfectPersonalInfoStep3Activity
        ) { index1, index2, _, _ ->
            selectProvinceIndex = index1
            selectCityIndex = index2
            val proName = provinces[index1]
            // The city is read from the province's own cities list, so that list must line up with
            // the cities row passed to setPicker.
            val cityName = proName.cities[index2]
            mSelectProvince = proName
            mSelectCity = cityName
            // Shows the picked city's name in the field.
            binding.tvCity.text = mSelectCity?.cityName
            checkButtonClickableState() // 每次选择城市后更新按钮状态
        }.setTitleText(getString(R.string.city))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTextSize(16)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true)
            .isCenterLabel(false)
            .setLabels("", "", "")
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2f)
            .build<Any>().apply {
                // Two linked columns: the cities list needs one inner list per province, in the
                // same order as provinces.
                setPicker(provinces, cities)
            }
    }

}
