/*
 * Edits a user's profile (avatar, nickname, gender, height, weight, birth date, city and monthly
 * distance target) and shows each field in a row of a data-bound layout. All data lives in the
 * userInfoBean LiveData of a UserInformationViewModel obtained from the host activity. observeData
 * renders the bean, and each row's click handler opens a picker, changes the bean in place,
 * re-posts the same object so observers refresh, and asks the host UserInfoActivity to save it to
 * the server. The lifecycle order matters: onAttach stores the host as UserInfoInterface,
 * onCreateView takes the view model from the host, and onViewCreated loads cached province data,
 * wires listeners, starts observing and then requests fresh user data.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.luck.picture.lib.config.SelectModeConfig
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.ValueUnitConverter.getHeight
import com.melnevel.globalapp.bean.ValueUnitConverter.getHeightCMinHEFT1
import com.melnevel.globalapp.bean.ValueUnitConverter.getHeightInteger
import com.melnevel.globalapp.bean.ValueUnitConverter.getUnitHeight
import com.melnevel.globalapp.bean.ValueUnitConverter.getUnitWeight
import com.melnevel.globalapp.bean.ValueUnitConverter.getWeight
import com.melnevel.globalapp.bean.ValueUnitConverter.getWeightInteger
import com.melnevel.globalapp.bean.ValueUnitConverter.getWeightKGinLB
import com.melnevel.globalapp.bean.api.v2.CityBean
import com.melnevel.globalapp.bean.api.v2.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.UserInformationEditFragmentBinding
import com.melnevel.globalapp.dialog.BirthdayPickerDialog
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceAsInt
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoInterface
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.luck.picture.lib.entity.LocalMedia
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.Locale

import kotlin.math.round

import kotlinx.coroutines.launch

/**
 * The host activity is used in two ways: as UserInfoInterface, which onAttach checks, and through
 * casts as UserInfoActivity, which supplies the view model, saving and the text input dialog.
 */
class UserInformationEditFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every click handler, the observer and refreshAvatar read it, so
     * none of them may run before the view exists.
     */
    private lateinit var userInformationEditFragmentBinding: UserInformationEditFragmentBinding

    /**
     * Null until the city row is first clicked. initCityPicker rebuilds and replaces it on every
     * click, so the default selection follows the current bean.
     */
    private var pvCity: OptionsPickerView<*>? = null
    /**
     * These indices persist between clicks. The search loops only overwrite them when a name
     * matches, so with no match the previous index, or 0, is used.
     */
    private var selectProvinceIndex = 0
    private var selectCityIndex = 0
    /**
     * Read from the arguments in onCreate. When true, the observer opens the monthly target dialog
     * once, and flag guards it from opening again.
     */
    private var isEditMonthlyCyclingTarget: Boolean = false

    /**
     * Assigned in onCreateView from the host's initViewModel, so the fragment and the activity
     * share the same bean.
     */
    lateinit var userInformationViewModel: UserInformationViewModel

    private fun init() {}
    /**
     * LazyThreadSafetyMode.NONE skips locking. The unit is computed on the first read from a click
     * handler or the observer and then kept for this fragment instance.
     */
    val unitTypeHeight by lazy(LazyThreadSafetyMode.NONE, HeightUnitTypeProvider)
    val unitTypeWeight by lazy(LazyThreadSafetyMode.NONE, WeightUnitTypeProvider)
    private val unitTypeLength by lazy(LazyThreadSafetyMode.NONE, LengthUnitTypeProvider)

    private fun initListener() {

        // The avatar dialog is only offered once a bean has loaded. Otherwise a network error
        // toast is shown.
        userInformationEditFragmentBinding.rlAvatar.setOnClickListener {
            if (userInformationViewModel.userInfoBean.value == null) {
                Toast.makeText(context, R.string.netwo_err, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            showModifyAvatarDialog()
        }
        userInformationEditFragmentBinding.rlNickname.setOnClickListener {

            // showNickNameEditDialog does its own null check on the nickname, so no bean check is
            // needed here.
            lifecycleScope.launch {
                showNickNameEditDialog(null)
            }
        }
        userInformationEditFragmentBinding.rlGender.setOnClickListener {

            if (userInformationViewModel.userInfoBean.value == null) {
                ToastUtil.show(requireContext(), R.string.netwo_err)
                return@setOnClickListener
            }
            val title = getString(R.string.gender)
            val contentList = arrayOf(
                getString(R.string.male),
                getString(R.string.female)
            )
            // Gender is coded as 1 for male. Any other value is treated as female, both for the
            // preselected item and for the display in observeData.
            val currentItem =
                if (userInformationViewModel.userInfoBean.value?.gender == 1) getString(R.string.male) else getString(
                    R.string.female
                )
            IGSSinglePickerDialog.newInstance(title, contentList, currentItem).apply {
                this.listener = object : IGSSinglePickerDialog.Listener {
                    override fun onConfirm(selected: String) {
                        // The confirm handler maps the chosen label back to a code: 1 for male, 2
                        // for female.
                        userInformationViewModel.userInfoBean.value?.gender =
                            if (selected == getString(R.string.male)) 1 else 2
                        // The bean is changed in place, so posting the same object is what
                        // notifies observers and refreshes the row text.
                        userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
                        saveUserInfoToServer()
                        dismissAllowingStateLoss()
                    }
                }
            }.show(activity?.supportFragmentManager!!, "")
        }
        userInformationEditFragmentBinding.rlHeight.setOnClickListener {

            try {

                // Both bounds start as fixed stored values (50 and 250) and are converted to the
                // display unit and rounded. The picker then lists every integer between them; for
                // example, bounds of 50 and 250 give 201 entries.
                val minValue = round(getHeight(50.0, unitTypeHeight)).toInt()
                val maxValue = round(getHeight(250.0, unitTypeHeight)).toInt()
                val title = getString(R.string.height)
                val values = (minValue..maxValue).map { it.toString() }.toTypedArray()
                // The non-null assertion on height throws when no bean is loaded. The catch below
                // turns that into a network error toast, and no picker is shown.
                val currentItem =
                    getHeightInteger(
                        userInformationViewModel.userInfoBean.value?.height!!.toDouble(),
                        unitTypeHeight
                    ).toString()
                IGSSinglePickerDialog.newInstance(title, values, currentItem).apply {
                    listener = object : IGSSinglePickerDialog.Listener {
                        override fun onConfirm(selected: String) {
                            val value = selected.toDouble()
                            // Picking the value already shown only dismisses the dialog. Nothing
                            // is posted or saved.
                            if (value == getHeightInteger(
                                    userInformationViewModel.userInfoBean.value?.height!!.toDouble(),
                                    unitTypeHeight
                                ).toDouble()
                            ) {
                                dismiss()
                                return
                            }

                            // Metric values are stored as picked. Statute values go back through
                            // getHeightCMinHEFT1 before storing, so the bean keeps a single stored
                            // unit.
                            when (unitTypeHeight) {
                                UnitType.Metric -> userInformationViewModel.userInfoBean.value?.height =
                                    value.toInt()
                                UnitType.Statute -> userInformationViewModel.userInfoBean.value?.height =
                                    getHeightCMinHEFT1(value)
                            }

                            userInformationViewModel.userInfoBean.postValue(
                                userInformationViewModel.userInfoBean.value
                            )
                            saveUserInfoToServer()
                            dismiss()
                        }
                    }
                }.show(activity?.supportFragmentManager!!, "")
            } catch (e: Exception) {
                // Any failure while building the picker, including a missing bean, lands here and
                // shows the generic network error toast.
                ToastUtil.show(requireContext(), R.string.netwo_err)
                e.printStackTrace()
            }

        }
        userInformationEditFragmentBinding.rlWeight.setOnClickListener {

            try {
                // Weight uses the same scheme as height, with stored bounds of 10 and 250
                // converted to the display unit.
                val minValue = round(getWeight(10.0, unitTypeWeight)).toInt()
                val maxValue = round(getWeight(250.0, unitTypeWeight)).toInt()
                val title = getString(R.string.weight)
                val values = (minValue..maxValue).map { it.toString() }.toTypedArray()
                val currentItem =
                    getWeightInteger(
                        userInformationViewModel.userInfoBean.value?.weight!!,
                        unitTypeWeight
                    ).toString()
                IGSSinglePickerDialog.newInstance(title, values, currentItem).apply {
                    listener = object : IGSSinglePickerDialog.Listener {
                        override fun onConfirm(selected: String) {
                            val value = selected.toDouble()
                            if (value == getWeightInteger(
                                    userInformationViewModel.userInfoBean.value?.weight!!,
                                    unitTypeWeight
                                ).toDouble()
                            ) {
                                dismiss()
                                return
                            }

                            // Metric weight is stored as picked. Statute weight is converted by
                            // getWeightKGinLB first.
                            when (unitTypeWeight) {
                                UnitType.Metric -> userInformationViewModel.userInfoBean.value?.weight =
                                    value
                                UnitType.Statute -> userInformationViewModel.userInfoBean.value?.weight =
                                    getWeightKGinLB(value)
                            }

                            userInformationViewModel.userInfoBean.postValue(
                                userInformationViewModel.userInfoBean.value
                            )
                            saveUserInfoToServer()
                            dismiss()
                        }
                    }
                }.show(activity?.supportFragmentManager!!, "")
            } catch (e: Exception) {
                ToastUtil.show(requireContext(), R.string.netwo_err)
                e.printStackTrace()
            }

        }
        userInformationEditFragmentBinding.rlDateOfBirth.setOnClickListener {
            // runCatching swallows exceptions while preparing the dialog, such as a malformed
            // birthDate. In that case no dialog appears and no toast is shown.
            runCatching {
                if (userInformationViewModel.userInfoBean.value == null) {
                    ToastUtil.show(requireContext(), R.string.netwo_err)
                    return@setOnClickListener
                }
                // These fallback values are only used when the bean has no birthDate.
                var currentMonth = "12"
                var currentDay = "18"
                var currentYear = "2022"
                userInformationViewModel.userInfoBean.value?.birthDate?.let {
                    // birthDate is split on "-" as year-month-day, so index 0 is the year, 1 the
                    // month and 2 the day. A string with fewer than three parts throws, and
                    // runCatching absorbs it.
                    val split = it.split("-")
                    currentMonth = split[1]
                    currentDay = split[2]
                    currentYear = split[0]
                }
                val title = getString(R.string.birthday)
                // Years run from 1900 through the current year, inclusive. Months are zero-padded
                // (5 becomes "05") so they match the month text parsed from birthDate.
                val years = (1900..DateUtils.year).map { it.toString() }.toTypedArray()
                val months = (1..12).map { "%02d".format(it) }.toTypedArray()
                BirthdayPickerDialog.newInstance(
                    title,
                    years,
                    months,
                    currentYear,
                    currentMonth,
                    currentDay,
                    "-"
                ).apply {
                    this.listener = BirthdayConfirmListener(this@UserInformationEditFragment, this)
                }.show(activity?.supportFragmentManager!!, "")
            }
        }

        userInformationEditFragmentBinding.rlCity.setOnClickListener {
            if (userInformationViewModel.userInfoBean.value == null) {
                ToastUtil.show(requireContext(), R.string.netwo_err)
                return@setOnClickListener
            }
            // With no province data, the user gets a toast, the list is reloaded from the cache
            // through initData, and the picker only opens on a later click.
            if (provinceList.isEmpty()) {
                Toast.makeText(
                    context,
                    getString(R.string.no_area_information_was_obtained_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
                lifecycleScope.launch {
                    initData()
                }
                return@setOnClickListener
            }
            // Province and city are found by comparing names with the bean's parentAreaName and
            // areaName, and the first match wins.
            for (i in provinceList.indices) {
                if (userInformationViewModel.userInfoBean.value?.parentAreaName == provinceList[i].provinceName) {
                    selectProvinceIndex = i
                    break
                }
            }
            val provinceInfo = provinceList[selectProvinceIndex]
            for (i in provinceInfo.cities.indices) {
                if (userInformationViewModel.userInfoBean.value?.areaName == provinceInfo.cities[i].cityName) {
                    selectCityIndex = i
                    break
                }
            }
            // The picker is rebuilt on each click so setSelectOptions uses the indices just found.
            this.initCityPicker(selectProvinceIndex, selectCityIndex)
            pvCity?.show()
        }

        // The four zone rows only delegate navigation to the host through UserInfoInterface.
        userInformationEditFragmentBinding.rlHrZoneSetting.setOnClickListener {
            listener?.jumpToHrZoneFragment()
        }

        userInformationEditFragmentBinding.rlPwrZoneSetting.setOnClickListener {
            listener?.jumpToPwrZoneFragment()
        }

        userInformationEditFragmentBinding.rlSpeedZoneSetting.setOnClickListener {
            listener?.jumpToSpeedZoneFragment()
        }

        userInformationEditFragmentBinding.rlCadZoneSetting.setOnClickListener {
            listener?.jumpToCadZoneFragment()
        }

        userInformationEditFragmentBinding.rlWorkoutTarget.setOnClickListener {
            showCyclingTargetSettingDialog()
        }
    }


    private fun observeData() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
        // every postValue from the editors re-renders all rows.
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner) {
            it?.let {
                // The avatar path is joined with Constants.API_HOST. An empty result skips
                // loading, and the Picasso callbacks do nothing.
                val avatarUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, it.avatar)
                if (avatarUrl.isNotEmpty()) {
                    Picasso.get().load(avatarUrl).into(userInformationEditFragmentBinding.cvAvatar, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception?) {
                        }
                    })
                }

                userInformationEditFragmentBinding.tvNickname.text = it.nickName
                userInformationEditFragmentBinding.tvCity.text = it.areaName
                userInformationEditFragmentBinding.tvGender.text = if (it.gender == 1) getString(R.string.male)
                else getString(R.string.female)
                userInformationEditFragmentBinding.tvDateOfBirth.text = it.birthDate
                // getUnitHeight is called with 0.0 and only its text is appended, as the unit
                // suffix after the integer height.
                userInformationEditFragmentBinding.tvHeight.text =
                    getHeightInteger(it.height.toDouble(), unitTypeHeight).toString() + getUnitHeight(
                        0.0,
                        unitTypeHeight
                    )
                userInformationEditFragmentBinding.tvWeight.text =
                    getWeightInteger(it.weight, unitTypeWeight).toString() + getUnitWeight(
                        0.0,
                        unitTypeWeight
                    )
                // monthAims is multiplied by 1000 before getDistance formats it. The formatted
                // string is parsed to a float and truncated to an integer; for example, 12.5 is
                // passed in as 12500.0.
                userInformationEditFragmentBinding.tvWorkoutTarget.text =
                    "${(it.monthAims * 1000.0).getDistance().toFloatOrNull()?.toInt()}${getDistanceUnit()}"
                LogUtils.d("UserInfoEditFragment isEditMonthlyCyclingTarget = $isEditMonthlyCyclingTarget")
                // The observer fires on every post, so flag limits the automatic target dialog to
                // the first delivery for this fragment instance.
                if (isEditMonthlyCyclingTarget && !flag) {
                    showCyclingTargetSettingDialog()
                    flag = true
                }
            }
        }
    }

    private var flag = false


    /**
     * The host's save runs inside the fragment's lifecycleScope, so the coroutine is tied to the
     * fragment's lifecycle. The editors call this after posting their change, except the
     * non-global nickname path, which calls the activity itself.
     */
    fun saveUserInfoToServer() {
        lifecycleScope.launch {
            val parentActivity = activity as UserInfoActivity
            parentActivity.saveUserInfoToServer()
        }
    }

    private fun initCityPicker(selectProvinceIndex: Int, selectCityIndex: Int) {
        // options1 is the province index and options2 is the city index within that province.
        // These line up with cityList because initData builds it in the same province order.
        val cityPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, _, _ ->
            //返回的分别是三个级别的选中位置
            val provinceInfo = provinceList[options1]
            val cityInfo: CityBean = provinceInfo.cities[options2]
            userInformationViewModel.userInfoBean.value?.parentAreaName = provinceInfo.provinceName
            userInformationViewModel.userInfoBean.value?.areaName = cityInfo.cityName
            // All three area fields are set from the chosen entries before the bean is posted and
            // saved, so name and id stay consistent.
            userInformationViewModel.userInfoBean.value?.areaId = cityInfo.cityId
            userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
            saveUserInfoToServer()
        }).setTitleText(getString(R.string.city))
            .setTitleBgColor(Color.WHITE)     //标题背景颜色
            .setCancelColor(Color.BLACK)    //取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))        //确定按钮文字颜色
            .setContentTextSize(16)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(selectProvinceIndex, selectCityIndex)  //设置默认选中项
            .setBgColor(Color.WHITE)
            .setCancelText(getString(R.string.cancel))//取消按钮文字
            .setSubmitText(getString(R.string.ok))//确认按钮文字
            .setTextColorCenter(Color.BLACK)
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabels("", "", "")
            .setOutSideCancelable(true)//点击外部dismiss default false
            .setLineSpacingMultiplier(2.0f)
            .setOptionsSelectChangeListener { _, _, _ -> //当选择条目改变的时候
            }
            .build<Any>()
        pvCity = cityPicker
        // The first level shows province objects and the second level shows the city-name lists
        // from cityList.
        cityPicker?.setPicker(provinceList as List<Any>, cityList as List<List<Any>>)//二级选择器
    }

    /**
     * Declared as var because initData replaces it with the list from CacheManager.
     */
    var provinceList = arrayListOf<ProvinceBean>()
    /**
     * Parallel to provinceList: entry i holds the city names of province i, in the same order.
     */
    val cityList = arrayListOf<ArrayList<String>>()
    private val maximumOxygenUptakeList = arrayListOf<Int>()

    private fun initData() {

        //init province and city list
        provinceList = CacheManager.getInstance().provinceBeanList as ArrayList<ProvinceBean>

        for (provinceInfo in provinceList) {
            val provinceCity = arrayListOf<String>()
            for (cityInfo in provinceInfo.cities) {
                provinceCity.add(cityInfo.cityName)
            }
            cityList.add(provinceCity)
        }

        //init maximum_oxygen_uptake
        for (i in 2..150) {
            maximumOxygenUptakeList.add(i)
        }
    }


    /**
     * Builds a custom dialog that edits monthAims in the user's length unit and saves it on
     * confirm.
     */
    private fun showCyclingTargetSettingDialog() {//月运动目标设置
        try {
            val dialog = Dialog(requireContext(), R.style.showSoftInputDialogStyle)
            val contentView = layoutInflater.inflate(R.layout.cycling_goal_setting_layout, null)
            dialog.setContentView(contentView)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // The header shows year.month with the month zero-padded, so March reads as "03".
            contentView.findViewById<TextView>(R.id.tv_date).text =
                "${DateUtils.year}.${"%02d".format(DateUtils.month)}"
            val cycleGoal = contentView.findViewById<ClearableEditText>(R.id.et_goal)
            // The OK button is enabled only while the value this listener receives is greater than
            // zero.
            cycleGoal.setOnTextChangedListener {
                contentView.findViewById<Button>(R.id.btn_ok).isEnabled = it > 0
            }
            userInformationViewModel.userInfoBean.value?.let {
                // The field is prefilled with the stored target converted to the display unit,
                // using the same scaling by 1000 as the row text.
                cycleGoal.setText((it.monthAims * 1000.0).getDistanceAsInt().toString())
            }
            SoftKeyboardUtil.showSoftInputFromWindow(
                requireActivity() as Activity,
                cycleGoal
            )
            contentView.findViewById<TextView>(R.id.tv_unit).text = ValueUnitConverter.getUnitDistanceKm(
                0.0,
                unitTypeLength
            )
            contentView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                try {
                    val cycleString = cycleGoal.text.toString()
                    // Text that is not a number throws here, and the catch below shows the same
                    // toast as a non-positive entry.
                    val cycleDouble = cycleString.toDouble()
                    if (cycleDouble <= 0) {
                        ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                        return@setOnClickListener
                    }
                    userInformationViewModel.userInfoBean.value?.monthAims =
                        String.format(
                            Locale.ENGLISH, "%.2f",
                            ValueUnitConverter.setDistanceKmInMetric(cycleString.toDouble(), unitTypeLength)
                        ).toDouble()

                    // monthAims is changed without a postValue, so the row text is set directly
                    // here instead of through the observer.
                    userInformationEditFragmentBinding.tvWorkoutTarget.text =
                        "${((userInformationViewModel.userInfoBean.value?.monthAims ?: 0.0) * 1000.0).getDistance()
                            .toFloatOrNull()?.toInt()}" + getDistanceUnit()

                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(requireContext(), cycleGoal)
                    saveUserInfoToServer()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                }
            }
            // The isShowing check prevents a second show call on the same dialog.
            if (!dialog.isShowing) {
                dialog.show()
            }

        } catch (e: Exception) {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            e.printStackTrace()
        }
    }


    private fun showModifyAvatarDialog() {
        // Offers two sources for the avatar: the in-app avatar library, handled by the host, or an
        // image picked from the device.
        val dialog = Dialog(requireContext(), R.style.loadingDialog)
        val contentView = layoutInflater.inflate(R.layout.modify_avatar_layout, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        contentView.findViewById<TextView>(R.id.tvAvatarLibrary).setOnClickListener {
            dialog.dismiss()
            listener?.onJumpToAvatarLibraryActivity()
        }
        contentView.findViewById<TextView>(R.id.tvAlbum).setOnClickListener {
            dialog.dismiss()
            // Without camera permission, CN builds first show an explanation dialog whose callback
            // continues to doChoose. Other builds go straight to doChoose.
            if (!XXPermissions.isGranted(contentView.context, Permission.CAMERA)) {
                if (Util.isCN()) {
                    CommonUtils.showPermissionDialogDesc(
                        "相机、存储权限说明：\n用户通过在相册中选择图片或者拍照上传反馈意见。",
                        contentView.context
                    ) {
                        doChoose()
                    }
                } else {
                    doChoose()
                }
            } else {
                doChoose()
            }
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun doChoose() {
        // Single-selection mode with a maximum of one item matches the first-item handling in
        // onResult.
        CommonUtils.chooseImage(
            context = requireContext(),
            fragment = this@UserInformationEditFragment,
            maxSelectNum = 1,
            selectionMode = SelectModeConfig.SINGLE,
            listener = object : CommonUtils.OnImageSelectListener {

                override fun onCancel() {

                }

                override fun onResult(result: List<LocalMedia>) {
                    // maxSelectNum is 1, so only the first result is used. The compressed file is
                    // what gets uploaded, then becomes the avatar.
                    if (result.size > 0) {
                        val media = result[0]

                        OssUtil.uploadFile2(
                            media.compressPath,
                            callback = DoChooseUploadListener(this@UserInformationEditFragment)
                        )
                    }
                }
            },
        )
    }

    /**
     * tipsStr is passed through as the input dialog's description.
     */
    fun showNickNameEditDialog(tipsStr: String?) {
        if (userInformationViewModel.userInfoBean.value?.nickName == null) {
            ToastUtil.show(requireContext(), R.string.netwo_err)
            return
        }
        (requireActivity() as UserInfoActivity).showInputTextDialog(
            getString(R.string.nickname),
            userInformationViewModel.userInfoBean.value?.nickName,
            description = tipsStr,
            onConfirm = { value: String, dialog: MaterialDialog, editText: View ->
                if (value.length > 15) {
                    Toast.makeText(context, R.string.more_than_15_characters, Toast.LENGTH_SHORT)
                        .show()
                    return@showInputTextDialog
                }
                if (value == userInformationViewModel.userInfoBean.value?.nickName) {
                    LogUtils.e("昵称未修改")
                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(requireActivity(), editText)
                    return@showInputTextDialog
                }
                if (Util.isGlobal()) {
                    dialog.dismiss()
                    SoftKeyboardUtil.hideSoftKeyboard(
                        requireActivity(),
                        editText
                    )
                    userInformationViewModel.userInfoBean.value?.nickName = value
                    userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
                    saveUserInfoToServer()
                } else {
                    lifecycleScope.launch {
                        dialog.dismiss()
                        SoftKeyboardUtil.hideSoftKeyboard(requireActivity(), editText)
                        userInformationViewModel.userInfoBean.value?.nickName = value
                        userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
                        (activity as UserInfoActivity).saveUserInfoToServer()
                    }
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement UserInfoInterface fails immediately with a
        // RuntimeException.
        if (context !is UserInfoInterface) throw RuntimeException("$context must implement UserInfoInterface")
        listener = context as UserInfoInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the fragment was created without arguments.
        isEditMonthlyCyclingTarget =
            arguments?.getBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, false) ?: false
        //初始化年月
        currentDate = DateUtils.getDateOfYearMonth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userInformationEditFragmentBinding =
            UserInformationEditFragmentBinding.inflate(inflater, container, false)

        // The view model comes from the host activity rather than from a fragment-scoped provider,
        // so both share its state.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()

        userInformationEditFragmentBinding.userModel = userInformationViewModel
        // Setting a lifecycle owner lets binding expressions that read LiveData in userModel
        // update on their own.
        userInformationEditFragmentBinding.lifecycleOwner = this
        return userInformationEditFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initListener so the city row has provinces ready. observeData
        // registers before requestUserInformation so the fresh result reaches the observer.
        this.init()
        this.initData()
        this.initListener()
        this.observeData()

        userInformationEditFragmentBinding.include.tvTitle.text =
            getString(R.string.personal_settings)
        // The title bar's function button is hidden on this screen; only the title and back action
        // remain.
        userInformationEditFragmentBinding.include.rlFunction.visibility = View.GONE

        userInformationEditFragmentBinding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        //刷新用户数据
        userInformationViewModel.requestUserInformation()
    }

    /**
     * Loads the given URL into the avatar view through Coil. enqueue returns at once and the image
     * arrives asynchronously; the binding must already be initialized.
     */
    fun refreshAvatar(avatarUrl: String) {

        //加载头像
        val imageView = userInformationEditFragmentBinding.cvAvatar
        val context = imageView.context
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(avatarUrl)
            .target(imageView)
            .build()
        loader.enqueue(request)
    }

    /**
     * Set in onAttach. Null before attaching, so every call site uses a safe call.
     */
    private var listener: UserInfoInterface? = null

    companion object {
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "isEditMonthlyCyclingTarget"
        /**
         * The flag goes into the arguments Bundle, so it survives re-creation of the fragment and
         * onCreate reads it back.
         */
        fun newInstance(isEditMonthlyCyclingTarget: Boolean) =
            UserInformationEditFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
                }
            }
    }

    /**
     * Filled in onCreate with the year-month string from DateUtils.
     */
    private var currentDate = ""
}
