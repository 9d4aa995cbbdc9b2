package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设备连接具体业务逻辑
 */
class DeviceBleManagerHandler {
    /**
     * Maps each route plan file type to the directory name its files are stored under.
     */
    companion object {
        /**
         * 文件的类型和存储的目录的对应关系
         */
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_DIR_TYPE_COLLECTION_CAMPAIGN, "activitydata"),
            Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_DIR_TYPE_ROADBOOK, "roadbook"),
            Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_DIR_TYPE_ALERTS, "alerts"),
            Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_DIR_TYPE_ROUTE_PLAN, "routeplan"),
            Pair(RoutePlan.ROUTE_PLAN_FILE_TYPE.ROUTE_PLAN_FILE_DIR_TYPE_BROADCAST_RIDE, "brocast"),
        )
    }

    var connectCallBack: ((StateDuringConnection) -> Unit)? = null//连接过程中的状态回调
    var manager: IGPDeviceManager? = null
    /**
     * Runs on the main dispatcher, so connectCallBack is invoked on the main thread.
     */
    private val handlerMainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var readBondingInformationFromDevice: Int? = null
    var isReconnect = false
    var isFirstConnection = false

    /**
     * onDeviceReady中请求绑定前读取绑定信息
     */
    private fun afterDeviceReadyForBindDevice(device: BluetoothDevice) {
        LogUtils.e("onDeviceReady--是否绑定=" + (device.bondState == BluetoothDevice.BOND_BONDED))
        // The system bond state is checked first; an already bonded device skips the device-side
        // read and bonding request.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            //如果设备已经和手机绑定了，就不需要再要求绑定了
            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
            afterBind(device)
        } else {
            // Set before the coroutine starts, so the status reads BondingRequired for the whole
            // delay and read.
            deviceConnectStatus = ConnectStatus.BondingRequired
            handlerMainScope.launch {
                // Waits 300 ms so the device's characteristics are discovered before the bonding
                // information is read; without it the read can fail right after connecting.
                delay(300)//这里做一个延时处理，连接之后要发现设备特征值，要等一会
                kotlin.runCatching {
                    val command = manager?.readBondingInformation()?.setOnCheckDataBytes { data ->
                        onBondingDataChecked(data)
                    }
                    val bleData = command?.await()//BondingState状态 0是未绑定，1是当前设备，2是别人绑定
                    bleData
                }.onSuccess {
                    val status = it?.status
                    LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onSuccess BindingState:$status")
                    // Stored before branching, so the last read status is kept whichever branch
                    // runs.
                    readBondingInformationFromDevice = status
                    when (status) {
                        0 -> {
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "成功")
                            kotlin.runCatching {
                                manager?.requestBonding2()
                            }.onSuccess {
                                val bondingRequestResult = it
                                LogUtils.d("--连接相关-- onDeviceReady,请求绑定是否成, onSuccess:" + bondingRequestResult)
                                // Only an explicit false fails the connection below; a null result
                                // is logged and reported but does not invoke the callback or
                                // disconnect.
                                if (bondingRequestResult == true) {
                                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "成功")
                                } else {
                                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "返回结果失败：$bondingRequestResult")
                                    ConnectDataCollection.reportConnectData(connectLog)
                                }
                                if (bondingRequestResult == false) {
                                    connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                    manager?.disconnect()?.enqueue()
                                }
                            }.onFailure {
                                // A CommandError is logged by its error type name; any other
                                // exception by its message.
                                val errorString = if (it is CommandError) {
                                    "请求绑定,失败:" + it.errorType?.name
                                } else {
                                    "请求绑定,失败:" + it.message
                                }
                                LogUtils.d("--连接相关-- onDeviceReady,请求绑定, onFailure:$errorString")
                                ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.RequestBonding, "错误 $errorString")
                                ConnectDataCollection.reportConnectData(connectLog)
                                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                                manager?.disconnect()?.enqueue()
                            }
                        }

                        1 -> {
                            // 被自己绑定了
                            //如果设备已经和手机绑定了，就不需要再要求绑定了
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "被自己绑定了  $status")
                            LogUtils.d("--连接相关-- onDeviceReady,设备已经和手机绑定 不需要再请求绑定了")
                            afterBind(device)
                        }

                        2 -> {
                            ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "被别人绑定了  $status")
                            // A device bound by another phone is still accepted on a reconnect or
                            // for a device connected before; only a first manual connection is
                            // refused.
                            if (isReconnect || !isFirstConnection) {
                                //自动连接或者是以前连接过的设备 ，走绑定后的逻辑
                                afterBind(device)
                            } else {
                                //第一次连接时通知 AlreadyBound
                                ConnectDataCollection.reportConnectData(connectLog)
                                // The collected connection log is reported before the callback and
                                // disconnect.
                                connectCallBack?.invoke(StateDuringConnection.AlreadyBound)
                                //设备已经被别人绑定了，断开连接
                                manager?.disconnect()?.enqueue()
                            }
                        }

                        // Status is null when the manager or command is null; connecting carries
                        // on as if bound.
                        null -> {
                            //没读到绑定信息时也继续往下走
                            afterBind(device)
                        }
                    }
                }.onFailure {
                    val errorString = if (it is CommandError) {
                        "读取绑定信息,失败:" + it.errorType?.name
                    } else {
                        "读取绑定信息,失败:" + it.message
                    }
                    // A failed read of the bonding information fails the connection whatever the
                    // cause.
                    connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                    LogUtils.d("--连接相关-- onDeviceReady,读取绑定信息, onFailure:$errorString")
                    ConnectDataCollection.addLog(this@DeviceBleManagerHandler, ConnectStepName.ReadBondingInfo, "失败 $errorString")
                    ConnectDataCollection.reportConnectData(connectLog)
                }
            }
        }
    }

    private fun afterDeviceReadyForNotBound(device: BluetoothDevice) {
        afterBind(device)
    }
}
