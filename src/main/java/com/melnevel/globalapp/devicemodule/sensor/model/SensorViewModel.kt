/*
 * Keeps two observable lists of sensors reported by the connected BLE device: ones the device has
 * saved or connected, and unsaved ones found nearby. readSensorList reads the device list, fetches
 * server nicknames in one batch, splits the entries by status and republishes both lists.
 * connectSensor and delSensor call it again after a successful command and a 2 s pause. Every
 * command goes through currBleManagerHandler's manager, so connect, delete, exit, set and read do
 * nothing while it is null. Nickname edits are sent to the server and then patched into the saved
 * list in place.
 */
package com.melnevel.globalapp.devicemodule.sensor.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED as CONNECTED
import com.melnevel.blelib.bean.Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_NO_SAVED
import com.melnevel.blelib.bean.Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_SAVED as SAVED
import com.melnevel.blelib.bean.Sensor.SENSOR_TYPE
import com.melnevel.blelib.bean.Sensor.sensor_data_message
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetSensorNickNameListBean
import com.melnevel.globalapp.core.GetSensorNickNameListRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SynchronizeSensorToServerRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sensor.beans.RadarSensorMessage
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanSaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SensorViewModel : BaseViewModel() {

    /**
     * @see com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanSaved
     */
    val sensorBeanListSaved = MutableLiveData<MutableList<SensorBeanSaved>>(mutableListOf())
    /**
     * Filled only by readSensorList from NO_SAVED entries, strongest signal first.
     */
    val sensorBeanListUnsaved = MutableLiveData<MutableList<SensorBeanUnsaved>>(mutableListOf())
    /**
     * Switched by continueGet and stopGet.
     */
    var flag = true

    /**
     * Compose state, so writing it recomposes any composable that reads it.
     */
    var wheelSize by mutableStateOf(0)

    // Looks up the server-side nicknames of the given sensors; null on any failure
    private suspend fun getSensorNickname(list: List<sensor_data_message>): List<GetSensorNickNameListBean>? =
        kotlin.runCatching {
            // Sends one request item per sensor, made of its type number and key. Any exception
            // from the call turns into null, and callers then fall back to an empty alias for
            // every sensor.
            NewApiService.getInstance().getSensorNickNameList(
                list.map {
                    GetSensorNickNameListRequestBean(
                        it.sensorType.number,
                        it.sensorKey
                    )
                }
            ).data
        }.getOrNull()


    /**
     * Clears and refills the same list object, then posts that same reference so observers are
     * notified. postValue may be called from any thread. Anyone already holding the list sees the
     * new contents before the post is delivered.
     */
    private fun updateSensorList(newList: List<SensorBeanSaved>) {
        sensorBeanListSaved.value?.clear()
        sensorBeanListSaved.value?.addAll(newList)
        sensorBeanListSaved.postValue(sensorBeanListSaved.value)
    }

    /**
     * Same in-place refill and post as updateSensorList, applied to the unsaved list.
     */
    private fun updateUnsavedSensorList(newList: List<SensorBeanUnsaved>) {
        sensorBeanListUnsaved.value?.clear()
        sensorBeanListUnsaved.value?.addAll(newList)
        sensorBeanListUnsaved.postValue(sensorBeanListUnsaved.value)
    }

    /**
     * Empties only the saved list; the unsaved list keeps its entries.
     */
    fun clearSensorList() {
        sensorBeanListSaved.value?.clear()
        sensorBeanListSaved.postValue(sensorBeanListSaved.value)
    }

    fun connectSensor(msg: sensor_data_message){
        viewModelScope.launch {
            currBleManagerHandler?.manager?.let { manager ->
                isRequesting.postValue(true)
                runCatching {
                    val connected = manager.connectSensor(msg)
                        .await()
                    if (connected == true){
                        delay(2000L)
                        readSensorList()
                    }
                }
                isRequesting.postValue(false)
            }
        }
    }

    fun continueGet(){
        flag = true
    }

    fun delSensor(msg: sensor_data_message){
        viewModelScope.launch {
            currBleManagerHandler?.manager?.let { manager ->
                isRequesting.postValue(true)
                runCatching {
                    val deleted = manager.deleteSensor(msg)
                        .await()
                    // As in connectSensor, only a true delete result rereads the list. Failures
                    // are swallowed, so isRequesting is always reset afterwards.
                    if (deleted == true) {
                        delay(2000L)
                        readSensorList()
                    }
                }
                isRequesting.postValue(false)
            }
        }
    }

    fun exitSensorPage(){
        // Sends the exit command; the callback takes no action for either error type.
        currBleManagerHandler?.manager
            ?.exitSensorPage()
            ?.enqueue { _, _, req ->
                when(req?.errorType){
                    CommandErrorType.OK -> {}
                    else -> {}
                }
            }
    }

    /**
     * Builds one sync item from the detail bean. A null name becomes "", and crankLength is
     * truncated by toInt, so 172.5 is sent as 172. The server result is only logged. The local
     * patch below runs whether the call succeeded or failed.
     */
    fun modifySensorNickname(bean: SensorDetailInfo, sensorType: SENSOR_TYPE, key: String, nickName: String) {
        viewModelScope.launch {
            val requestList = listOf(SynchronizeSensorToServerRequestBean(
                bean.sensorType.number,
                bean.sensorRadioType.number,
                bean.key,
                bean.name ?: "",
                nickName,
                bean.wheelSize,
                bean.crankLength?.toInt(),
                null,
                bean.isAutoWheelSize,
                bean.radarMessage?.alertBarSide,
                bean.radarMessage?.alertSoundOpen
            ))
            val result = runCatching {
                NewApiService.getInstance().synchronizeSensorToServer(
                    requestList
                ).data
            }
            result.onSuccess {
                LogUtils.d("修改传感器昵称-> onSuccess $it, sensorType=${sensorType.number}, key = $key")
            }
            result.onFailure {
                LogUtils.d("修改传感器昵称-> onFailure $it")
            }
            // Matches on the sensorType and key parameters, not on the bean's own fields. It
            // writes the nickname to both the list bean and its detailInfo so the two stay in
            // step, then reposts the same list to notify observers.
            sensorBeanListSaved.value?.forEach {
                if (it.sensorType == sensorType && it.key == key){
                    it.sensorNickName = nickName
                    it.detailInfo.sensorNickName = nickName
                }
            }
            sensorBeanListSaved.postValue(sensorBeanListSaved.value)
        }
    }

    /**
     * Runs on the IO dispatcher with retry(0). It emits the command's own result, null when there
     * is no manager, and false when the command throws.
     */
    fun powerCalibration(): Flow<Boolean?> = flow {
        val result = kotlin.runCatching {
            currBleManagerHandler?.manager
                ?.sensorPowerCalibration()
                ?.retry(0)
                ?.await()
        }
        result.onSuccess {
            emit(it)
        }
        result.onFailure {
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Suspends until the device replies. With no manager the chain yields null and nothing
     * changes. Any exception, including one thrown from the server lookup, is only logged, and
     * both lists keep their previous contents.
     */
    suspend fun readSensorList() {
        kotlin.runCatching {
            val list = currBleManagerHandler?.manager
                ?.readSensorList()
                ?.await()
            list?.let {
                LogUtils.d("---------onReadSensorList  size= ${it.size}    msg= $it")

                // One server request covers every entry, both saved and unsaved, so both mappings
                // below can look up aliases from it.
                val nicknames = getSensorNickname(it)

                //设备已保存的
                val saved = list
                    .filter {
                        (it.sensorStatusType == SAVED ||
                                it.sensorStatusType == CONNECTED)
                    }
                    .map { msg ->
                        val sensorType = msg.sensorType
                        val sensorRadioType = msg.sensorRadioType
                        val key = msg.sensorKey
                        val batteryPower = msg.sensorPwr
                        LogUtils.e("onReadSensorListsensorType = $sensorType ， batteryPower = $batteryPower")
                        // Only CONNECTED entries count as connected; SAVED entries are kept in the
                        // list but marked false.
                        val connected = msg.sensorStatusType == CONNECTED
                        // An alias matches on both the type number and the key. When nothing
                        // matches, or the lookup failed, the alias is empty.
                        val nickname = nicknames?.find {
                            it.sensorType == msg.sensorType.number && it.sensorKey == msg.sensorKey
                        }
                        val nicknameStr = nickname?.sensorAlias ?: ""
                        // A battery reading of 0 or 255 becomes null, while a value such as 80 is
                        // kept. crankLength is divided by 10.0, so 1725 becomes 172.5. The radar
                        // settings are copied into a RadarSensorMessage for the detail view.
                        val sensorBeanSaved = SensorBeanSaved(
                            msg.sensorBleName,
                            sensorType,
                            sensorRadioType,
                            key,
                            msg.sensorPwr.let { battery ->
                                if (battery == 0 || battery == 255) {
                                    null
                                } else {
                                    battery
                                }
                            },
                            connected,
                            SensorDetailInfo(
                                msg.sensorBleName,
                                sensorType,
                                sensorRadioType,
                                connected,
                                msg.wheelSize,
                                msg.crankLength / 10.0,
                                msg.autoWheelSize,
                                msg.radarSensorSetMsg
                                    .let {
                                        RadarSensorMessage(
                                            alertBarSide = it.alertBarSide,
                                            alertSoundOpen = it.alertSoundOpen
                                        )
                                    },
                                key,
                                nicknameStr
                            ),
                            nicknameStr
                        )
                        sensorBeanSaved
                    }

                //搜索到的传感器(未保存)
                val noSave = list
                    .filter { it.sensorStatusType == enum_SENSOR_STATUS_TYPE_NO_SAVED }
                    .map { msg ->
                        val nickname = nicknames?.find {
                            it.sensorType == msg.sensorType.number && it.sensorKey == msg.sensorKey
                        }
                        val nicknameStr = nickname?.sensorAlias ?: ""
                        // After mapping, the list is sorted by rssi, largest first, so -40 comes
                        // before -70.
                        SensorBeanUnsaved(
                            msg.sensorType,
                            msg.sensorRadioType,
                            msg.sensorKey,
                            msg.sensorRssi,
                            msg.sensorBleName,
                            nicknameStr
                        )
                    }.sortedByDescending { it.rssi }
                // The saved list is published before the unsaved list, and the ReadSensorList
                // status is set only once both are updated.
                updateSensorList(saved)
                updateUnsavedSensorList(noSave)
                setRequestStatus(WriteCommand.ReadSensorList, true)
            }
        }.onFailure {
            LogUtils.d("获取传感器 onFailure -> ${it.stackTraceToString()}")
        }
    }

    fun setSensor(msg: sensor_data_message) {
        // This write uses value rather than postValue, so it must happen on the main thread. It is
        // skipped when there is no manager.
        if (currBleManagerHandler?.manager != null) isRequesting.value = true
        currBleManagerHandler?.manager
            ?.setSensor(msg)
            ?.enqueue { _, isAck, req ->
                when(req?.errorType){
                    // On OK the ack flag is passed to setRequestStatus; any other error type just
                    // clears isRequesting.
                    CommandErrorType.OK -> setRequestStatus(WriteCommand.SetSensor, isAck!!)
                    else -> isRequesting.postValue(false)
                }
            }
    }

    fun stopGet(){
        flag = false
    }
}
