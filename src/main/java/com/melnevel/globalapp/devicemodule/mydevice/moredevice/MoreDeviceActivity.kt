package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import no.nordicsemi.android.ble.data.Data

class MoreDeviceActivity : ComponentActivity() {

    private val onDeviceCardIgnored1: (DeviceBleManagerHandler ) -> Unit = {

    }
    private val onDeviceCardIgnored2: (DeviceBleManagerHandler) -> Unit = {

    }

    private fun syncBatteryInt(
        batteryLevel: State<Int>,
        batterInt: MutableState<Int>,//这是显示的电量值
    ) {
        batterInt.value = batteryLevel.value
    }

    private suspend fun updateBatteryIfConnected(
        isConnected: Boolean,
        devHandler: DeviceBleManagerHandler?
    ) {
        //协程更新电量
        if (isConnected) {
            updateBattery(devHandler)
        }
    }

    private fun reportBatteryLevel(
        batteryService: State<Data?>,
        devHandler: DeviceBleManagerHandler?,
        batterInt: MutableState<Int>,
    ) {
        // 获取配件的当前电量值并判断此电量值是否合法
        batteryService.value?.value?.let {
            val batteryLevel = it.first()
            // The first byte is signed, so raw values above 127 come out negative and are rejected
            // along with anything over 100.
            if (batteryLevel in 0..100) {
                // Report only when the reading differs from the shown value, so an unchanged level
                // is not logged or reported again.
                if (batteryLevel.toInt() != batterInt.value) {
                    //上报配件的电量读数
                    LogUtils.d("配件电量更新 $ 电量 -> $batteryLevel")
                    devHandler?.getBatteryLevelUseCase?.updateBatteryLevel(batteryLevel)
                }
            }
        }
    }

    private suspend fun updateBatteryAfterSync(
        syncState: State<TransmissionStatus?>,
        devHandler: DeviceBleManagerHandler?
    ) {
        syncState.value?.let { state ->
            // 如果数据同步完成,就同时更新电量
            when (state) {
                // Only a finished sync refreshes the battery. Every other status, and null, leaves
                // it unchanged.
                TransmissionStatus.Finish -> {
                    LogUtils.d("手表同步完成 更新手表电量")
                    updateBattery(devHandler)
                }

                else -> {
                }
            }
        }
    }

    private fun deviceClickAction(
        devHandler: DeviceBleManagerHandler?,
        onDeviceClick: (DeviceBleManagerHandler) -> Unit,
    ) {
        devHandler?.let {
            onDeviceClick.invoke(it)
        }
    }

    private fun reconnectAction(
        devHandler: DeviceBleManagerHandler?,
        onReconnectClick: (DeviceBleManagerHandler) -> Unit,
    ) {
        // Show the connecting state before the reconnect runs. postValue delivers on the main
        // thread later, not at once.
        devHandler?.deviceConnectStatusLiveData?.postValue(ConnectStatus.DeviceConnecting)
        devHandler?.let { onReconnectClick.invoke(it) } // 处理重连逻辑
    }

    private fun openDeviceDetails(handler: DeviceBleManagerHandler) {
        if (viewModel.isShake()) return
        // A handler without an address opens no details page.
        handler.deviceInfo?.address?.let {
            DeviceDetailsActivity.start(this, it)
        }
    }

    private fun reconnectFromList(it: DeviceBleManagerHandler) {
        if (viewModel.isShake()) return
        onReconnectClick(it)
    }

    private suspend fun ProduceStateScope<List<DeviceBleManagerHandler>?>.observeBleManagerHandlerList(
        igpDeviceService: IGPDeviceService,
    ) {
        // The observer is tied to this activity's lifecycle. Each update copies the list into a
        // new list for the state.
        igpDeviceService.bleManagerHandlerListLiveData.observe(this@MoreDeviceActivity, Observer { bleManagerHandlerList ->
            LogUtils.d("DeviceFragment bleManagerHandlerList = " + bleManagerHandlerList!!.size)
            value = bleManagerHandlerList.toMutableList()
        })
    }

}
