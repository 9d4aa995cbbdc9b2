/*
 * Runs a Bluetooth LE scan through the Nordic compat scanner and turns its once-per-second batches
 * into Compose state for a device-picker screen. Each batch is filtered, merged by MAC address
 * into scanResultMap and published as a ScanBatch sorted by signal strength. A separate
 * mutex-guarded coroutine fetches device info from newApiService once per address. For a name
 * containing "_U" it calls setCurrentActivatedDevice, which loads and decodes device details,
 * checks the app version and sets either currentActivatedDeviceResult or one of the error flags.
 * stopScan needs scan to have run first, since only scan assigns scanCallback.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.DeviceDetailsInfoResponse
import com.melnevel.globalapp.core.DeviceInfo
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import retrofit2.Response

class ScanDeviceViewModel : BaseViewModel() {

    // 弹出过重连dialog后，后续的扫描结果不再弹出重连dialog
    var havePopReconnectBottom = false

    /**
     * Default for scan's filterNames, so calling scan without names before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanFilter: Array<String>
    /**
     * Replaced on every scan call; the previous instance is stopped first so only one callback
     * receives results.
     */
    private lateinit var scanCallback: ScanCallback
    /**
     * Decides whether filterNames act as an include list (CyclingComputer, Sensor) or an exclude
     * list (Other).
     */
    var deviceType: DeviceType = DeviceType.CyclingComputer
    private val bluetoothLeScanner = BluetoothLeScannerCompat.getScanner()

    /**
     * One entry per MAC address, so a later batch overwrites the earlier result and its RSSI; it
     * is cleared only when scan starts again.
     */
    var scanResultMap = mutableMapOf<String, ScanResult>()
    /**
     * Serializes the per-batch lookup loops, so a second batch waits and then finds addresses the
     * first one already cached instead of fetching them again.
     */
    val mutex = Mutex()

    /**
     * While non-null, setCurrentActivatedDevice returns at once, so only one device popup is built
     * until clearCurrentActivatedDevice runs.
     */
    var currentActivatedDeviceResult by mutableStateOf<DetailedDeviceInfo?>(null)
        private set


    fun clearCurrentActivatedDevice() {
        currentActivatedDeviceResult = null
    }

    fun isCyclingComputer(): Boolean = deviceType == DeviceType.CyclingComputer


    /**
     * ScanFailed(-1) is the starting value and means no batch has arrived yet; stopScan treats it
     * as nothing found.
     */
    var scanResult by mutableStateOf<ScanCallbackResult>(ScanFailed(-1))


    //设备型号映射 key=macAddress  value=DeviceInfo
    val deviceInformationMap = mutableStateMapOf<String, DeviceInfo>()

    //唯一标识符映射 key=macAddress  value=厂商设备信息
    val deviceManufacturerDataMap = mutableMapOf<String, String>()

    var isShowNothingFoundTips by mutableStateOf(false)
    var isScanning by mutableStateOf(false)
    var isShowUnsupported by mutableStateOf(false) //设备不支持
    var isShowNetworkError by mutableStateOf(false) //网络错误
    var isShowLoadingDialog by mutableStateOf(false) //显示加载框
    /**
     * postValue lets the scan failure callback set this from any thread.
     */
    val isShowScanErrorDialogLiveData = MutableLiveData<Boolean>()

    // “该App版本过低”
    private val _pleaseUpgradeTheAppState = MutableStateFlow(false)
    /**
     * Set true when the app's version code is below the device's minimum; the UI clears it with
     * resetPleaseUpgradeTheAppState.
     */
    val pleaseUpgradeTheAppState: StateFlow<Boolean> = _pleaseUpgradeTheAppState
    fun resetPleaseUpgradeTheAppState() {
        _pleaseUpgradeTheAppState.value = false
    }

    /**
     * Holds the server message from a 403 response, shown together with isShowUnsupported.
     */
    var errorMsg = ""


    fun scan(isNoFilter: Boolean = false, vararg filterNames: String = scanFilter) {
        LogUtils.d("扫描界面 开始扫描--")
        scanResult = ScanFailed(-1)
        scanResultMap.clear()
        isShowNothingFoundTips = false
        // Left empty so the scanner reports every advertisement; all filtering is done in the
        // batch callback.
        val filters: List<ScanFilter> = ArrayList<ScanFilter>()
        // A report delay of 1000 ms makes results arrive through onBatchScanResults, the only
        // result callback overridden here.
        val settings: ScanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000L)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        isScanning = true

        if (::scanCallback.isInitialized) bluetoothLeScanner.stopScan(scanCallback)
        scanCallback = object : ScanCallback() {
            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)


                // viewModelScope runs on the main dispatcher, so the state writes below happen on
                // the UI thread, while the filtering itself is moved to Dispatchers.Default.
                viewModelScope.launch {
                    LogUtils.d("扫描结果-> start ${results.size}， isNoFilter = $isNoFilter , filterNames = ${filterNames.toList()}")

                    val filteredResults = withContext(Dispatchers.Default) {
                        // With filterNames ["AB"], a result named "AB-12" is kept for
                        // CyclingComputer or Sensor but dropped for Other; unnamed or
                        // non-connectable results are always dropped.
                        results.filter { it.isConnectable && !it.device.name.isNullOrBlank() }
                            .filter { result ->
                                if (isNoFilter || filterNames.isEmpty()) true
                                else when (deviceType) {
                                    DeviceType.CyclingComputer, DeviceType.Sensor -> filterNames.any {
                                        result.device.name?.contains(it) == true
                                    }

                                    DeviceType.Other -> filterNames.none {
                                        result.device.name?.contains(it) == true
                                    }
                                }
                            }
                            .filter { result ->
                                // 检查设备是否未连接
                                val connectedDevices =
                                    igpDeviceService?.allBleManagerHandler?.map { it.deviceInfo?.address }
                                // When the service or its handler list is null or empty, every
                                // result passes; otherwise addresses already held by a handler are
                                // removed.
                                connectedDevices.isNullOrEmpty() || !connectedDevices.contains(result.device.address)
                            }
                    }

                    // 将新的扫描结果添加到 scanResultMap 中
                    filteredResults.forEach {
                        scanResultMap[it.device.address] = it
                    }

                    viewModelScope.launch {

                        mutex.withLock {
                            for (curResult in filteredResults) {
                                // 获取厂商信息
                                val deviceManufacturerInformation =
                                    CommonUtils.getDeviceManufacturerInformation(curResult) ?: continue
                                deviceManufacturerDataMap[curResult.device.address] = deviceManufacturerInformation
                                try {
                                    // 检查是否已经获取过设备信息
                                    if (deviceInformationMap.containsKey(curResult.device.address)) {
                                        LogUtils.d("已经获取过昵称的设备 不再重复获取 ${curResult.device.address}")
                                        continue
                                    }

                                    // 获取设备信息
                                    val deviceInfo = runCatching {
                                        (newApiService.getDeviceInfoSuspend(
                                            deviceManufacturerInformation,
                                            curResult.device.name ?: ""
                                        ).data)
                                    }.getOrNull()

                                    deviceInfo ?: continue

                                    deviceInformationMap[curResult.device.address] = deviceInfo

                                    // 是否需要重连
                                    val initialConnectStatus = checkNeedToReconnect(curResult.device.name ?: "")
                                    // Only a "_U" name gives a non-Normal status here, and only
                                    // until the first popup has been shown.
                                    if (initialConnectStatus != InitialConnectStatus.Normal && !havePopReconnectBottom) {
                                        // 弹出重新关联 或者 DFU升级
                                        setCurrentActivatedDevice(
                                            curResult.device.name ?: "",
                                            curResult.device.address,
                                            deviceInfo.nickName
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }

                    }


                    // Sorting by negative RSSI puts the strongest signal first, e.g. -40 before
                    // -70.
                    scanResult = ScanBatch(scanResultMap.values.toList().sortedBy { -it.rssi })
                    LogUtils.d("扫描结果-> end ${filteredResults.size}")
                }


            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                LogUtils.e("扫描结果= onScanFailed errorCode = $errorCode")
                scanResult = ScanFailed(errorCode)
                isShowScanErrorDialogLiveData.postValue(true)
            }
        }
        bluetoothLeScanner.startScan(filters, settings, scanCallback)
    }

    /**
     * Example: "Name_U" gives DFU, "Name" gives Normal.
     */
    fun checkNeedToReconnect(name: String): InitialConnectStatus {
        return if (name.contains("_U")) InitialConnectStatus.DFU else InitialConnectStatus.Normal
    }


    /**
     * Called while the mutex is held, so the scan lookup loop stays paused until this request
     * finishes.
     */
    suspend fun setCurrentActivatedDevice(name: String, macAddress: String, nickname: String?) {
        LogUtils.d("当前弹出设备 currentActivatedDeviceResult = $currentActivatedDeviceResult")

        if (currentActivatedDeviceResult != null) return

        try {
            isShowLoadingDialog = true
            // Every "_U" is removed from the name, e.g. "ABC_U" becomes "ABC"; a missing
            // manufacturer entry is sent as an empty string.
            val response: Response<DeviceDetailsInfoResponse> = newApiService.getDeviceDetailsInfoSuspend(
                manufactureData = deviceManufacturerDataMap[macAddress].orEmpty(),
                devName = name.replace("_U", ""), devAppVer = "0"
            )

            if (response.isSuccessful) {
                val deviceInformationOSS = response.body()?.data?.data
                val status = checkNeedToReconnect(name)
                // The body carries Base64 text holding a protobuf DeviceInfo; a payload that fails
                // to decode or parse throws and is handled by the catch below.
                val deviceInformation: DeviceInformation.DeviceInfo =
                    DeviceInformation.DeviceInfo.parseFrom(
                        Base64.decode(
                            deviceInformationOSS, Base64.DEFAULT
                        )
                    )
                LogUtils.d("点击设备后 获取的deviceInformation = $deviceInformation")

                val supportMinVersion = deviceInformation.androidSupportMinVersion
                // Reset before the comparison so an earlier true does not linger for a device that
                // passes.
                _pleaseUpgradeTheAppState.value = false
                val currAppVerCode = Util.getVersionCode(Utils.getApp())
                LogUtils.d("currAppVerCode = $currAppVerCode, supportMinVersion = $supportMinVersion")
                // Example: version code 120 against a minimum of 125 sets the upgrade flag and
                // leaves no device result.
                if (currAppVerCode >= supportMinVersion) {
                    currentActivatedDeviceResult = DetailedDeviceInfo(
                        name = deviceInformation.devName,
                        nickname = nickname,
                        image = deviceInformation.deviceImageList.find {
                            it?.imageType == DeviceInformation.DeviceImage.ImageType.BIG
                        }?.url ?: "",
                        dfuImage = deviceInformation.deviceImageList.find {
                            it?.imageType == DeviceInformation.DeviceImage.ImageType.DFU
                        }?.url ?: "",
                        generation = deviceInformation.generation,
                        address = macAddress,
                        initialConnectStatus = status,
                        connectStatus = ConnectStatus.Unknown,
                        pbData = deviceInformationOSS,
                        isAccessory = deviceInformation.isAccessory,
                        connectionMode = deviceInformation.connectionMode
                    )
                    // Only a non-Normal status marks the reconnect popup as shown, so Normal
                    // devices do not block later popups.
                    if (status != InitialConnectStatus.Normal) {
                        havePopReconnectBottom = true
                    }

                } else {
                    _pleaseUpgradeTheAppState.value = true
                    clearCurrentActivatedDevice()
                }
            } else {
                // 403 表示设备不支持，错误信息在 errorBody 中
                if (response.code() == 403) {
                    val responseBodyString = response.errorBody()?.string()
                    val gson = Gson()
                    // The 403 error body is parsed as NewCommonResponse to get the message shown
                    // to the user.
                    val commonResponse = gson.fromJson(responseBodyString, NewCommonResponse::class.java)
                    errorMsg = commonResponse.message
                    isShowUnsupported = true
                } else {
                    isShowNetworkError = true
                }
            }


        } catch (e: Exception) {
            // Any exception, whether from the network, decoding or parsing, is shown as a network
            // error.
            e.printStackTrace()
            isShowNetworkError = true
        } finally {
            // Runs on every path, so the loading dialog is always dismissed.
            isShowLoadingDialog = false
        }

    }


    fun stopScan() {
        LogUtils.d("扫描界面 停止扫描--")
        isScanning = false
        bluetoothLeScanner.stopScan(scanCallback)

        // The "nothing found" tip appears when no batch arrived or the last batch was empty.
        if (scanResult is ScanFailed) {
            isShowNothingFoundTips = true
        } else if (scanResult is ScanBatch) {
            if ((scanResult as ScanBatch).results.isEmpty())
                isShowNothingFoundTips = true
        }
    }

    override fun onCleared() {
        // Stops the scanner so its callback does not keep launching work after the ViewModel is
        // cleared.
        if (::scanCallback.isInitialized) bluetoothLeScanner.stopScan(scanCallback)
        super.onCleared()
    }


}
