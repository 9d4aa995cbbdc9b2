/*
 * Shows the device's current altitude alongside stored home and cycling-point altitudes, lets the
 * user edit each value in a number dialog, and sends any one of them to the device. onCreate binds
 * three view model LiveData fields to their text views, routes each edit row through
 * showEditDialog, and routes each send button to setDeviceAltitude. After the wiring, it starts
 * the three initial reads. A pressure sensor listener is registered in onResume and removed in
 * onPause.
 */
package com.melnevel.globalapp.devicemodule.altitude

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityAltitudeCalibrationBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.UserBehaviorReportUtil

class AltitudeCalibrationActivity : BaseTitleBarActivity<AltitudeCalibrationViewModel>() {

    private lateinit var binding: ActivityAltitudeCalibrationBinding

    private var sensorManager: SensorManager? = null

    private var mAccelerate: Sensor? = null
    private var mPressure: Sensor? = null

    override fun initViewModel(): AltitudeCalibrationViewModel {
        val model: AltitudeCalibrationViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty device name when there is no handler or device info, so the
        // report call still runs.
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            11
        )

        binding =
            DataBindingUtil.setContentView(this,
                R.layout.activity_altitude_calibration
            )

        initTitle(binding.include, titleStr = getString(R.string.altitude_calibration), funcImgResID = 0)

        // The nullable cast and safe calls let the screen work on hardware that lacks these
        // sensors.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        mPressure = sensorManager?.getDefaultSensor(Sensor.TYPE_PRESSURE)
        mAccelerate = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        val numberTypeface = FontUtil.getNumberTypeface(this)
        val unit = viewModel.heightUnit()

        binding.apply {
            tvCurrentAltitudeUnit.text = unit
            tvCurrentAltitudeUnit.typeface = numberTypeface
            tvHomeAltitudeUnit.text = unit
            tvHomeAltitudeUnit.typeface = numberTypeface
            tvCyclingPointAltitudeUnit.text = unit
            tvCyclingPointAltitudeUnit.typeface = numberTypeface
            tvCurrentAltitude.typeface = numberTypeface
            tvHomeAltitude.typeface = numberTypeface
            tvCyclingPointAltitude.typeface = numberTypeface
        }

        // A null value leaves the previously shown text in place; the other two observers do the
        // same.
        viewModel.currentAltitude.observe(this, {
            it?.let {
                binding.tvCurrentAltitude.text = it.toString()
            }
        })

        viewModel.homeAltitude.observe(this, {
            it?.let {
                binding.tvHomeAltitude.text = it.toString()
            }
        })

        viewModel.cyclingPointAltitude.observe(this, {
            it?.let {
                binding.tvCyclingPointAltitude.text = it.toString()
            }
        })

        // Any value other than true, including null, shows the failure toast.
        viewModel.isWriteSuccess.observe(this, {
            ToastUtil.show(
                this, getString(if (it == true) R.string.set_success else R.string.set_failed)
            )
        })

        binding.llEdit.setOnClickListener {
            // Only the LiveData is updated here, unlike the home and cycling-point rows, which
            // also save. The device is written only when btnSend is pressed.
            showEditDialog(R.string.current_altitude, viewModel.currentAltitude.value) {
                it?.let {
                    viewModel.currentAltitude.postValue(it)
                }
            }
        }


        binding.llEditHomeAltitude.setOnClickListener {
            showEditDialog(R.string.home_altitude, viewModel.homeAltitude.value) {
                it?.let {
                    viewModel.saveHomeAltitude(it)
                    viewModel.homeAltitude.postValue(it)
                }
            }
        }

        binding.llEditCyclingPointAltitude.setOnClickListener {
            showEditDialog(R.string.cycling_point_altitude, viewModel.cyclingPointAltitude.value) {
                it?.let {
                    viewModel.saveCyclingPointAltitude(it)
                    viewModel.cyclingPointAltitude.postValue(it)
                }
            }
        }

        binding.btnSend.setOnClickListener {
            // Does nothing until a value has been read from the device or entered by the user. The
            // next two buttons follow the same rule.
            val currentAltitude = viewModel.currentAltitude.value ?: return@setOnClickListener
            viewModel.setDeviceAltitude(currentAltitude)
        }
        binding.btnSend1.setOnClickListener {
            val homeAltitude = viewModel.homeAltitude.value ?: return@setOnClickListener
            viewModel.setDeviceAltitude(homeAltitude)
        }

        binding.btnSend2.setOnClickListener {
            val cyclingPointAltitude = viewModel.cyclingPointAltitude.value ?: return@setOnClickListener
            viewModel.setDeviceAltitude(cyclingPointAltitude)
        }
        // Results of these reads reach the screen through the observers registered above, so they
        // must run after that wiring.
        viewModel.readDeviceAltitude()
        viewModel.getHomeAltitude_2()
        viewModel.getCyclingPointAltitude_2()
    }

    /**
     * Parses the entered text as an Int and checks it against the range for the current height
     * unit. A valid value goes to result, and then the dialog closes and the keyboard hides. An
     * out-of-range value shows a toast and leaves the dialog open for correction.
     */
    private fun showEditDialog(titleResId: Int, content: Int?, result: (Int?) -> Unit) {
        showInputNumberDialog(getString(titleResId), content?.toString(), maxLength = 30, unit = viewModel.heightUnit()) { text, materialDialog, view ->
            try {
                val altitude = text.toInt()
                if (mUnitTypeHeight == UnitType.Metric) {
                    // Pair(9999, -4000).first is 9999, so metric input accepts 0 to 9999. For
                    // example, 10000 or -1 is rejected.
                    if (altitude < 0 || altitude > Pair(9999, -4000).first) {
                        ToastUtil.show(
                            this, getString(R.string.altitude_should_in_0_9999_m)
                        )
                        return@showInputNumberDialog
                    }

                } else {
                    // Non-metric input accepts 0 to 30000. For example, 30001 is rejected.
                    if (altitude < 0 || altitude > 30000) {
                        ToastUtil.show(
                            this, getString(R.string.altitude_should_in_0_30000_ft)
                        )
                        return@showInputNumberDialog
                    }

                }
                result(altitude)
                materialDialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(this, view)

            } catch (e: Exception) {
                // Text such as "12a", or a number beyond Int range, throws during toInt. result
                // gets null, which every caller's let skips, and the dialog stays open.
                result(null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so readings are delivered only while the screen
        // is in the foreground.
        sensorManager?.unregisterListener(pressureListener)
    }

    override fun onResume() {
        super.onResume()

        sensorManager?.registerListener(pressureListener, mPressure, SensorManager.SENSOR_DELAY_NORMAL)
    }


    val pressureListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {

        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }
}
