/*
 * Scans for a device that needs repair and fetches its firmware from the server, then starts a
 * firmware update and reports each step to the screen through LiveData. scanDevice registers one
 * reused callback. The first batched scan result that matches stops the scan and hands the device
 * to downloadingFirmware, which runs on its own thread. After that, two fixups adjust handlers
 * that are already connected. Both DFU listeners write to the same status and progress fields. The
 * Nordic listener also reads deviceName, which downloadingFirmware sets just before the update
 * starts.
 */
package com.melnevel.globalapp.more.tool

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.os.ParcelUuid
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetUpdateRepairToolRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.DfuUtils
import com.melnevel.globalapp.util.RalmetroDfuUtils
import com.melnevel.globalapp.util.data_collection.DFUAnalysis
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Drives the repair screen: scan for a device in update mode, fetch its firmware from the server,
 * then flash it over Nordic DFU or Ralmetro DFU depending on the device name. All state is posted to
 * LiveData, because the download and the DFU callbacks run off the main thread.
 */
class UpdateRepairToolViewModel : BaseViewModel() {

    /**
     * These values are posted in this order: SEARCHING when the scan starts, DOWNLOADING when a
     * device is picked, and UPGRADING on the first progress event. The flow ends on
     * UPGRADE_SUCCESS or UPGRADE_FAILURE.
     */
    enum class CurrentStatus {
        SEARCHING,
        DOWNLOADING,
        UPGRADING,
        UPGRADE_SUCCESS,
        UPGRADE_FAILURE
    }

    /**
     * Holds the scanned name without the "_U" suffix. It is assigned only after the firmware file
     * is written, and the Nordic listener uses it as the label for every analytics event.
     */
    var deviceName: String? = null
    /**
     * Holds the hex manufacturer string of the last device passed to downloadingFirmware.
     */
    private var manufactureData: String = ""
    /**
     * Stays -1 until a server response with a non-empty firmware URL arrives.
     */
    internal var firmwareType = -1

    /**
     * Values are set with postValue because writers run on the download thread and in DFU
     * callbacks. A read of value may therefore not yet show a post that is still pending.
     */
    val status = MutableLiveData<CurrentStatus>()
    /**
     * Holds the percent from whichever DFU path is running.
     */
    val progress = MutableLiveData<Int>()
    /**
     * Carries the message the screen shows when repair can't go on: an empty firmware URL, a
     * failed server request, or any exception on the download thread.
     */
    val notSupport = MutableLiveData<String>()
    /**
     * Posted before the firmware download starts, so the screen can show the image while the
     * update runs.
     */
    val dfuImageUrl = MutableLiveData<String>()

    // 标记使用需要修复的设备地址代替扫描设备名称过滤
    var needFixDeviceAddress: String? = null

    /**
     * A single scanner instance is obtained at construction and shared by scanDevice and stopScan.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private var mScanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * Created once in scanDevice and then reused. stopScan must pass this same instance, because
     * the scanner identifies a running scan by its callback.
     */
    private var mScanCallback: ScanCallback? = null

    fun downloading() {
        status.postValue(CurrentStatus.DOWNLOADING)
    }

    fun upgrading() {
        status.postValue(CurrentStatus.UPGRADING)
    }

    fun upgradeSuccess() {
        status.postValue(CurrentStatus.UPGRADE_SUCCESS)
    }

    /**
     * Called from both DFU listeners and when the firmware download returns no body.
     */
    fun upgradeFailure() {
        status.postValue(CurrentStatus.UPGRADE_FAILURE)
    }

    /**
     * Takes the name, address and hex manufacturer data of the scanned device and asks the server
     * which firmware it needs. It saves that firmware as a zip file, then picks an update path by
     * name. The BluetoothDevice is used only on the Ralmetro path and the address only on the
     * Nordic path.
     */
    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun downloadingFirmware(
        context: Context,
        devName: String,
        address: String,
        manufactureData: String,
        bluetoothDevice: BluetoothDevice
    ) {
        // Posted before the thread starts, so the screen switches away from searching at once,
        // even if the request later fails.
        status.postValue(CurrentStatus.DOWNLOADING)
        this.manufactureData = manufactureData
        // The calls below block until their responses arrive, so the whole sequence runs on a new
        // plain thread rather than the main thread.
        thread {
            try {
                val apiService = NewApiService.create()
                val apiCall = apiService.getRepairToolResponse(
                    GetUpdateRepairToolRequestBean(
                        devName, manufactureData
                    )
                )
                // A failure to reach the server throws here and ends up in the catch below, which
                // posts notSupport.
                val response = apiCall.execute()
                // A successful response with a null body matches neither branch, so nothing more
                // is posted and the status stays DOWNLOADING.
                if (response.isSuccessful) {
                    response.body()?.let { requestResponse ->
                        if (requestResponse.data.firmwareUrl.isEmpty()) {
                            // 设备固件路径为空，认为这个设备不再支持修复
                            notSupport.postValue(
                                Utils.getApp().getString(R.string.this_device_is_not_currently_supported)
                            )
                        } else {
                            // Stored before the download begins, so the value is set even if the
                            // download fails.
                            firmwareType = requestResponse.data.firmwareType
                            // 传输DFU地址
                            dfuImageUrl.postValue(requestResponse.data.dfuImage)
                            // This second request fetches the actual firmware from the URL the
                            // server returned.
                            val downloadApiService = NewApiService.create()
                            val downloadApiCall =
                                downloadApiService.downloadIGS520Firmware(requestResponse.data.firmwareUrl)
                            val downloadResponse = downloadApiCall.execute()
                            val downloadBody = downloadResponse.body()

                            // Only the presence of a body decides between flashing and
                            // upgradeFailure here.
                            if(downloadBody != null){
                                // Reads the whole firmware into memory before writing it to disk.
                                val dataByte = downloadBody.bytes()
                                if (dataByte != null) {
                                    // If external storage is unavailable this is null, and File
                                    // then treats the child name alone as a relative path.
                                    val externalPath = context.getExternalFilesDir(null)?.absolutePath
                                    // For a server deviceName of iGS320 the firmware ends up at
                                    // <external files dir>/iGS320_Firmware/iGS320_update.zip.
                                    val downloadFirmwareDir = File(
                                        externalPath, "${requestResponse.data.deviceName}_Firmware"
                                    )
                                    // 判断此路径的目录是否存在
                                    if (!downloadFirmwareDir.exists() || !downloadFirmwareDir.isDirectory) {
                                        downloadFirmwareDir.mkdirs()
                                    }
                                    val file =
                                        File(
                                            downloadFirmwareDir,
                                            "${requestResponse.data.deviceName}_update.zip"
                                        )
                                    // 清除原来的固件
                                    if (file.exists()) {
                                        // An old file is removed and a new one created, so the zip
                                        // holds only the bytes from this download.
                                        file.delete()
                                    }
                                    file.createNewFile()
                                    // 开始写入数据
                                    file.writeBytes(dataByte)
                                    LogUtils.d(
                                        "downloadingFirmware filePath = ${file.path} , dataSize = ${dataByte.size}"
                                    )
                                    // Set only now, so analytics from the Nordic listener carry
                                    // this device's name. Any earlier value is left in place until
                                    // this point.
                                    deviceName = devName
                                    DFUAnalysis.logEventForRepairTool(devName,"开始Dfu升级。。")
                                    // 根据设备名判断是否为 Ralmetro 平台
                                    if (DeviceConstant.isRalmeTroDevice(deviceName)) {
                                        // Ralmetro 的Dfu升级
                                        RalmetroDfuUtils.getInstance()
                                            .setDfuProgressListener(object : DfuProgressCallback{
                                                // Each Ralmetro callback below mirrors the Nordic
                                                // listener: progress switches the status to
                                                // UPGRADING once, completion posts success, and an
                                                // error posts failure.
                                                override fun onDfuStart() {
                                                    LogUtils.d("Dfu升级固件:  onDfuStart")
                                                }

                                                override fun onDfuProgress(percent: Int) {
                                                    LogUtils.d("Dfu升级固件:  onDfuProgress $percent")
                                                    // The check compares against the last value actually
                                                    // set, so the status may be posted more than once
                                                    // before the first post lands.
                                                    if(status.value != CurrentStatus.UPGRADING){
                                                        LogUtils.e("IGS520RepairToolViewModel  status = ${status.value}")
                                                        status.postValue(CurrentStatus.UPGRADING)
                                                    }
                                                    progress.postValue(percent)
                                                }

                                                override fun onDfuComplete() {
                                                    LogUtils.d("Dfu升级固件:  onDfuComplete")
                                                    status.postValue(CurrentStatus.UPGRADE_SUCCESS)
                                                }

                                                override fun onDfuError(error: String?, errorType: Error?) {
                                                    LogUtils.d("Dfu升级固件:  onDfuError $error, $errorType")
                                                    upgradeFailure()
                                                }

                                            })
                                        // The listener is registered before startUpdate, so the
                                        // first events of the update reach it.
                                        RalmetroDfuUtils.getInstance()
                                            .startUpdate(context, bluetoothDevice,file)
                                    } else {
                                        // 其他平台继续使用原来的
                                        DfuUtils.getInstance()
                                            ?.setDfuProgressListener(
                                                context, mDfuProgressListener
                                            )
                                        // The Nordic path takes the address and the zip path as
                                        // strings instead of the device object and File. Its
                                        // listener is registered with the context in the call
                                        // above.
                                        DfuUtils.getInstance()?.startUpdate(
                                            context,
                                            address,
                                            requestResponse.data.deviceName,
                                            file.path
                                        )
                                    }
                                }
                            } else {
                                // Reached when the download response has no body; the status moves
                                // straight to UPGRADE_FAILURE.
                                upgradeFailure()
                            }
                        }
                    }
                } else {
                    // 请求服务器权限不足时返回的结果
                    if(response.code() == 403){
                        // Parses the error body as a NewCommonResponse and takes its message. Any
                        // exception, such as a missing body or JSON that doesn't match, turns into
                        // null through runCatching.
                        var errorMsg = kotlin.runCatching {
                            GsonUtils.fromJson(
                                response.errorBody()?.string(),
                                NewCommonResponse::class.java
                            ).message
                        }.getOrNull()
                        // Covers both a failed parse and a parsed response whose message is null.
                        if(errorMsg == null){
                            // 这里先做一次解析，检查是否可以取出错误信息。如果取出的是空，就使用默认赋值
                            errorMsg = Utils.getApp().getString(R.string.this_device_is_not_currently_supported)
                        }
                        LogUtils.d("修复工具 接口失败---- errorMsg = $errorMsg")
                        notSupport.postValue(errorMsg)
                    }else{
                        // Every non-success code other than 403 gets the generic not-supported
                        // text.
                        notSupport.postValue(
                            Utils.getApp().getString(R.string.this_device_is_not_currently_supported)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the requests, the file writes or the DFU start ends here. It
                // is reported as not supported, not as an upgrade failure.
                e.printStackTrace()
                notSupport.postValue(
                    Utils.getApp().getString(R.string.this_device_is_not_currently_supported)
                )
            }
        }
    }

    /**
     * Start scanning for Ble devices
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun scanDevice(context: Context, filterUUID: UUID?) {
        // Results are batched and delivered once per 1000 ms, so onBatchScanResults is the
        // callback that receives them. Legacy-only advertising and low-latency mode favour finding
        // the device quickly.
        val mScanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        // With no UUID the list stays empty, and the scan reports every device so that the name or
        // address check below does the filtering.
        val mScanFilters: MutableList<ScanFilter> = ArrayList()

        if (filterUUID != null) {
            val scanFilter = ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(filterUUID))
                .build()
            mScanFilters.add(scanFilter)
        }
        LogUtils.d("Scan start started")
        // The callback is built only on the first call. Later calls reuse it, together with the
        // context and the needFixDeviceAddress checks it captured, and never build a new one.
        if (mScanCallback == null) {
            mScanCallback = object : ScanCallback() {
                @SuppressLint("MissingPermission")
                override fun onBatchScanResults(results: List<ScanResult>) {
                    super.onBatchScanResults(results)
                    // 先检查蓝牙连接权限
                    if (XXPermissions.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                        results.forEach {
                            LogUtils.d("IGS520RepairToolViewModel deviceName = ${it.device.name}")
                        }
                        // Only the first matching result in a batch is handled, because a match
                        // returns from the callback.
                        for (result in results) {
                            val nameResult = result.device.name
                            //当前模式为扫描所有待固件升级设备显示 不需崔安对传过来的设备明进行过滤了
                            var needShow = if (needFixDeviceAddress.isNullOrBlank()) {
                                // 兼容原先的扫描,扫描的设备需要过滤_U标志的名称
                                nameResult?.endsWith("_U") == true
                            } else {
                                // 只需要扫描修复指定地址的设备。
                                result.device.address == needFixDeviceAddress
                            }
                            // With no target address, a device named like BSC100S_U matches and
                            // BSC100S does not. With a target address, only that exact address
                            // matches, whatever the name. The scan is stopped before anything else
                            // runs.
                            if (needShow) {
                                // 设备走到这,就不在走多余逻辑
                                stopScan()
                                // 重新解析参数
                                val manufactureData =
                                    result.scanRecord?.manufacturerSpecificData
                                // Only the first manufacturer-specific entry is kept. Its key is
                                // logged and dropped, and only the byte value goes on.
                                val manufactureDataPair =
                                    if (result.scanRecord != null && manufactureData != null && manufactureData.size() > 0) {
                                        Pair(
                                            manufactureData.keyAt(0),
                                            manufactureData.valueAt(0)
                                        )
                                    } else {
                                        null
                                    }
                                LogUtils.e("IGS520RepairToolViewModelmanufacturerSpecificData = $manufactureDataPair")
                                // When no manufacturer data exists, a single zero byte is
                                // converted instead, so a string is always passed to the steps
                                // below.
                                val manufacturerData = StringUtils.bytesToHexString2(
                                    (manufactureDataPair?.second as? ByteArray ?: byteArrayOf(0))
                                )
                                // replace removes every "_U" in the name, so BSC100S_U becomes
                                // BSC100S. A null name becomes an empty string.
                                val scanDevName = nameResult?.replace("_U", "") ?: ""
                                // This call returns as soon as its thread starts. The two fixups
                                // below therefore run while the firmware is still downloading.
                                downloadingFirmware(
                                    context,
                                    scanDevName,
                                    result.device.address,
                                    manufacturerData,
                                    result.device
                                )
                                fixBSC100SDeviceBug(scanDevName, manufacturerData)
                                dealWith320DeviceUpgradeFrom3rdGenerationTo4thGeneration(scanDevName ,manufacturerData)
                                return
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.connecting_device_needs_open_permissions)
                        return
                    }
                }
            }
        }

        // The non-null assertion holds because the callback is assigned just above whenever it was
        // missing.
        mScanner.startScan(mScanFilters, mScanSettings, mScanCallback!!)

        // Posted after startScan, so the status moves to SEARCHING whether or not a result
        // arrives.
        status.postValue(CurrentStatus.SEARCHING)
    }

    /**
     * If no scan was ever started the callback is null and this does nothing.
     */
    fun stopScan() {
        LogUtils.d("Scan stop")
        if (mScanCallback != null) {
            mScanner.stopScan(mScanCallback!!)
        }
    }

    // Listener
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        // The connection-phase callbacks up to onDfuProcessStarted only log and record analytics.
        // They don't touch status or progress.
        override fun onDeviceConnecting(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceConnecting deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDeviceConnecting: $deviceAddress")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceConnected deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName, "onDeviceConnected: $deviceAddress")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuProcessStarting deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDfuProcessStarting: $deviceAddress")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuProcessStarted deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName, "onDfuProcessStarted: $deviceAddress")

        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onEnablingDfuMode deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onEnablingDfuMode: $deviceAddress")
        }

        // Only percent is used; the speed and part counts are ignored.
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            LogUtils.d("deviceVerTracking-  onProgressChanged  percent= $percent")
            // Same rule as the Ralmetro path: the first progress event switches the status to
            // UPGRADING, and later ones only post the percent.
            if(status.value != CurrentStatus.UPGRADING){
                LogUtils.e("IGS520RepairToolViewModel  status = ${status.value}")
                status.postValue(CurrentStatus.UPGRADING)
            }
            progress.postValue(percent)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onFirmwareValidating deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onFirmwareValidating: $deviceAddress")
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            LogUtils.d("deviceVerTracking-  onDeviceDisconnecting  deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDeviceDisconnecting: $deviceAddress")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDeviceDisconnected deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDeviceDisconnected: $deviceAddress")
        }

        // Only this callback and the Ralmetro onDfuComplete post UPGRADE_SUCCESS.
        override fun onDfuCompleted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuCompleted deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDfuCompleted: $deviceAddress")
            status.postValue(CurrentStatus.UPGRADE_SUCCESS)
        }

        // An abort is reported to the screen the same way as an error.
        override fun onDfuAborted(deviceAddress: String) {
            LogUtils.d("deviceVerTracking-  onDfuAborted deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onDfuAborted: $deviceAddress")
            upgradeFailure()
        }

        // The error code, type and message go to analytics only; the screen sees just
        // UPGRADE_FAILURE.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            LogUtils.d("deviceVerTracking-  onError deviceAddress= $deviceAddress")
            DFUAnalysis.logEventForRepairTool(deviceName,"onError: $deviceAddress,$error,$errorType,$message")
            upgradeFailure()
        }
    }

    // 320升级固件从第三代升级到第四代
    internal fun dealWith320DeviceUpgradeFrom3rdGenerationTo4thGeneration(scanDeviceName:String?, scanManufactureData:String?){
        // 找出与扫描到的厂家自定义信息一致的已连接设备
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.find { it.deviceInfo?.manufactureData == scanManufactureData }?.let {handler->
            // 根据设备名和固件版本号判断
            val firmwareCode = handler.deviceInfo?.firmwareCode
            // A handler matches only when its stored manufacturer string equals the scanned one
            // exactly, and find takes the first match. A firmwareCode of null counts as 0 and
            // leads to a disconnect, as does 150, while 200 does not.
            if(scanDeviceName == "iGS320" && (firmwareCode ?: 0) < 200 ){
                // 固件版本号低于200时断开连接
                viewModelScope.launch {
                    // Runs in viewModelScope, so the disconnect is cancelled if the ViewModel is
                    // cleared before it runs.
                    handler.disconnectDevice(false, null)
                }
            }
        }
    }

    /**
     * 对 BSC100S 设备解析错误，更新原有设备解析信息。
     */
    internal fun fixBSC100SDeviceBug(scanDeviceName:String?, scanManufactureData:String?){
        // Runs only for the exact name BSC100S. Each connected handler is checked separately.
        if(scanDeviceName == "BSC100S"){
            MelnevelApp.igpDeviceService?.allBleManagerHandler?.forEach {handler ->
                val manufactureData = handler.deviceInfo?.manufactureData
                // substring(0, 23) throws on a string shorter than 23 characters. runCatching
                // swallows that, so such a handler is skipped and the loop goes on.
                runCatching {
                    LogUtils.d("找出需要恢复的BSC100S厂家自定义信息 = ${manufactureData?.substring(0, 23)}   scan = ${scanManufactureData?.substring(0, 23)}")
                    // Only the first 23 hex characters have to agree. Handlers whose stored
                    // strings differ after that point still count as the same device.
                    if (manufactureData?.substring(0, 23) == scanManufactureData?.substring(
                            0,
                            23
                        )
                    ) {
                        // Replaces the stored string with the full scanned one, so later
                        // exact-match lookups, such as the iGS320 check, can find this handler.
                        handler.deviceInfo?.manufactureData = scanManufactureData
                    }
                }
            }
        }
    }
}
