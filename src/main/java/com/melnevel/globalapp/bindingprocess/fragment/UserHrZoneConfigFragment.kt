/*
 * Shows a screen where the user picks a heart-rate calculation mode, a max and resting heart rate,
 * and the lower bounds of heart-rate zones 2 to 5, all held in the host activity's
 * BindingProcessViewModel. onAttach requires the host to implement OnBindingProcessModuleListener,
 * and onCreateView inflates the binding, fetches the view model and fills the mode labels.
 * onViewCreated then wires each row to a picker that writes back to the view model, and adds
 * observers that copy the LiveData into the text views. Each zone's upper bound is shown as the
 * next zone's lower bound minus one, and Reset recomputes every bound from the max heart rate.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentUserHrRangeConfigBinding

class UserHrZoneConfigFragment : Fragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any use before that call throws.
     */
    lateinit var userHrZoneConfigBinding: FragmentUserHrRangeConfigBinding
    /**
     * Comes from the host activity's initViewModel(), so values written here stay in whatever
     * object that call returns.
     */
    lateinit var bindingProcessViewModel: BindingProcessViewModel

    /**
     * Set in onAttach and cleared in onDetach; every call uses ?., so a click after detach does
     * nothing.
     */
    private var listener: OnBindingProcessModuleListener? = null
    /**
     * The picker sets the mode by matching the chosen label against the max_hr string, so its
     * order and text must stay in step with the mode numbers 0 and 1.
     */
    private val calculationList = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentUserHrRangeConfigBinding.inflate(inflater, container, false)
        userHrZoneConfigBinding = binding
        // The cast throws ClassCastException for any other host, even though onAttach only checks
        // for the listener interface.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        // Lets data-binding expressions in the layout that read LiveData refresh on their own.
        binding.lifecycleOwner = this

        // Runs here, while the fragment is attached, because getString needs a context, and it
        // runs before any picker can be opened.
        initData()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener fails fast here instead of silently ignoring Back and Next.
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnBindingProcessModuleListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userHrZoneConfigBinding.run {
            this@UserHrZoneConfigFragment.userHrZoneConfigBinding.include1.llBack.setOnClickListener {
                listener?.onBackClicked()
            }

            calculationLayout.setOnClickListener {
                showCalculationPicker()
            }

            maxHeartRateLayout.setOnClickListener {
                // The !! throws if no user info is loaded yet; an unset mhr of 0 opens the picker
                // at 190.
                val value = this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value!!
                zoneValuePicker(
                    if (value.mhr == 0) {
                        190
                    } else {
                        value.mhr
                    },
                    MIN_HR_VALUE, MAX_HR_VALUE, "MHR"
                ) {
                    // The user object is changed in place and then posted again as the same
                    // instance, so the mUserInfo observer runs and redraws the max text.
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value?.mhr = it
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.postValue(
                        this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value
                    )
                }.show()
            }

            restingHeartRateLayout.setOnClickListener {
                // Unlike the max row, a null user falls back to 0 here, and 0 opens the picker at
                // 60.
                val value = this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value
                val quietHeartRate = value?.quietHeartRate ?: 0
                zoneValuePicker(
                    if (quietHeartRate == 0) {
                        60
                    } else {
                        quietHeartRate
                    },
                    MIN_RESTING_HR_VALUE, MAX_RESTING_HR_VALUE, getString(R.string.resting_heart)
                ) {
                    // The field is changed without posting, so no observer fires; that is why the
                    // text view is set directly on this line.
                    this@UserHrZoneConfigFragment.userHrZoneConfigBinding.restingHeartRateText.text =
                        it.toString()
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value?.quietHeartRate =
                        it
                }.show()
            }

            zone2Layout.setOnClickListener {
                // The range sits 2 above zone 1's low and 2 below zone 3's low, so each zone stays
                // at least two beats wide. For example, with zone1Low 95 and zone3Low 133 the
                // choices are 97 to 131. Zone 1's low has no picker and changes only through
                // Reset.
                zoneValuePicker(
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone2Low.value!!,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone1Low.value!! + 2, this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone3Low.value!! - 2,
                    "Zone 2"
                ) {
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone2Low.value = it
                }.show()
            }
            zone3Layout.setOnClickListener {
                zoneValuePicker(
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone3Low.value!!,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone2Low.value!! + 2,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone4Low.value!! - 2,
                    "Zone 3"
                ) {
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone3Low.value = it
                }.show()
            }
            zone4Layout.setOnClickListener {
                zoneValuePicker(
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone4Low.value!!,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone3Low.value!! + 2,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5Low.value!! - 2,
                    "Zone 4"
                ) {
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone4Low.value = it
                }.show()
            }
            zone5Layout.setOnClickListener {
                zoneValuePicker(
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5Low.value!!,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone4Low.value!! + 2,
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5High.value ?: MAX_HR_VALUE,
                    "Zone 5"
                ) {
                    this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5Low.value = it
                }.show()
            }

            btnReset.setOnClickListener {
                // Reset is skipped while mhr is below 10, which covers an unset 0. The fractions
                // 0.5 to 1.0 then give the six bounds in order; for example, mode 0 with mhr 190
                // gives zone1Low 95 and zone5High 190.
                if (this@UserHrZoneConfigFragment.bindingProcessViewModel.mUserInfo.value!!.mhr < 10) {
                    return@setOnClickListener
                }

                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone1Low.value =
                    calculateHrZone(0.5)
                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone2Low.value =
                    calculateHrZone(0.6)
                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone3Low.value =
                    calculateHrZone(0.7)
                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone4Low.value =
                    calculateHrZone(0.8)
                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5Low.value =
                    calculateHrZone(0.9)
                this@UserHrZoneConfigFragment.bindingProcessViewModel.hrZone5High.value =
                    calculateHrZone(1.0)
            }
            btnNext.setOnClickListener {
                // The page name tells the host which step has finished.
                listener?.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageHrZoneConfig)

            }
        }

        bindingProcessViewModel.apply {
            // An mhr inside 100..255 is shown as is; otherwise 220 minus the age from birthDate is
            // shown, for example 190 at age 30. The shown value is then written back into mhr
            // without posting, so the estimate becomes the stored max without firing this observer
            // again.
            mUserInfo.observe(viewLifecycleOwner) {
                it?.run {
                    this@UserHrZoneConfigFragment.userHrZoneConfigBinding.maxHeartRateText.text =
                        if (mhr in (MIN_HR_VALUE..MAX_HR_VALUE)) {
                            mhr.toString()
                        } else {
                            (220 - Util.getAgeByBirthDay(birthDate)).toString()
                        }
                    bindingProcessViewModel.mUserInfo.value?.mhr =
                        userHrZoneConfigBinding.maxHeartRateText.text.toString().toInt()

                    with(userHrZoneConfigBinding) {
                        // Mode 0 hides the resting row; any other mode shows it along with the
                        // stored resting rate.
                        tvCurrentCalculation.text = if (heartRateComputeMode == 0) {
                            restingHeartRateLayout.visibility = View.GONE
                            getString(R.string.max_hr)
                        } else {
                            restingHeartRateLayout.visibility = View.VISIBLE
                            restingHeartRateText.text = quietHeartRate.toString()
                            getString(R.string.stored_heart)
                        }
                    }
                }
            }
            hrZone1Low.observe(viewLifecycleOwner) {
                userHrZoneConfigBinding.zone1Low.text = it.toString()
            }
            hrZone2Low.observe(viewLifecycleOwner) {
                // Zone 1's upper bound is derived, not stored: zone2Low 114 shows zone1High 113.
                // The observers below do the same for zones 2 to 4.
                userHrZoneConfigBinding.zone2Low.text = it.toString()
                userHrZoneConfigBinding.zone1High.text = (it - 1).toString()
            }
            hrZone3Low.observe(viewLifecycleOwner) {
                userHrZoneConfigBinding.zone3Low.text = it.toString()
                userHrZoneConfigBinding.zone2High.text = (it - 1).toString()
            }
            hrZone4Low.observe(viewLifecycleOwner) {
                userHrZoneConfigBinding.zone4Low.text = it.toString()
                userHrZoneConfigBinding.zone3High.text = (it - 1).toString()
            }
            hrZone5Low.observe(viewLifecycleOwner) {
                userHrZoneConfigBinding.zone5Low.text = it.toString()
                userHrZoneConfigBinding.zone4High.text = (it - 1).toString()
            }
            hrZone5High.observe(viewLifecycleOwner) {
                userHrZoneConfigBinding.zone5High.text = it.toString()
            }

        }
    }

    // Mode 0 scales the max heart rate; mode 1 scales the reserve above the resting heart rate.
    private fun calculateHrZone(intervalCoefficient: Double): Int {
        // The !! throws on null user info and the catch turns that into 0; an unknown mode also
        // gives 0. toInt truncates, so mode 1 with mhr 180, resting 60 and coefficient 0.5 gives
        // 120 × 0.5 + 60 = 120.
        return try {
            val value = bindingProcessViewModel.mUserInfo.value!!
            when (value.heartRateComputeMode) {
                0 -> {
                    (value.mhr * intervalCoefficient).toInt()
                }

                1 -> {
                    ((value.mhr - value.quietHeartRate) * intervalCoefficient).toInt() + value.quietHeartRate
                }

                else -> {
                    0
                }
            }
        } catch (ex: Exception) {
            0
        }
    }

    private fun initData() {
        // Clearing first keeps the list at exactly two labels if the view is created again.
        calculationList.clear()
        calculationList.add(getString(R.string.max_hr))
        calculationList.add(getString(R.string.stored_heart))
    }

    private fun showCalculationPicker() {
        // The choice is written into the user object without posting, so the zone bounds are only
        // recomputed when Reset is pressed.
        val pvOptions =
            OptionsPickerBuilder(requireContext()) { options1, options2, options3, _ ->
                val selectCalculation = calculationList[options1]
                userHrZoneConfigBinding.tvCurrentCalculation.text = selectCalculation
                if (selectCalculation == getString(R.string.max_hr)) {
                    bindingProcessViewModel.mUserInfo.value?.heartRateComputeMode = 0
                    userHrZoneConfigBinding.restingHeartRateLayout.visibility = View.GONE
                } else {
                    bindingProcessViewModel.mUserInfo.value?.heartRateComputeMode = 1
                    userHrZoneConfigBinding.restingHeartRateLayout.visibility = View.VISIBLE
                    // The value 60 is filled in only when no resting rate is present (null or 0),
                    // so an existing value survives a mode switch.
                    if ((bindingProcessViewModel.mUserInfo.value?.quietHeartRate ?: 0) == 0) {
                        userHrZoneConfigBinding.restingHeartRateText.text = "60"
                        bindingProcessViewModel.mUserInfo.value?.quietHeartRate = 60
                    }
                }
            }
                .setOptionsSelectChangeListener { options1, options2, options3 -> }
                .setTitleText(getString(R.string.calculation))
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .build<String>().apply {
                    setPicker(calculationList)
                    // The picker opens on the label currently shown, which the mUserInfo observer
                    // set from the stored mode.
                    setSelectOptions(
                        calculationList.indexOf(userHrZoneConfigBinding.tvCurrentCalculation.text.toString())
                    )
                }

        pvOptions.show()
    }


    private fun zoneValuePicker(
        initValue: Int,
        startValue: Int,
        endValue: Int,
        titleText: String,
        onSelect: (Int) -> Unit
    ): OptionsPickerView<Int> {
        // The list is inclusive at both ends; for example, 30..100 gives 71 choices, and the
        // tapped index maps straight back to a value.
        val heartRateList = ArrayList<Int>().apply {
            for (i in startValue..endValue) {
                add(i)
            }
        }
        // The picker opens on initValue's position in the list.
        val index = heartRateList.indexOf(initValue)

        val pvOptions =
            OptionsPickerBuilder(context) { options1, options2, options3, _ ->
                val selectValue = heartRateList[options1]
                // The caller's callback decides where the value is stored; this method only builds
                // the picker and returns it without showing it.
                onSelect(selectValue)
            }.apply {
                setTitleBgColor(Color.WHITE)
                setCancelColor(Color.BLACK)
                setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
                setTitleText(titleText)
                setTitleColor(Color.BLACK)
                setSubmitText(getString(R.string.ok))
                setCancelText(getString(R.string.cancel))
            }.build<Int>().apply {
                setPicker(heartRateList)
                setSelectOptions(index)
            }

        return pvOptions
    }

    companion object {
        const val TAG = "UserHrZoneConfigFragment"
        /**
         * The resting bounds limit only the resting picker. The 100..255 max bounds serve both as
         * the MHR picker's range and as the observer's test for whether a stored mhr is used or
         * replaced by the age estimate.
         */
        const val MIN_RESTING_HR_VALUE = 30
        const val MAX_RESTING_HR_VALUE = 100
        const val MIN_HR_VALUE = 100
        const val MAX_HR_VALUE = 255

        fun newInstance() = UserHrZoneConfigFragment()
    }
}
