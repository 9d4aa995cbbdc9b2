/*
 * Sends a route-plan file to a connected BLE bike computer and makes it the active navigation
 * route. The entry points useRoute and sendRouteToDevice pass through checkMultipleDevice, which
 * branches on how many route-capable devices there are. With none, a dialog is shown. With one, a
 * task is launched on scope. With several, a device picker is drawn into the caller's ComposeView.
 * useRoutePlan first asks the device to activate a route it already holds and falls back to
 * sendFileToDevice on the 'B' status. sendFileToDevice checks capacity, fetches the bytes on the
 * IO dispatcher, streams them with progress callbacks and then may activate the route. The loading
 * indicator and the progress dialog are created lazily and shared by every call on one helper.
 */
package com.melnevel.globalapp.util.sendfile

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.LoadingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendRoutePlanHelper(context: Context) : SendHelper(context) {

    /**
     * Kept as a mutable property instead of the bare constructor parameter. sendFileToDevice casts
     * it to Activity, so it must be an Activity whenever a file is actually sent; otherwise the
     * cast throws and the catch block shows the network toast.
     */
    var context: Context = context;
    /**
     * MainScope runs on the main dispatcher, so tasks launched here can touch dialogs and toasts
     * directly, and they suspend over BLE awaits rather than blocking.
     */
    val scope = MainScope()

    /**
     * Built on first use with the helper's context. useRoutePlan shows it, and sendFileToDevice
     * may dismiss it early on its own exit paths.
     */
    val loadingUtil: LoadingUtil by lazy { LoadingUtil(this.context) }

    private val mUid: Int by lazy { UserIdProvider().toInt() }

    /**
     * One progress dialog per helper, inflated from the layout on first access and reused for
     * every send. Its isShowing flag is checked before each dismiss so that repeated dismissals
     * are harmless.
     */
    val sendingProgressDialog by lazy {
        MaterialDialog(this.context)
            .customView(
                R.layout.dialog_send_route_plan_file_progress
            )
    }
    /**
     * Public so that code holding this helper, such as the progress callback that receives it, can
     * reach the dialog's inflated views.
     */
    val customView: View by lazy {
        sendingProgressDialog.getCustomView()
    }

    fun useRoute(

        roadId: Int,
        fileName: String,
        distance: Double,
        totalAscent: Int?,
        avgSlope: Int?,
        dialogComposeView: ComposeView,

        ) {
        // Activates a route on a device. A single device runs UseRoutePlanTask, while several
        // devices get a picker instead of a guess.
        LogUtils.d("线路下发辅助类- 启用导航")
        checkMultipleDevice(DeviceInformation.FunctionType.ROUTES_MODULE,
            onNone = {
                showSupportsNavigationDialog()
            },
            onSingle = { deviceHandler ->
                if (deviceHandler.getManager()?.isConnected == false) {
                    showPleaseConnectDeviceDialog()
                    return@checkMultipleDevice
                }
                scope.launch {
                    // A null manager also reaches this point, because null == false is false. Only
                    // a manager that exists and reports disconnected is stopped by the check
                    // above.
                    UseRoutePlanTask(
                        this@SendRoutePlanHelper,
                        roadId,
                        fileName,
                        distance,
                        totalAscent,
                        avgSlope,
                        deviceHandler
                    ).execute()
                }
            },
            onMultiple = { deviceHandlers ->
                if (deviceHandlers.none { it.getManager()?.isConnected == true }) {
                    // The picker is blocked only when no device at all is connected. If even one
                    // is connected, every handler is still passed to the picker, including
                    // disconnected ones.
                    showPleaseConnectDeviceDialog()
                    return@checkMultipleDevice
                }
                dialogComposeView.setContent {
                    // The picker is drawn into the view the caller supplies, and the view is then
                    // made visible. Hiding it again is left to the picker content, which receives
                    // dialogComposeView.
                    UseRouteContent(
                        deviceHandlers = deviceHandlers,
                        roadId = roadId,
                        planeName = fileName,
                        distance = distance,
                        ascent = totalAscent,
                        avgSlope = avgSlope,
                        dialogComposeView = dialogComposeView
                    )
                }
                dialogComposeView.visibility = View.VISIBLE
            }
        )
    }

    //is superRoute plan ,tempFileBytes
    suspend fun useRouteForOneKeyNavi(
        roadId: Int,
        fileName: String,
        distance: Double,
        deviceHandler: DeviceBleManagerHandler,
        tempFileBytes: ByteArray?
    ) {
        // As in useRoute, a null manager is not treated as disconnected and continues to
        // useRoutePlan.
        if (deviceHandler.getManager()?.isConnected == false) {
            showPleaseConnectDeviceDialog()
            return
        }
        // The distance is truncated rather than rounded, so 12345.9 becomes 12345. Ascent and
        // slope are sent as null. With isSuperRoutePlan set, useRoutePlan skips the activation
        // query and goes straight to sending tempFileBytes.
        useRoutePlan(
            roadId,
            fileName,
            distance.toInt(),
            null,
            null,
            deviceHandler,
            isSuperRoutePlan = true,
            tempFileBytes = tempFileBytes
        )
    }

    suspend fun useRoutePlan(
        roadId: Int,
        ridingRoutePlanName: String,
        totalDistance: Int,
        totalAscent: Int?,
        avgSlope: Int?,
        deviceHandler: DeviceBleManagerHandler,
        isSuperRoutePlan: Boolean = false,
        tempFileBytes: ByteArray? = null
    ) {
        try {
            // Shown before any device call, and dismissed after the try/catch so that both the
            // success path and the failure path clear it.
            loadingUtil.showLoading()
            // Super plans never query the device. Otherwise the device is asked to activate the
            // stored file by roadId with type "cnx". A null manager yields a null status, which
            // matches no branch below, so only the loading indicator is dismissed.
            val status = if (isSuperRoutePlan) {
                'B'.code.toByte()
            } else {
                deviceHandler.getManager()?.setRoutePlanFile(roadId.toLong(), "cnx")?.await()
            }
            LogUtils.d("使用线路  status = $status")
            when (status) {
                // Status 0 means the route was activated. The toast is prefixed with the device
                // name, for example "Bike1 " followed by the success text.
                0.toByte() -> {

                    Toast.makeText(
                        context,
                        "${deviceHandler.getDeviceInfo()?.deviceName} ${context.getString(R.string.line_set_success)}",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                1.toByte() -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.line_set_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                'B'.code.toByte() -> {
                    // The 'B' status leads to an upload with onlySend false, so sendFileToDevice
                    // activates the route right after it is delivered.
                    sendFileToDevice(
                        roadId,
                        ridingRoutePlanName,
                        totalDistance,
                        totalAscent,
                        avgSlope,
                        deviceHandler,
                        false,
                        isSuperRoutePlan,
                        tempFileBytes
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown by an await lands here and produces the generic failure toast.
            // No distinction is made by error type, unlike in sendFileToDevice.
            LogUtils.d("设置线路失败 " + e.message)
            Toast.makeText(
                context,
                context.getString(R.string.line_set_error),
                Toast.LENGTH_SHORT
            ).show()
        }
        loadingUtil.dismiss()
    }

    private fun showSupportsNavigationDialog() {
        // Shown when no known device lists the routes module among its functions.
        showDialog(context.getString(R.string.pls_connect_support_the_function_device_first))
    }




    fun sendRouteToDevice(
        roadId: Int,
        fileName: String,
        distance: Double,
        totalAscent: Int?,
        avgSlope: Int?,
        dialogComposeView: ComposeView,
        isTempFile: Boolean = false
    ) {
        // Delivers a route to a device, optionally without activating it, and follows the same
        // none, single and multiple branching as useRoute.
        LogUtils.d("线路下发辅助类- 发送到设备")
        checkMultipleDevice(DeviceInformation.FunctionType.ROUTES_MODULE,
            onNone = {
                showSupportsNavigationDialog()
            },
            onSingle = { deviceHandler ->
                if (deviceHandler.getManager()?.isConnected == false) {
                    showPleaseConnectDeviceDialog()
                    return@checkMultipleDevice
                }
                val onlySupportSingleRoute = deviceHandler.getDeviceInfo()
                    ?.devPbBean
                    ?.functionTypeListList?.contains(
                        DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
                    ) == true
                scope.launch {
                    // isTempFile is passed along unchanged, so the task decides how temporary
                    // files are handled.
                    SendRouteTask(
                        onlySupportSingleRoute,
                        this@SendRoutePlanHelper,
                        roadId,
                        fileName,
                        distance,
                        totalAscent,
                        avgSlope,
                        deviceHandler,
                        isTempFile,
                    ).execute()
                }
            },
            onMultiple = { deviceHandlers ->
                if (deviceHandlers.none { it.getManager()?.isConnected == true }) {
                    showPleaseConnectDeviceDialog()
                    return@checkMultipleDevice
                }
                dialogComposeView.setContent {
                    SendRouteToDeviceContent(
                        onlinesDeviceHandlers = deviceHandlers,
                        roadId = roadId,
                        planeName = fileName,
                        distance = distance,
                        ascent = totalAscent,
                        avgSlope = avgSlope,
                        isTempFile = isTempFile,
                        dialogComposeView = dialogComposeView
                    )
                }
                dialogComposeView.visibility = View.VISIBLE
            }
        )
    }

    suspend fun sendFileToDevice(
        routePlanId: Int,
        routePlanName: String,
        routePlanDistance: Int,
        routePlanAscent: Int?,
        routePlanAvgSlope: Int?,
        deviceHandler: DeviceBleManagerHandler,
        onlySend: Boolean,
        isSuperRoutePlan: Boolean = false,
        tempFileBytes: ByteArray? = null
    ) {

        try {
            // Every exit from this method needs to leave the UI in a clean state. The early
            // returns dismiss the loading indicator, and the catch block dismisses the progress
            // dialog.
            val device = deviceHandler.getManager()
            // 第四代设备线路文件最多99条
            if (device?.iGPDeviceType?.generation == 4) {
                // Read only for generation-4 devices. Other generations skip the count check
                // entirely.
                val routePlanListInfo =
                    deviceHandler.getManager()?.readRoutPlanListInformation()?.await()
                // When the list info is missing, the count is treated as 0, so the upload goes
                // ahead.
                val routePlanNumber = routePlanListInfo?.fileNum ?: 0
                LogUtils.d("线路文件最多支持99 number = $routePlanNumber")
                // A count of 99 or more stops the upload with a "full" toast, while 98 still
                // proceeds.
                if (routePlanNumber >= 99) {
                    loadingUtil.dismiss()
                    Toast.makeText(
                        context,
                        context.getString(R.string.route_plan_file_num_full),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            LogUtils.e("线路不存在,下发到码表")
            // 是否支持differenceAlgorithm 差异算法
            val supportDifferenceAlgorithm =
                deviceHandler.getDeviceInfo()
                    ?.devPbBean
                    ?.functionTypeListList
                    ?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_DIFFERENCE_ALGORITHM) == true
            // 是否支持path 途经点
            val supportAuxiliaryAlgorithm =
                deviceHandler.getDeviceInfo()
                    ?.devPbBean
                    ?.functionTypeListList
                    ?.contains(DeviceInformation.FunctionType.ROUTE_SUPPORT_AUXILIARY_POINT) == true
            LogUtils.d("发送线路文件到码表 isTempFile = $isSuperRoutePlan, tempFileBytes = ${tempFileBytes?.size}")
            // Bytes passed in by the caller skip the fetch. They are wrapped in Result.success so
            // that both sources share the null check below.
            val fileBytesResult = if (tempFileBytes == null) {
                withContext(Dispatchers.IO) {
                    RouteFileBytesFetcher(
                        this@SendRoutePlanHelper,
                        routePlanId,
                        supportDifferenceAlgorithm,
                        supportAuxiliaryAlgorithm
                    ).fetch()
                }
            } else {
                Result.success(tempFileBytes)
            }
            val fileBytes = fileBytesResult.getOrNull()
            // A failed or empty fetch only dismisses the loading indicator and returns. No toast
            // or log line reports it.
            if (fileBytes == null) {
                loadingUtil.dismiss()
                return
            }
        LogUtils.d("fileName = ${routePlanName.replaceInvalidChar()}")
        // Showing a dialog on a destroyed Activity would fail, so the upload goes ahead without
        // the progress UI in that case.
        if (!(context as Activity).isDestroyed) {
            sendingProgressDialog.show()
        }

            // Both callbacks receive this helper. The progress callback also gets the bytes, id,
            // flag and name it needs to report progress for this particular file.
            val sendRouteFileMsg = deviceHandler.getManager()?.sendRoutePlanFile(
                routePlanId.toLong(),
                fileType = "cnx",
                routeFileBytes = fileBytes,
                fileName = routePlanName.replaceInvalidChar(),
                fileDistance = routePlanDistance,
                totalAscent = routePlanAscent?.toInt(),
                avgSlope = routePlanAvgSlope?.toInt(),
                isTempFile = isSuperRoutePlan,
                onSendRoutePlanFileStatusResult = SendFileStatusCallback(this),
                onRoutePlanFileProgress = SendFileProgressCallback(this,
                    fileBytes,
                    routePlanId,
                    isSuperRoutePlan,
                    routePlanName)
            )?.await()
            // A null manager or a null reply is turned into an exception so that the catch block
            // handles it and shows the network toast.
            if (sendRouteFileMsg == null) throw Exception("发送线路规划文件失败")

            if (sendingProgressDialog.isShowing) {
                sendingProgressDialog.dismiss()
            }
            // Super plans stay silent here and report only after activation. The "[]" placeholder
            // in the string is replaced with the device name.
            if (!isSuperRoutePlan) {
                val deployedSuccessfully =
                    context.getString(R.string.delivered_xx_successfully)
                        .replace("[]", "${deviceHandler.getDeviceInfo()?.deviceName }")
                Toast.makeText(context, deployedSuccessfully, Toast.LENGTH_SHORT).show()
            }
            LogUtils.d(
                "发送线路规划文件 id = ${sendRouteFileMsg.id}" +
                        "  fileType=${sendRouteFileMsg.fileType}" +
                        "  sendOnly=$onlySend"
            )
            // A send-only request ends here, after delivery, and the route is not activated.
            if (onlySend) return
            // The route is activated with the id and file type the device returned, not with the
            // values that were sent.
            val useRouteMsg = deviceHandler.getManager()?.setRoutePlanFile(
                sendRouteFileMsg.id,
                sendRouteFileMsg.fileType
            )?.await()
            LogUtils.e("使用线路 status = $useRouteMsg")

            // Status 0 means the route is active. Super plans show their own message and return,
            // skipping the named success toast.
            if (useRouteMsg == 0.toByte()) {
                if (isSuperRoutePlan){
                    Toast.makeText(
                        context,
                        context.getString(R.string.line_activated),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                Toast.makeText(
                    context,
                    "${deviceHandler.getDeviceInfo()?.deviceName} ${
                        context.getString(
                            R.string.line_set_success
                        )
                    }",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.line_set_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // The progress dialog is cleared first, because the failure can happen mid-upload.
            LogUtils.e("下载线路  onFailure e = $e")
            if (sendingProgressDialog.isShowing) {
                sendingProgressDialog.dismiss()
            }
            // A device memory error asks the user to free up space. Any other command error shows
            // the generic failure. Any non-command exception, including a failed Activity cast,
            // shows the network message.
            if (e is CommandError) {
                if (e.errorType == CommandErrorType.MemoryError) {
                    LogUtils.d("设备内存错误")
                    ToastUtils.showLong(R.string.insufficient_device_space_please_clean)
                } else {
                    ToastUtils.showLong(R.string.line_set_error)
                }
            } else {
                ToastUtils.showLong(R.string.the_network_condition_is_not_good)
            }
        }
    }

    /** 多个设备时选择设备发送线路 */
    @Composable
    private fun SendRouteToDeviceContent(
        onlinesDeviceHandlers: List<DeviceBleManagerHandler>,
        roadId: Int,
        planeName: String,
        distance: Double,
        ascent: Int?,
        avgSlope: Int?,
        isTempFile: Boolean,
        dialogComposeView: ComposeView
    ) = SendRouteDeviceListContent(onlinesDeviceHandlers, this, dialogComposeView, roadId, planeName, distance, ascent, avgSlope, isTempFile)()

    /** 多个设备时选择设备使用线路 */
    @Composable
    private fun UseRouteContent(
        deviceHandlers: List<DeviceBleManagerHandler>,
        roadId: Int,
        planeName: String,
        distance: Double,
        ascent: Int?,
        avgSlope: Int?,
        dialogComposeView: ComposeView
    ) = UseRouteDeviceListContent(deviceHandlers, this, dialogComposeView, roadId, planeName, distance, ascent, avgSlope)()
}
