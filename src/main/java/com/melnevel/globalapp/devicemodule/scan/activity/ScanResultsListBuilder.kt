/*
 * Fills a lazy list from the view model's current scan result. On success it adds one row per
 * scanned device. Clicking a row launches a coroutine on the activity's lifecycle scope that
 * requests that device's details. A failure becomes a toast, and a detail result opens a connect
 * bottom sheet whose connect button leads to the PIN box for that device.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.scan.ConnectBottomDialog
import com.melnevel.globalapp.devicemodule.scan.model.WatchScanViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * 扫描结果列表内容：扫描成功时列出设备，点击设备后请求设备详情并弹出连接对话框；
 * 其他结果则停止扫描。
 */
internal class ScanResultsListBuilder(
    private val activity: WatchScanActivity,
) : (LazyListScope) -> Unit {
    /**
     * Reads the scan result from the activity's view model at the moment of the call and keeps no
     * state of its own.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        when (val scanResultInterface = activity.viewModel.scanResult) {
            // A null result adds no rows and does not stop the scan.
            null -> {}
            is WatchScanViewModel.ScanResultInterface.Success -> {
                val deviceDataList = scanResultInterface.results
                // Missing device and nick names become empty strings, and a missing rssi falls
                // back to -55.
                lazyColumn.items(
                    deviceDataList,
                    itemContent = { device ->
                        activity.DeviceItem(
                            deviceName = device.device?.name ?: "",
                            nickName = device.deviceNickname ?: "",
                            rssi = device.rssi ?: -55,
                            onClick = {
                                // 点击设备项后请求设备详情
                                activity.lifecycleScope.launch {
                                    // 请求获取设备的详细信息
                                    activity.viewModel.requestDeviceDetailsInfo(manufactureData = device.device?.id ?: "", devName = device.device?.name ?: "")
                                        .catch { e ->
                                            LogUtils.d("获取设备简要信息失败 = ${e.message}")
                                            // Once catch handles an error, the flow completes
                                            // without emitting, so no dialog is shown. Only an
                                            // HttpException has a response body to read a message
                                            // from; any other failure shows the fixed busy
                                            // message.
                                            if (e is HttpException) {
                                                // runCatching catches any exception thrown while
                                                // reading or parsing the error body, so in that case
                                                // no toast appears.
                                                runCatching {
                                                    // 错误内容
                                                    val errorMsg = Gson().fromJson(e.response()?.errorBody()?.string(), NewCommonResponse::class.java).message
                                                    // toast is called inside with(activity), so it
                                                    // resolves with the activity as receiver.
                                                    with(activity) { errorMsg.toast() }
                                                }
                                            } else {
                                                with(activity) { activity.getString(R.string.network_currently_busy_please_try_again_later).toast() }
                                            }
                                        }
                                        .collectLatest {
                                            // 显示连接的BottomSheet对话框
                                            val bottomSheet = ConnectBottomDialog.newInstance(
                                                devImgUrl = it.image,
                                                devNickName = it.nickName ?: (device.device?.name ?: "")
                                            )
                                            // The dialog is stored on the activity before it is
                                            // shown, and the help handler is attached through that
                                            // stored reference.
                                            activity.currConnectDialog = bottomSheet
                                            // 处理帮助按钮点击事件
                                            activity.currConnectDialog?.onHelpClick = {
                                                LogUtils.d("点击帮助")
                                            }
                                            // 处理连接按钮点击事件
                                            bottomSheet.onConnectClick = {
                                                activity.showPinBox(device)
                                            }
                                            // The dialog is shown with the activity's fragment
                                            // manager under a fixed tag. The block does not
                                            // suspend, so each detail emission creates and shows a
                                            // new dialog.
                                            bottomSheet.show(
                                                activity.supportFragmentManager,
                                                "ConnectBottomDialog"
                                            )
                                        }
                                }
                            }
                        )
                    }
                )
            }
            else -> activity.viewModel.stopScan()
        }
    }
}
