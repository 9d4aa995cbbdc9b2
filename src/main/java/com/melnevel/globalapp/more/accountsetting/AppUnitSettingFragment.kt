/*
 * Shows and edits the app's measurement units: a choice of metric (0), imperial (1) or custom (2),
 * and, for custom, separate distance, altitude, weight and temperature settings. Stored values
 * arrive through the view model's mSysSetting observer and are drawn by refreshUnitSettingStatus.
 * User clicks call that same method to update the screen, then write the new values directly into
 * the fields of the object mSysSetting currently holds. currentUnit and isFirstClickCustomLayout
 * are kept in step with each redraw so that repeated clicks do nothing and custom defaults are
 * applied only once.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentAppUnitSettingsBinding

class AppUnitSettingFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so the back click reaches the host only while the
     * fragment is attached.
     */
    private var listener: AccountSettingInterface? = null
    private lateinit var accountSettingViewModel: AccountSettingViewModel
    private lateinit var binding: FragmentAppUnitSettingsBinding
    /**
     * -1 means nothing has been drawn yet, so the first click on any of the three rows goes
     * through. After that it holds 0, 1 or 2, matching the last redraw.
     */
    private var currentUnit: Int = -1
    /**
     * Stays true until custom has been shown once, either from stored data or from a click. While
     * it is true, choosing custom resets all four sub-units to 0.
     */
    private var isFirstClickCustomLayout: Boolean = true
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checks the host once at attach time, so a host without the interface fails here and not
        // later on a back click.
        if (context is AccountSettingInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AccountSettingInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAppUnitSettingsBinding.inflate(inflater, container, false)
        // The view model comes from the hosting activity, so this fragment only works inside
        // AccountSettingActivity.
        accountSettingViewModel = (activity as AccountSettingActivity).initViewModel()
        binding.lifecycleOwner = this

        binding.include.llBack.setOnClickListener { listener?.onBackClicked() }
        binding.include.tvTitle.text = getString(R.string.unit_setting)

        // Bound to the view's lifecycle, so updates stop when the view is destroyed. For example,
        // a value with unitMetric 2 and unitLength 1 selects the custom row, shows imperial
        // distance, and sets currentUnit to 2.
        accountSettingViewModel.mSysSetting.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    refreshUnitSettingStatus(
                        it.unitMetric,
                        true,
                        it.unitTemperature,
                        it.unitWeight,
                        it.unitHeight,
                        it.unitLength,
                    )
                    currentUnit = it.unitMetric
                    // The stored setting is already custom, so its sub-units come from the data
                    // and must not be reset to 0 on a later custom click.
                    if (it.unitMetric == 2) isFirstClickCustomLayout = false
                }
            },
        )

        binding.rlMetric.setOnClickListener {
            // Clicking the row that is already selected neither redraws nor writes anything.
            if (currentUnit == 0) return@setOnClickListener
            // false because metric hides the custom panel, so its labels do not need redrawing.
            refreshUnitSettingStatus(0, false)
            currentUnit = 0
            // Changes the field on the held object without setting a new value, so observers are
            // not notified; the redraw above is what updates the screen.
            accountSettingViewModel.mSysSetting.value!!.unitMetric = 0
        }

        binding.rlImperial.setOnClickListener {
            if (currentUnit == 1) return@setOnClickListener
            refreshUnitSettingStatus(1, false)
            currentUnit = 1
            accountSettingViewModel.mSysSetting.value!!.unitMetric = 1
        }

        binding.rlCustomize.setOnClickListener {
            if (currentUnit == 2) return@setOnClickListener
            // On the first custom selection, the labels and the stored sub-units are both set to 0
            // (metric). Later custom selections keep whatever sub-units were last chosen.
            if (isFirstClickCustomLayout) {
                // by default we choose metric
                refreshUnitSettingStatus(2, true, 0, 0, 0, 0)

                // if it is clicked for the first time, the sys setting unit value should change to custom
                // and, the distance unit and so on, should apply the default value (metric)
                isFirstClickCustomLayout = false
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitMetric = 2
                    it.unitLength = 0
                    it.unitHeight = 0
                    it.unitWeight = 0
                    it.unitTemperature = 0
                }
            } else {
                // false leaves the panel labels as they are; they already match the stored
                // sub-units from earlier toggles or redraws.
                refreshUnitSettingStatus(2, false)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitMetric = 2
                }
            }
            currentUnit = 2
        }

        binding.rlDistanceUnit.setOnClickListener {
            // The current state is read from the label text, not from the stored value, and each
            // click flips it: a label showing metric becomes imperial and unitLength becomes 1,
            // and the reverse sets 0.
            if (binding.tvDistanceUnit.text == getString(R.string.metric)) {
                binding.tvDistanceUnit.setText(R.string.imperial)
                binding.tvDistanceDisplay.setText(R.string.dist_mi_ft)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitLength = 1
                }
            } else {
                binding.tvDistanceUnit.setText(R.string.metric)
                binding.tvDistanceDisplay.setText(R.string.dist_km_m)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitLength = 0
                }
            }
        }

        // Same flip for altitude: the label text decides the direction, and unitHeight is set to 1
        // for imperial or 0 for metric.
        binding.rlAltitudeUnit.setOnClickListener {
            if (binding.tvAltitudeUnit.text == getString(R.string.metric)) {
                binding.tvAltitudeUnit.setText(R.string.imperial)
                binding.tvAltitudeDisplay.setText(R.string.elevation_mi_ft)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitHeight = 1
                }
            } else {
                binding.tvAltitudeUnit.setText(R.string.metric)
                binding.tvAltitudeDisplay.setText(R.string.elevation_km_m)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitHeight = 0
                }
            }
        }

        // Same flip for weight, writing unitWeight as 1 for imperial or 0 for metric.
        binding.rlWeightUnit.setOnClickListener {
            if (binding.tvWeightUnit.text == getString(R.string.metric)) {
                binding.tvWeightUnit.setText(R.string.imperial)
                binding.tvWeightDisplay.setText(R.string.weight_lb_oz)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitWeight = 1
                }
            } else {
                binding.tvWeightUnit.setText(R.string.metric)
                binding.tvWeightDisplay.setText(R.string.weight_kg_g)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitWeight = 0
                }
            }
        }

        // Same flip for temperature, switching between Fahrenheit (1) and Celsius (0) in
        // unitTemperature.
        binding.rlTemperatureUnit.setOnClickListener {
            if (binding.tvTemperatureUnit.text == getString(R.string.metric)) {
                binding.tvTemperatureUnit.setText(R.string.imperial)
                binding.tvTemperatureDisplay.setText(R.string.temperature_fahrenheit)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitTemperature = 1
                }
            } else {
                binding.tvTemperatureUnit.setText(R.string.metric)
                binding.tvTemperatureDisplay.setText(R.string.temperature_celsius)
                accountSettingViewModel.mSysSetting.value?.let {
                    it.unitTemperature = 0
                }
            }
        }

        return binding.root
    }

    /**
     * Clearing the reference here ensures a detached fragment does not hold on to its host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * @param status:
     * metric: 0 ---- 公制
     * imperial: 1 ---- 英制
     * customize: 2 ---- 自定义
     */
    private fun refreshUnitSettingStatus(
        status: Int,
        isNeedRefreshMixedSystem: Boolean,
        unitTemperature: Int? = null,
        unitWeight: Int? = null,
        unitHeight: Int? = null,
        unitLength: Int? = null,
    ) {
        // A status outside 0 to 2 matches no branch and changes nothing. Metric and imperial show
        // whiteMargin and hide the custom panel; custom does the opposite.
        when (status) {
            0 -> {
                binding.rlMetric.isSelected = true
                binding.rlImperial.isSelected = false
                binding.rlCustomize.isSelected = false

                binding.whiteMargin.visibility = View.VISIBLE
                binding.llCustomizeController.visibility = View.GONE
            }

            1 -> {
                binding.rlMetric.isSelected = false
                binding.rlImperial.isSelected = true
                binding.rlCustomize.isSelected = false

                binding.whiteMargin.visibility = View.VISIBLE
                binding.llCustomizeController.visibility = View.GONE
            }

            2 -> {
                binding.rlMetric.isSelected = false
                binding.rlImperial.isSelected = false
                binding.rlCustomize.isSelected = true

                binding.whiteMargin.visibility = View.GONE
                binding.llCustomizeController.visibility = View.VISIBLE

                // A sub-unit of 0 shows metric; any other value, including null, shows imperial.
                // For example, unitWeight 1 shows imperial with pounds and ounces.
                if (isNeedRefreshMixedSystem) {
                    binding.tvDistanceUnit.setText(if (unitLength == 0) R.string.metric else R.string.imperial)
                    binding.tvDistanceDisplay.setText(if (unitLength == 0) R.string.dist_km_m else R.string.dist_mi_ft)
                    binding.tvAltitudeUnit.setText(if (unitHeight == 0) R.string.metric else R.string.imperial)
                    binding.tvAltitudeDisplay.setText(if (unitHeight == 0) R.string.elevation_km_m else R.string.elevation_mi_ft)
                    binding.tvWeightUnit.setText(if (unitWeight == 0) R.string.metric else R.string.imperial)
                    binding.tvWeightDisplay.setText(if (unitWeight == 0) R.string.weight_kg_g else R.string.weight_lb_oz)
                    binding.tvTemperatureUnit.setText(if (unitTemperature == 0) R.string.metric else R.string.imperial)
                    binding.tvTemperatureDisplay.setText(if (unitTemperature == 0) R.string.temperature_celsius else R.string.temperature_fahrenheit)
                }
            }
        }
    }

    /**
     * newInstance takes no arguments; the fragment gets all of its state from the view model once
     * its view is created.
     */
    companion object {
        const val TAG = "AppUnitSettingFragment"

        fun newInstance() =
            AppUnitSettingFragment()
    }
}
