/*
 * Shows the user's synchronized sensors as a list grouped by sensor type and opens a detail screen
 * for a tapped sensor. Each resume launches a coroutine that collects the view model's sensor
 * flow. Every emission is regrouped by listGroupSort into header rows and sensor rows, and the
 * result replaces the adapter's whole list. A tap reads the row at the clicked position, turns
 * that UserSensorsBean into a SensorDetailInfoNew, and passes it to SensorDetailActivity. The view
 * model's isRequesting value is raised before collection starts and lowered once collection ends.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserSensorsBean
import com.melnevel.globalapp.databinding.ActivitySynchronizedSensorBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.sensor.adapter.SynchronizedSensorAdapter
import com.melnevel.globalapp.devicemodule.sensor.beans.RadarSensorMessageNew
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfoNew
import com.melnevel.globalapp.devicemodule.sensor.model.SynchronizedSensorViewModel
import com.melnevel.globalapp.devicemodule.sensor.util.SensorUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SynchronizedSensorActivity :
    BaseTitleBarActivity<SynchronizedSensorViewModel>() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivitySynchronizedSensorBinding.inflate(layoutInflater) }

    /**
     * Starts empty and is filled only by getData, so the list is blank until the first emission.
     */
    private val mAdapter by lazy {
        SynchronizedSensorAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitle(binding.include, titleStr = getString(R.string.synchronized_sensor))
        initRecyclerView()
    }


    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            // postValue is used, so observers see the change on a later main-thread pass, not at
            // once.
            viewModel.isRequesting.postValue(true)
            viewModel.listOfUserSensors
                .catch {
                    // errors are ignored; the list simply stays as it is
                }
                .onCompletion {

                }.collectLatest { listOfUserSensors ->
                    LogUtils.d("listSize = ${listOfUserSensors.size}")
                    listOfUserSensors.forEach {
                        LogUtils.d("bean = $it")
                    }
                    val mutableList = listGroupSort(listOfUserSensors)
                    // Clears the shared list, refills it in place and refreshes the whole view, so
                    // the adapter keeps the same list object.
                    mAdapter.dataList.clear()
                    mAdapter.dataList.addAll(mutableList)
                    mAdapter.notifyDataSetChanged()


                    listOfUserSensors.forEach {
                        LogUtils.d("bean---> $it")
                    }
                }
            // Runs only after collectLatest returns, that is, once the flow completes or its error
            // has been absorbed by catch.
            viewModel.isRequesting.postValue(false)

        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // The lambda argument is the row position in dataList. Null bean fields get defaults: type
        // numbers become 0 and alertSoundOpen becomes 1. isConnected is always false here.
        mAdapter.onContentItemClickListener = {
            val item = mAdapter.dataList[it]
            val sensorDetailInfoBase = SensorDetailInfoNew(
                name = SensorUtil.getSensorTypeName(
                    this,
                    Sensor.SENSOR_TYPE.forNumber(item.sensorType ?: 0)
                ),
                sensorType = Sensor.SENSOR_TYPE.forNumber(item.sensorType ?: 0),
                sensorRadioType = Sensor.SENSOR_RADIO_TYPE.forNumber(item.sensorRadioType ?: 0),
                isConnected = false,
                wheelSize = item.wheelSize,
                crankLength = item.crankLength?.toDouble(),
                isAutoWheelSize = item.autoWheelSize,
                radarMessage = RadarSensorMessageNew(
                    item.alertBarSide ?: 0,
                    item.alertSoundOpen ?: 1
                ),
                key = item.sensorKey ?: "",
                sensorNickName = item.sensorAlias,
                sensorBleName = item.sensorBleName,
            )
            SensorDetailActivity.start(this@SynchronizedSensorActivity, sensorDetailInfoBase)
        }
    }

    // Groups sensors by type, each group preceded by a header item (itemType 1)
    private fun listGroupSort(listOfUserSensors: List<UserSensorsBean>): List<UserSensorsBean> {
        val mutableList = mutableListOf<UserSensorsBean>()
        // Groups come out in the enum's declaration order, and sensors keep their input order
        // inside each group. For example, with input [A:type2, B:type1, C:type2] and type1
        // declared first, the output is [header1, B, header2, A, C].
        Sensor.SENSOR_TYPE.values().forEach { type ->
            LogUtils.d("type = ${type.name}")
            // A sensor whose mapped type equals none of the enum values matches no group and is
            // not listed.
            val list = listOfUserSensors.filter { type == Sensor.SENSOR_TYPE.forNumber(it.sensorType ?: 0) }

            if (list.isNotEmpty()) {
                mutableList.add(
                    UserSensorsBean(
                        "",
                        itemType = 1,
                        sensorTypeName = SensorUtil.getSensorTypeName(this, type),
                        sensorTypeIcon = SensorUtil.getSensorTypeIcon(type)
                    )
                )
                // Changes itemType on the caller's beans themselves, marking them as sensor rows
                // (2), as opposed to the header rows (1).
                list.forEach {
                    it.itemType = 2
                }
                mutableList.addAll(list)
            }
        }
        return mutableList
    }

    companion object {
        /**
         * Starts the screen without extras, because all of its data comes from the view model.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SynchronizedSensorActivity::class.java))
        }
    }

    override fun initViewModel(): SynchronizedSensorViewModel {
        return viewModels<SynchronizedSensorViewModel>().value
    }

}
