/*
 * Hosts the sensor screens. It opens with a connection fragment, puts a detail fragment on top
 * when a saved sensor is clicked, and passes list actions to the view model. Opening the detail
 * calls stopGet. Going back pops it, calls continueGet and rereads the sensor list. Saved and
 * unsaved entries are turned into sensor messages built from type, radio type and key before they
 * are deleted or connected, and a wheel size chosen in another activity comes back through the
 * result launcher.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import com.melnevel.globalapp.devicemodule.sensor.fragment.SensorConnectionFragment
import com.melnevel.globalapp.devicemodule.sensor.fragment.SensorDetailFragment
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import kotlinx.coroutines.launch

class SensorActivity : BaseActivity<SensorViewModel>(), OnListFragmentInteractionListener {


    /**
     * Assigned only when savedInstanceState is null, so after the activity is recreated it stays
     * uninitialized and reading it would throw.
     */
    private lateinit var sensorConnectionFragment: SensorConnectionFragment

    override fun initViewModel(): SensorViewModel =
        viewModels<SensorViewModel>().value

    override fun onBackClicked() {
        LogUtils.d("onBackClicked  , count = ${supportFragmentManager.backStackEntryCount}")
        onBackPressed()
    }

    override fun onBackPressed() {
        // Only the detail fragment is added with addToBackStack, so a non-empty stack means the
        // detail is showing. The list reread runs in a coroutine tied to this activity's
        // lifecycle.
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewModel.continueGet()
            supportFragmentManager.popBackStack()
            lifecycleScope.launch {
                viewModel.readSensorList()
            }
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensor)
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: "",
            4
        )


        // On recreation the fragment manager restores the fragments itself, so the connection
        // fragment is created only on first start.
        if (savedInstanceState == null) {
            sensorConnectionFragment = SensorConnectionFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, sensorConnectionFragment)
                .commitNow()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.exitSensorPage()
    }

    override fun onIgnoreSensorDevice(sensorDetailInfo: SensorDetailInfo) {

        val sensor = Sensor.sensor_data_message.newBuilder().apply {
            sensorType = sensorDetailInfo.sensorType
            sensorRadioType = sensorDetailInfo.sensorRadioType
            sensorKey = sensorDetailInfo.key
        }.build()

        viewModel.delSensor(sensor)
    }

    override fun onSensorDeviceListSavedItemClick(sensorDetailInfo: SensorDetailInfo) {

        // Fetching is stopped before the detail opens and resumes in onBackPressed. A null wheel
        // size is stored as 0.
        viewModel.stopGet()
        viewModel.wheelSize = sensorDetailInfo.wheelSize ?: 0
        val newFragment: SensorDetailFragment = SensorDetailFragment.newInstance(sensorDetailInfo)
        // add rather than replace keeps the connection fragment underneath, so popping the stack
        // shows it again.
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, newFragment, "SensorDetailFragment")
            .commit()

    }

    override fun onSensorDeviceListUnsavedItemClick(sensorBeanUnsaved: SensorBeanUnsaved) {

        val sensor = Sensor.sensor_data_message.newBuilder().apply {
            sensorType = sensorBeanUnsaved.sensorType
            sensorRadioType = sensorBeanUnsaved.sensorRadioType
            sensorKey = sensorBeanUnsaved.key
        }.build()
        viewModel.connectSensor(sensor)

    }


    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. A result with no data intent is ignored, and a missing "wheelSize" extra gives 0.
     */
    val wheelSizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.also {
                val currentWheelSize = it.getIntExtra("wheelSize",0)
                viewModel.wheelSize = currentWheelSize
            }
        }


}
