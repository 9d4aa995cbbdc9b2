/*
 * Runs one pass of the post-connection refresh for a scanned device. It fetches the device's
 * configuration from the server as Base64 text, decodes and parses it into a DeviceInfo, and
 * rebuilds the handler's deviceInfo from it. It then registers the handler with the service on a
 * first connection, refreshes the local cache and reports Complete through connectCallBack. Any
 * failure other than cancellation is logged and reported as RequestDeviceDetailsPbFail instead. In
 * the finally block the follow-up device commands run whether the fetch succeeded or failed,
 * unless the coroutine was cancelled, and onCompletion runs on every exit.
 */
package com.melnevel.globalapp.devicemodule.service

import android.util.Base64

import com.melnevel.blelib.bean.DeviceInformation.DeviceCategoryType
import com.melnevel.blelib.bean.DeviceInformation.DeviceImage
import com.melnevel.blelib.bean.DeviceInformation.DeviceInfo
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlin.coroutines.cancellation.CancellationException

/**
 * 刷新设备缓存
 * @param scannedDevice 需要刷新的设备类型数据
 * @param devFirmwareCode 设备固件版本号
 */
class RefreshIgsDeviceCacheAction (
    private val scannedDevice: ScannedDevice,
    private val devFirmwareCode: Int?,
    private val handler: DeviceBleManagerHandler,
    private val onCompletion: (() -> Unit)? = null,
) {
    /**
     * Errors other than cancellation are swallowed here, so callers learn about a failed fetch
     * only through connectCallBack, never from an exception.
     */
    suspend fun run() {
        // Set only when the coroutine is cancelled, so the finally block can skip the device
        // commands while still invoking onCompletion.
        var cancelled = false
        try {
            // 刷新设备缓存
            val devManufacture = scannedDevice.manufactureData
            LogUtils.d("请求设备PB-> start 厂商信息 = ${devManufacture}")
            //请求设备配置信息
            val response = NewApiService.create().getDeviceDetailsInfoSuspend(
                devManufacture.orEmpty(),
                scannedDevice.deviceName,
                devFirmwareCode?.toString()
                    ?: scannedDevice.firmwareCode.toString(),
            )
            // Any exception from the request, the decoding, the parsing or the SN read below ends
            // up in the generic catch and is treated as a PB fetch failure.
            val devInfoResponse = response.body()?.data
            val pbData = Base64.decode(devInfoResponse?.data, Base64.DEFAULT)
            //解析数据
            val pbBean = DeviceInfo.parseFrom(pbData)
            LogUtils.d("获取的设备信息pb  pbData = $pbBean")

            // Only watch and accessory get their own type; every other category, including unknown
            // values, is treated as a cycle computer.
            val deviceType = when (pbBean.deviceCategoryType) {
                DeviceCategoryType.DEVICE_WATCH -> DeviceType.Watch
                DeviceCategoryType.DEVICE_CYCLE_COMPUTER -> DeviceType.CycleComputer
                DeviceCategoryType.DEVICE_ACCESSORY -> DeviceType.Accessory
                else -> {
                    DeviceType.CycleComputer
                }
            }

            // Must follow parsing, because the SN read depends on the device type, generation and
            // function list taken from the parsed PB.
            val snNumber = handler.readSNNumber(
                deviceType,
                pbBean.generation,
                pbBean.functionTypeListList ?: emptyList()
            )

            LogUtils.d("读取SN码  snNumber = ${snNumber}")

            // copy() runs only when deviceInfo already exists; if it is null, it stays null and
            // every later step keyed on deviceInfo is skipped. The firmware code passed in wins
            // over the scanned one.
            this.handler.deviceInfo = this.handler.deviceInfo?.copy(
                deviceType = deviceType,
                generation = pbBean.generation,
                deviceName = pbBean.devName,
                deviceNickname = pbBean.devCustomName,
                address = scannedDevice.address,
                firmwareCode = devFirmwareCode ?: scannedDevice.firmwareCode,
                manufactureData = devManufacture,
                smallImageUrl = runCatching {
                    // The first SMALL image is used; if none matches, indexing [0] throws and
                    // runCatching turns that into a null URL instead of failing the whole refresh.
                    pbBean.deviceImageList.filter { it?.imageType == DeviceImage.ImageType.SMALL }[0].url
                }.getOrNull(),
                bigImageUrl = runCatching {
                    pbBean.deviceImageList.filter { it?.imageType == DeviceImage.ImageType.BIG }[0].url
                }.getOrNull(),
                dfuImageUrl = scannedDevice.dfuImageUrl,
                pbData = devInfoResponse?.data,
                snNumber = snNumber,
                isShowRecommendDevice = pbBean.isShowRecommendDevice, // 是否展示推荐的设备
                isAccessory = pbBean.isAccessory
            )
            LogUtils.d("请求设备PB->后台pb中获取 deviceInfo = ${this.handler.deviceInfo}")
            // The manager's device type is updated only when the rebuilt deviceInfo exposes a
            // non-null devPbBean; otherwise it keeps its previous value.
            this.handler.deviceInfo?.devPbBean?.let { devPbBean: DeviceInfo ->
                this.handler.manager?.iGPDeviceType = DeviceInfoHelper.getDeviceInfoByNetwork(devPbBean)
            }
            LogUtils.d("manager?.iGPDeviceType :${this.handler.manager?.iGPDeviceType?.generation},${this.handler.manager?.iGPDeviceType?.dataReceiveTimeOut},${this.handler.manager?.iGPDeviceType?.sendFileMtuSize}")
            // The service's current address is recorded on any first connection, including one
            // flagged as a reconnect.
            if (this.handler.isFirstConnection) {
                this.handler.igpService?.currentDeviceAddress = this.handler.deviceInfo?.address
            }

            //第一次连接  添加Device
            if (!this.handler.isReconnect) {
                LogUtils.d("扫描地方连接  or  重新启动app  isFirstConnection = ${this.handler.isFirstConnection}")
                // The handler is added to the service's list and isAddNew is set only when the
                // connection is both not a reconnect and a first connection.
                if (this.handler.isFirstConnection) {
                    this.handler.igpService?.let { ig ->
                        ig.addBleManagerHandlerToList(this@RefreshIgsDeviceCacheAction.handler)
                    }
                    this.handler.igpService?.isAddNew = true
                }
            }

            //更新缓存
            this.handler.igpService?.refreshDeviceInfoListLocalCache()

            //更新界面
            this.handler.connectCallBack?.invoke(StateDuringConnection.Complete)


            LogUtils.d(
                "--连接相关-- refreshIGSDeviceCache, 网络请求设备PB success," +
                        "isFirstConnection = ${this.handler.isFirstConnection}, " +
                        "deviceName = ${this.handler.deviceInfo?.deviceName}"
            )

            // This success report is made only on the path where every step above completed
            // without throwing.
            ConnectDataCollection.addLog(this.handler, ConnectStepName.RequestDevicePb, "成功（整个连接流程成功）")
            ConnectDataCollection.reportConnectData(this.handler.connectLog)

            LogUtils.d("PB中的NickName ${this.handler.deviceInfo?.deviceNickname} ${pbBean.devCustomName}")

            //设备保存的别名
            this.handler.deviceInfo?.let { bean ->
                val localDeviceNickname: String = LocalCacheManager.getInstance()
                    .getUserNicknameFromSp(
                        bean.manufactureData ?: "",
                        LocalCacheManager.getInstance().getNicknameSpKey(
                            bean.deviceName,
                            bean.manufactureData ?: ""
                        )
                    )
                // For example, a server name "Bike" keeps "Bike" even when "MyBike" is saved
                // locally, while an empty server name is replaced by "MyBike". The replacement is
                // assigned on the object already stored in handler.deviceInfo, after the cache
                // refresh above.
                val deviceNickname = pbBean.devCustomName
                // The server nickname takes priority; the locally saved one is used only when the
                // server gives an empty name and the local one is non-empty.
                if (deviceNickname.isNullOrEmpty() && localDeviceNickname.isNotEmpty()) {
                    bean.deviceNickname = localDeviceNickname
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the flag stops the finally block
            // from sending commands to the device.
            cancelled = true
            throw cancellation
        } catch (throwable: Exception) {

            // The failure is not rethrown; the device steps in the finally block still run
            // afterwards.
            LogUtils.d("获取pb失败--  ${throwable.stackTraceToString()}")

            throwable.printStackTrace()

            //重连即提示
            if(this.handler.isReconnect){
                // A reconnect and a non-reconnect first connection report the failure with
                // different messages; any other failed connection is not reported to the data
                // collection.
                ConnectDataCollection.addLog(this.handler, ConnectStepName.RequestDevicePb, "成功 但是pb请求失败 ${throwable.message}")
                ConnectDataCollection.reportConnectData(this.handler.connectLog)
            }

            //第一次连接提示信息
            if (!this.handler.isReconnect && this.handler.isFirstConnection) {
                ConnectDataCollection.addLog(this.handler, ConnectStepName.RequestDevicePb, "失败 ${throwable.message}")
                ConnectDataCollection.reportConnectData(this.handler.connectLog)
            }

            //更新界面
            this.handler.connectCallBack?.invoke(StateDuringConnection.RequestDeviceDetailsPbFail)

            val errorMsg = "网络请求PB,失败原因:${throwable.message}"


            LogUtils.d(
                "--连接相关-- refreshIGSDeviceCache, 网络请求设备PB  Exception," +
                        " isFirstConnection = ${this.handler.isFirstConnection}, " +
                        "$errorMsg"
            )

        } finally {
            LogUtils.d("--连接相关-- refreshIGSDeviceCache, finally,是首次连接设备吗-isFirstConnection = ${this.handler.isFirstConnection}  ,是重新连接吗= ${this.handler.isReconnect}")
            // Reached after both success and failure, so the steps below may run with a deviceInfo
            // that was never refreshed.
            if (!cancelled) {
            this.handler.syncActivityHelper.sendUrlToDevice(this.handler)

            //设备连接成功,读取软件版本号和硬件版本号
            when {
                // Order matters: a reconnect always fetches data first. A generation-1 device
                // reads its software version before fetching. Other non-first connections only
                // fetch. A first connection of a device that is not generation 1 fetches nothing
                // here.
                this.handler.isReconnect -> {
                    this.handler.fetchDeviceData()
                }

                // The null check adds nothing, because a null deviceInfo already makes the
                // generation comparison false.
                this.handler.deviceInfo?.generation == 1 && this.handler.deviceInfo != null -> {
                    LogUtils.d("fetchDeviceData---  一代设备")
                    this.handler.manager?.readSoftwareVersion(FirmwareCodeReader(this.handler))
                    this.handler.fetchDeviceData()
                }

                !this.handler.isFirstConnection -> {
                    LogUtils.d("fetchDeviceData---  2代、3代")
                    this.handler.fetchDeviceData()
                }
            }

            // 带广播模块的设备 需要读取设备状态
            if (this.handler.deviceInfo?.devPbBean?.functionTypeListList?.contains(FunctionType.BROADCAST_MODULE) == true) {

                // Status is read only when the stored PB lists the broadcast module; a missing PB
                // or function list skips it.
                this.handler.manager?.readDeviceStatus()?.enqueue(ReadDeviceStatusCallback(this.handler))

            }


            //设置轮径
            if (this.handler.deviceInfo?.devPbBean?.functionTypeListList?.contains(FunctionType.SPD_DEVICE) == true) {
                // The wheel size is looked up in the local cache by device address, so it is set
                // only when an address is known.
                val address = this.handler.deviceInfo?.address
                if(address != null) {
                    LogUtils.d("SPD设备 连接成功 设置轮径")
                    val wheelSize: Int =
                        LocalCacheManager.getInstance().getWheelSize(address)
                    this.handler.setWheelSize(
                        wheelSize
                    )
                }
            }
            //如果有轨迹信息的包
            if (this.handler.haveGroupTrackInformation()) {
                // Group tracking is started only when the handler reports that it already holds
                // group track information.
                this.handler.startGroupTrack()
            }
            }

            // Runs on every exit: success, handled failure, and cancellation. On cancellation it
            // runs just before the cancellation exception leaves run().
            onCompletion?.invoke()

        }
    }
}
