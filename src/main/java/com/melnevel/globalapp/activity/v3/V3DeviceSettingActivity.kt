/*
 * Loads the user's profile from a cloud API, shows each field as formatted text in a row, lets the
 * user edit rows through picker or number-input dialogs, and on save writes the values both to a
 * connected Bluetooth device and back to the cloud. The row TextViews are the shared state: each
 * editor writes a "value + unit suffix" string, and saveToDevice and saveToCloud parse those
 * strings back by stripping the suffix, so display format and parsing must change together. A row
 * still reading "--" is treated as not loaded, and its editor will not open. onCreate must run
 * init, initView, initDialog and initEvent before getUserInfo, because the fetch callback and the
 * save paths use the lateinit views and the dialog's custom view.
 */
package com.melnevel.globalapp.activity.v3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceSettings
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.databinding.ActivityDeviceSettingV3Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.HeightUnitProvider
import com.melnevel.globalapp.devicemodule.base.LengthUnitProvider
import com.melnevel.globalapp.devicemodule.base.WeightUnitProvider
import com.melnevel.globalapp.dialog.BirthdayPickerDialog
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.wang.avi.AVLoadingIndicatorView
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One onClick override handles the clicks of every row and of the save button, dispatching on view
 * id; only the title bar's back arrow has its own lambda.
 */
class V3DeviceSettingActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Inflated on first use; onCreate passes its root to setContentView before initView, which is
     * what makes the findViewById lookups there succeed.
     */
    private val binding by lazy { ActivityDeviceSettingV3Binding.inflate(layoutInflater) }

    /**
     * Read once when the activity is constructed; if the service or its handler is null then, this
     * stays null and the device write in saveToDevice yields a null result.
     */
    private val igpDevice = MelnevelApp.igpDeviceService?.bleManagerHandler?.manager
    internal val userIdentity by lazy { viewModel.mUserIdentity }
    /**
     * The three unit types are computed on first access and passed to every ValueUnitConverter
     * call, both when values are turned into labels and when labels are parsed back.
     */
    private val unitTypeLength by lazy(LazyThreadSafetyMode.NONE, LengthUnitProvider)
    private val unitTypeHeight by lazy(LazyThreadSafetyMode.NONE, HeightUnitProvider)
    private val unitTypeWeight by lazy(LazyThreadSafetyMode.NONE, WeightUnitProvider)

    private lateinit var loadingView: AVLoadingIndicatorView
    private lateinit var customView: View

    /**
     * Built in initDialog, shown by saveToCloud, and dismissed by whichever comes first: the
     * device write, the cloud result, or the timeout callback.
     */
    internal var waitDialog: MaterialDialog? = null
    private var devName: String? = null
    private var uidEncrypted: String = ""
    /**
     * Seeded from the cached identity in init, replaced by the fetched profile in getUserInfo,
     * changed by the birthday picker, and edited in place and sent by saveToCloud.
     */
    internal var mUserInfoBean: UserInformation? = null
    /**
     * Created on the first device save and then reused, so a field whose label lacks its unit
     * suffix in a later save keeps the value from the earlier one.
     */
    private var deviceSettings: DeviceSettings? = null

    // items
    private lateinit var tvDataSources: TextView
    private lateinit var rlGender: RelativeLayout
    private lateinit var tvGender: TextView
    private lateinit var rlWeight: RelativeLayout
    private lateinit var tvWeight: TextView
    private lateinit var rlDateOfBirth: RelativeLayout
    private lateinit var tvDateOfBirth: TextView
    private lateinit var rlHeight: RelativeLayout
    private lateinit var tvHeight: TextView
    private lateinit var rlWheelDiameter: RelativeLayout
    private lateinit var tvWheelDiameter: TextView
    private lateinit var rlBikeWeight: RelativeLayout
    private lateinit var tvBikeWeight: TextView
    private lateinit var rlTimeZone: RelativeLayout
    private lateinit var tvTimeZone: TextView
    private lateinit var btnSaveToDevice: Button
    /**
     * Bound to the main looper so the timeout callback can touch the dialog; onDestroy clears it.
     */
    private val timeOutHandler = Handler(Looper.getMainLooper())
    /**
     * Shows the spinner, then fetches the profile; a response whose body or data is null only
     * hides the spinner and leaves the current values and labels as they were.
     */
    private fun getUserInfo() {
        refreshTitleStatus(true)
        lifecycleScope.launch {
            try {
                val api = NewApiService.create()
                val response = api.getUserInformation()
                withContext(Dispatchers.Main) {
                    refreshTitleStatus(false)
                    response.body()?.data?.let {
                        mUserInfoBean = it
                        refreshDataFromCloud(it)
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a coroutine cancelled when the lifecycle ends
                // is not reported to the user as a network error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                refreshTitleStatus(false)
                ToastUtil.show(this@V3DeviceSettingActivity, R.string.netwo_err)
            }
        }
    }

    /**
     * Fills the bean from the locally held identity so a save can proceed even before the network
     * fetch returns.
     */
    private fun init() {
        devName = intent.getStringExtra("devName")
        uidEncrypted = userIdentity.userIdEncrypted
        mUserInfoBean = userIdentity.userInformation
    }

    /**
     * The custom view is kept in a field so saveToCloud can later change the dialog's message text
     * without rebuilding the dialog.
     */
    private fun initDialog() {
        waitDialog = MaterialDialog(this)
            .customView(R.layout.dialog_save_device_config)
        customView = waitDialog!!.getCustomView()
        val tvContent = customView.findViewById<TextView>(R.id.tv_content)
        tvContent.setText(R.string.save_to_device_please_wait)
    }

    /**
     * Must run after initView, since the row fields it wires are lateinit and would throw if still
     * unset.
     */
    private fun initEvent(){
        binding.includeTitleBar.llBack.setOnClickListener {
            finish()
        }
        rlGender.setOnClickListener(this)
        rlWeight.setOnClickListener(this)
        rlDateOfBirth.setOnClickListener(this)
        rlHeight.setOnClickListener(this)
        rlWheelDiameter.setOnClickListener(this)
        rlBikeWeight.setOnClickListener(this)
        rlTimeZone.setOnClickListener(this)
        btnSaveToDevice.setOnClickListener(this)
    }

    private fun initView() {
        loadingView = findViewById(R.id.loading_view)
        binding.includeTitleBar.tvTitle.text = getString(R.string.user_setting)
        tvDataSources = findViewById(R.id.tv_data_sources)
        rlGender = findViewById(R.id.rl_gender)
        tvGender = findViewById(R.id.tv_gender)
        rlWeight = findViewById(R.id.rl_weight)
        tvWeight = findViewById(R.id.tv_weight)
        rlDateOfBirth = findViewById(R.id.rl_date_of_birth)
        tvDateOfBirth = findViewById(R.id.tv_date_of_birth)
        rlHeight = findViewById(R.id.rl_height)
        tvHeight = findViewById(R.id.tv_height)
        rlWheelDiameter = findViewById(R.id.rl_wheel_diameter)
        tvWheelDiameter = findViewById(R.id.tv_wheel_diameter)
        rlBikeWeight = findViewById(R.id.rl_bike_weight)
        tvBikeWeight = findViewById(R.id.tv_bike_weight)
        rlTimeZone = findViewById(R.id.rl_time_zone)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        btnSaveToDevice = findViewById(R.id.btn_save_to_device)
    }

    /**
     * Converts the stored metric profile into display labels; weight and height go through
     * Math.rint, which rounds halves to even, so a converted 72.5 shows as "72" and 73.5 as "74",
     * each followed by the unit suffix.
     */
    internal fun refreshDataFromCloud(userInfoBean: UserInformation) {
        tvGender.text = if (userInfoBean.sex == 1) getString(R.string.male) else getString(R.string.female)
        tvWeight.text =
            java.lang.Double.valueOf(
                Math.rint(
                    ValueUnitConverter.getWeight(userInfoBean.weight, unitTypeWeight)
                )
            )
                .toInt().toString() + ValueUnitConverter.getUnitWeight(userInfoBean.weight, unitTypeWeight)
        tvDateOfBirth.text = userInfoBean.birthDate
        tvHeight.text =
            java.lang.Double.valueOf(
                Math.rint(ValueUnitConverter.getHeight(userInfoBean.height.toDouble(), unitTypeHeight))
            )
                .toInt().toString() + ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)
        // toInt truncates toward zero, so a stored 700.9 displays as "700mm".
        tvWheelDiameter.text = userInfoBean.bikeWheelSize.toInt().toString() + "mm"
        tvBikeWeight.text = ValueUnitConverter.getWeightWithUnit(userInfoBean.bikeWeight.toDouble(), unitTypeWeight)
        // Looks up the stored offset in the constant seconds array; the matching index selects the
        // label from the parallel name array.
        val findIndex =
            ValueHelper.findIndex(Constants.TIME_ZONE_SECONDS_ARRAY, userInfoBean.timeZone)
        // A negative index (offset not found) shows "--", which also blocks the time zone picker
        // in onClick.
        findIndex.takeIf { it >= 0 }?.run {
            tvTimeZone.text = Constants.TIME_ZONE_ARRAY[this]
        } ?: run {
            tvTimeZone.text = "--"
        }
    }

    /**
     * Only toggles the spinner's visibility; callers must pair a true with a false on every path.
     */
    internal fun refreshTitleStatus(isLoading: Boolean) = if (isLoading) {
        loadingView.visibility = View.VISIBLE
    } else {
        loadingView.visibility = View.GONE
    }

    /**
     * Requires a loaded bean and a gender label other than "--"; any gender text other than the
     * male string is stored as 0.
     */
    private fun saveToCloud() {
        if (mUserInfoBean == null) {
            Toast.makeText(this, R.string.please_get_config_first, Toast.LENGTH_SHORT).show()
            return
        }
        val genderText = tvGender.text.toString()
        if ("--" == genderText) {
            Toast.makeText(this, R.string.please_get_config_first, Toast.LENGTH_SHORT).show()
            return
        }
        if (genderText == getString(R.string.male)) {
            mUserInfoBean?.sex = 1
        } else {
            mUserInfoBean?.sex = 0
        }
        // Each label is parsed only if it still carries its unit suffix; a label without the
        // suffix leaves that bean field unchanged.
        try {
            var labelText = tvWeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                mUserInfoBean!!.weight = String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ValueUnitConverter.setWeightInMetric(labelText.toDouble(), unitTypeWeight)
                ).toDouble()
            }
            mUserInfoBean?.birthDate = tvDateOfBirth.text.toString()
            labelText = tvHeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight), "")
                // Height is stored as a whole number: a metric 175.6 becomes 176 through rint and
                // toInt.
                mUserInfoBean!!.height =
                    Math.rint(ValueUnitConverter.setHeightInMetric(labelText.toDouble(), unitTypeHeight))
                        .toInt()
            }
            labelText = tvWheelDiameter.text.toString()
            if (labelText.contains("mm")) {
                labelText = labelText.replace("mm", "")
                // "700mm" becomes "700" and then 700.0f.
                mUserInfoBean?.bikeWheelSize = labelText.toFloat()
            }
            labelText = tvBikeWeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                mUserInfoBean?.bikeWeight = String.format(
                    Locale.ENGLISH, "%.1f",
                    ValueUnitConverter.setWeightInMetric(labelText.toDouble(), unitTypeWeight)
                ).toFloat()
            }
        } catch (e: NumberFormatException) {
            // Fields assigned earlier in the try keep their new values in the bean even though
            // this save stops here.
            LogUtils.d("saveToCloud  msg = $e")
            Toast.makeText(this, R.string.check_parameter_is_right_or_not, Toast.LENGTH_SHORT).show()
            return
        }

        // Matches the label text exactly against the map values; for example "+5:30" yields 330 *
        // 60 = 19800 seconds, and no match leaves timeZone unchanged.
        for ((key, value) in TIME_ZONE_SECONDS_MAP) {
            if (value == tvTimeZone.text.toString()) {
                mUserInfoBean!!.timeZone = key
            }
        }
        // The dialog message is switched to the saving text each time, because the same dialog
        // serves every save.
        if (waitDialog != null) {
            val tvContent = customView.findViewById<TextView>(R.id.tv_content)
            tvContent.setText(R.string.saving_wait)
            waitDialog!!.show()
        }
        // Starting the timeout before the request means the dialog still closes after 10 s if the
        // request never completes.
        startTimeOut()

        // A non-2xx response and a thrown exception both go to saveToCloudFailed; only a 2xx
        // response reaches saveToCloudDone.
        lifecycleScope.launch {
            try {
                val api = NewApiService.create()
                val response =
                    api.editUserInformation(mUserInfoBean!!)
                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        saveToCloudDone()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        saveToCloudFailed()
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                saveToCloudFailed()
            }
        }

    }

    /**
     * Dismisses only if showing, since the device write or the timeout may already have closed the
     * dialog; the toast uses the application context.
     */
    private fun saveToCloudFailed() {
        if (waitDialog != null && waitDialog!!.isShowing) {
            waitDialog!!.dismiss()
        }
        Toast.makeText(applicationContext, R.string.save_fail, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the device payload from the same labels as saveToCloud, but here height keeps one
     * decimal and a "--" gender stops with a network-condition message.
     */
    private fun saveToDevice() {
        if (deviceSettings == null) {
            deviceSettings = DeviceSettings()
        }
        var labelText = tvGender.text.toString()
        if (labelText == "--") {
            ToastUtil.show(this, R.string.the_network_condition_is_not_good)
            return
        }
        // True only when the label equals the localized male string exactly.
        deviceSettings!!.isGendar = labelText == getString(R.string.male)
        try {
            labelText = tvWeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                deviceSettings!!.weight = String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ValueUnitConverter.setWeightInMetric(labelText.toDouble(), unitTypeWeight)
                ).toDouble()
            }
            // Age is derived from the "yyyy-MM-dd"-style birth label text rather than from the
            // bean.
            deviceSettings!!.age = Util.getAgeByBirthDay(tvDateOfBirth.text.toString())
            labelText = tvHeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight), "")
                deviceSettings!!.height = String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ValueUnitConverter.setHeightInMetric(labelText.toDouble(), unitTypeHeight)
                ).toDouble()
            }
            labelText = tvWheelDiameter.text.toString()
            if (labelText.contains("mm")) {
                labelText = labelText.replace("mm", "")
                // The wheel label without "mm" is parsed as a double, so "700" gives 700.0.
                deviceSettings!!.wheelSize = labelText.toDouble()
            }
            labelText = tvBikeWeight.text.toString()
            if (labelText.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                labelText = labelText.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                deviceSettings!!.bikeWeight = String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ValueUnitConverter.setWeightInMetric(labelText.toDouble(), unitTypeWeight)
                ).toDouble()
            }
        } catch (e: NumberFormatException) {
            LogUtils.d("saveToDevice  msg = $e")
            Toast.makeText(this, R.string.check_parameter_is_right_or_not, Toast.LENGTH_SHORT).show()
            return
        }
        // Same exact-text lookup as in saveToCloud; an unmatched label leaves the timezone field
        // at its earlier value.
        for ((key, value) in TIME_ZONE_SECONDS_MAP) {
            if (value == tvTimeZone.text.toString()) {
                deviceSettings!!.timezone = key
            }
        }
        lifecycleScope.launch {
            try {
                // The awaited result is cast to Boolean?; a missing device gives null, and both
                // null and false show the save_fail toast.
                val isSuccess = igpDevice?.writeDeviceInformation(deviceSettings!!)?.await() as Boolean?
                LogUtils.d("写入配置信息 isSuccess = $isSuccess")
                if (waitDialog != null && waitDialog!!.isShowing) {
                    waitDialog!!.dismiss()
                }
                Toast.makeText(
                    applicationContext,
                    if (isSuccess == true) getString(R.string.saved) else getString(R.string.save_fail),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: CommandError) {
                // A CommandError only closes the dialog and shows no toast; no other exception
                // type is caught here.
                if (waitDialog != null && waitDialog!!.isShowing) {
                    waitDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * The confirmed text is not range-checked; appending the weight unit suffix is what lets the
     * save paths find and strip it again.
     */
    private fun showBikeWeightDialog(bikeWeight: String?) {
        showInputNumberDialog(
            getString(R.string.bike_weight),
            bikeWeight,
            null,
            3,
            2,
            ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight),
            false
        ) { s, dialog, edittext ->
            try {
                tvBikeWeight.text = s + ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
                dialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(this, edittext)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(this, R.string.data_error)
            }
        }
    }

    /**
     * runCatching swallows any exception in this block, for example a birthDate with fewer than
     * three "-" parts that makes split index out of range, so the picker simply does not open.
     */
    private fun showBirthdayPickerView() = runCatching {
        if (tvDateOfBirth.text.toString() == "--") {
            ToastUtil.show(this, R.string.netwo_err)
            return@runCatching
        }
        // Fallback preselection used when the bean has no birth date.
        var selectedValue1 = "2022"
        var selectedValue2 = "12"
        var selectedValue3 = "18"
        mUserInfoBean?.birthDate?.apply {
            val split = this.split("-")
            selectedValue2 = split[1]
            selectedValue3 = split[2]
            selectedValue1 = split[0]
        }
        // Years run from 1900 to the current year and months are zero-padded, "01" to "12"; no day
        // list is passed here.
        val year = 1900..DateUtils.getYear()
        val month = 1..12
        val dialog = BirthdayPickerDialog.newInstance(
            getString(R.string.birthday),
            year.map { "$it" }.toTypedArray(),
            month.map { String.format("%02d", it) }.toTypedArray(),
            selectedValue1,
            selectedValue2,
            selectedValue3,
            "-"
        )
        dialog.listener = object : BirthdayPickerDialog.Listener {
            override fun onConfirm(selectedValue1: String, selectedValue2: String, selectedValue3: String) {
                LogUtils.e("Birthday---selectedValue1 = $selectedValue1 , selectedValue2 = $selectedValue2 , selectedValue3 = $selectedValue3")
                val year = selectedValue1.toInt()
                val month = selectedValue2.toInt()
                val day = selectedValue3.toInt()
                val calendar: Calendar = Calendar.getInstance()
                val mYear = calendar.get(Calendar.YEAR)
                val mMonth = calendar.get(Calendar.MONTH) + 1
                val mDay = calendar.get(Calendar.DAY_OF_MONTH)
                // Rejects a date later than today by comparing year, then month, then day; a later
                // day in the current month is refused, while today itself is accepted.
                if (year > mYear || year == mYear && month > mMonth || year == mYear && month == mMonth && day > mDay) {
                    Toast.makeText(
                        this@V3DeviceSettingActivity,
                        getString(R.string.too_young),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Writes the joined year-month-day string to both the bean and the label, and
                    // the save paths read the label.
                    selectedValue1.plus("-").plus(selectedValue2).plus("-").plus(selectedValue3)
                        .apply {
                            LogUtils.e("onTimeSelect:$this")
                            mUserInfoBean?.birthDate = this
                            tvDateOfBirth.text = this
                        }
                }
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The current label preselects the matching entry; the chosen text is stored as is and
     * compared with the male string when saving.
     */
    private fun showGenderPickerView(gender: String) {
        val dialog = IGSSinglePickerDialog.newInstance(
            getString(R.string.gender),
            arrayOf(getString(R.string.male), getString(R.string.female)),
            gender
        )
        dialog.listener = object : IGSSinglePickerDialog.Listener {
            override fun onConfirm(selectedValue: String) {
                LogUtils.e("sex = $selectedValue")
                tvGender.text = selectedValue
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The choices span the converted 50 to 250 metric range, rounded with rint, and the current
     * whole-number height is preselected.
     */
    private fun showHeightPickerView(height: Int) {
        val start = Math.rint(ValueUnitConverter.getHeight(50.0, unitTypeHeight))
            .toInt()
        val end = Math.rint(ValueUnitConverter.getHeight(250.0, unitTypeHeight)).toInt()
        val dialog = IGSSinglePickerDialog.newInstance(
            getString(R.string.height),
            (start..end).map { "$it" }.toTypedArray(),
            height.toString()
        )
        dialog.listener = object : IGSSinglePickerDialog.Listener {
            override fun onConfirm(selectedValue: String) {
                LogUtils.e("height = $selectedValue")
                // Appends the unit suffix again so the save paths and the next onClick can strip
                // it.
                tvHeight.text = selectedValue + ValueUnitConverter.getUnitHeight(height.toDouble(), unitTypeHeight)
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Lists the map values in their declared order, 33 labels from "-12:00" to "+13:00"; the saved
     * offset is later found by matching the chosen text back to its key.
     */
    private fun showTimeZonePickerView(timezone: String) {
        val timeZones = TIME_ZONE_SECONDS_MAP.values.toTypedArray()
        val dialog = IGSSinglePickerDialog.newInstance(
            getString(R.string.time_zone),
            timeZones,
            timezone
        )
        dialog.listener = object : IGSSinglePickerDialog.Listener {
            override fun onConfirm(selectedValue: String) {
                LogUtils.e("TimeZone = $selectedValue")
                tvTimeZone.text = selectedValue
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Same scheme as the height picker, spanning the converted 10 to 250 metric weight range.
     */
    private fun showWeightPickerView(weight: Int) {
        val start =
            Math.rint(ValueUnitConverter.getWeight(10.0, unitTypeWeight))
                .toInt()
        val end = Math.rint(ValueUnitConverter.getWeight(250.0, unitTypeWeight)).toInt()
        val dialog = IGSSinglePickerDialog.newInstance(
            getString(R.string.weight),
            (start..end).map { "$it" }.toTypedArray(),
            weight.toString()
        )
        dialog.listener = object : IGSSinglePickerDialog.Listener {
            override fun onConfirm(selectedValue: String) {
                LogUtils.e("weight = $selectedValue")
                tvWeight.text = selectedValue + ValueUnitConverter.getUnitWeight(weight.toDouble(), unitTypeWeight)
                dialog.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun showWheelDiameterDialog(wheelDiameter: String?) {
        showInputNumberDialog(
            getString(R.string.wheel_size_mm),
            wheelDiameter,
            null,
            4,
            2,
            "mm",
            false
        ) { s, dialog, edittext ->
            try {
                // Integer.valueOf throws on empty or non-integer text, and the catch below reports
                // it as a data error.
                val wheel = Integer.valueOf(s)
                // Accepts 500 to 3999 inclusive; 4000 is refused with a toast and the dialog stays
                // open for correction.
                if (!(500 <= wheel && wheel < 4000)) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.the_wheel_diameter_should_be_between_500mm_and_3999),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@showInputNumberDialog
                }
                tvWheelDiameter.text = "${s}mm"
                dialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(this, edittext)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(this, R.string.data_error)
            }
        }
    }


    /**
     * Clearing the handler first means repeated saves keep only the latest 10000 ms timeout.
     */
    private fun startTimeOut() {
        val handler = timeOutHandler
        handler.removeCallbacksAndMessages(null)
        // Each call replaces any pending callback, and the callback acts only if the dialog is
        // still showing when 10 s have passed.
        handler.postDelayed({
            if (waitDialog != null && waitDialog!!.isShowing) {
                waitDialog!!.dismiss()
                Toast.makeText(
                    this@V3DeviceSettingActivity,
                    R.string.request_time_out_please_try_again,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, 10000L)
    }

    /**
     * Obtains the view model from the activity's own store and factory, so the same instance is
     * returned across configuration changes.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelLazy(
            BaseViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
    }

    /**
     * Every row returns silently while its label reads "--", so no editor opens before data has
     * loaded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The device save runs first and then the cloud save; the two parse the same labels
            // independently and either can stop on its own checks.
            R.id.btn_save_to_device -> {
                saveToDevice()
                saveToCloud()
            }
            R.id.iv_back -> finish()
            R.id.rl_bike_weight -> {
                var bikeWeight = tvBikeWeight.text.toString()
                if ("--" == bikeWeight) {
                    return
                }
                if (bikeWeight.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                    bikeWeight = bikeWeight.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                }
                showBikeWeightDialog(bikeWeight)
            }
            R.id.rl_date_of_birth -> showBirthdayPickerView()
            R.id.rl_gender -> {
                val gender = tvGender.text.toString()
                if ("--" == gender) {
                    return
                }
                showGenderPickerView(gender)
            }
            R.id.rl_height -> {
                var height = tvHeight.text.toString()
                if ("--" == height) {
                    return
                }
                if (height.contains(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight))) {
                    height = height.replace(ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight), "")
                }
                try {
                    // After the unit is stripped the label must parse as an Int; otherwise the
                    // picker is skipped and only a stack trace is printed.
                    showHeightPickerView(height.toInt())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            R.id.rl_time_zone -> {
                val timezone = tvTimeZone.text.toString()
                if ("--" == timezone) {
                    return
                }
                showTimeZonePickerView(timezone)
            }
            R.id.rl_weight -> {
                var weight = tvWeight.text.toString()
                if ("--" == weight) {
                    return
                }
                if (weight.contains(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight))) {
                    weight = weight.replace(ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight), "")
                }
                try {
                    // Same rule as height: a non-integer weight label leaves the picker closed.
                    showWeightPickerView(weight.toInt())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            R.id.rl_wheel_diameter -> {
                val wheelDiameter = tvWheelDiameter.text.toString()
                if ("--" == wheelDiameter) {
                    return
                }
                // The stripped value is passed as the dialog's starting text.
                showWheelDiameterDialog(if (wheelDiameter.contains("mm")) wheelDiameter.replace("mm", "") else wheelDiameter)
            }
        }
    }

    /**
     * The order of the init calls matters: views and the dialog's custom view must exist before
     * getUserInfo's callback or any click can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "" , 22)
        init()
        initView()
        initDialog()
        initEvent()
        LogUtils.d("V4DeviceSettingActivity neededTime = " + System.currentTimeMillis())
        getUserInfo()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removes the pending timeout so its callback cannot reach the dialog after the activity is
     * gone.
     */
    override fun onDestroy() {
        timeOutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {

        private const val TYPE_FROM_DEVICE = 0
        private const val TYPE_FROM_CLOUD = 1
        /**
         * Keys are UTC offsets in seconds and values are the labels shown and matched; for example
         * -270 * 60 = -16200 pairs with "-4:30".
         */
        private val TIME_ZONE_SECONDS_MAP = mapOf(
            -12 * 60 * 60 to "-12:00",
            -11 * 60 * 60 to "-11:00",
            -10 * 60 * 60 to "-10:00",
            -9 * 60 * 60 to "-9:00",
            -8 * 60 * 60 to "-8:00",
            -7 * 60 * 60 to "-7:00",
            -6 * 60 * 60 to "-6:00",
            -5 * 60 * 60 to "-5:00",
            -270 * 60 to "-4:30",
            -4 * 60 * 60 to "-4:00",
            -210 * 60 to "-3:30",
            -3 * 60 * 60 to "-3:00",
            -2 * 60 * 60 to "-2:00",
            -60 * 60 to "-1:00",
            0 to "0:00",
            60 * 60 to "+1:00",
            2 * 60 * 60 to "+2:00",
            3 * 60 * 60 to "+3:00",
            210 * 60 to "+3:30",
            4 * 60 * 60 to "+4:00",
            270 * 60 to "+4:30",
            5 * 60 * 60 to "+5:00",
            330 * 60 to "+5:30",
            345 * 60 to "+5:45",
            6 * 60 * 60 to "+6:00",
            7 * 60 * 60 to "+7:00",
            8 * 60 * 60 to "+8:00",
            9 * 60 * 60 to "+9:00",
            570 * 60 to "+9:30",
            10 * 60 * 60 to "+10:00",
            11 * 60 * 60 to "+11:00",
            12 * 60 * 60 to "+12:00",
            13 * 60 * 60 to "+13:00"
        )
        private const val TIME_OUT: Long = 5 * 1000
    }
}
