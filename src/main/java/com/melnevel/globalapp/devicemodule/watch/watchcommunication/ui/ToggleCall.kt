/*
 * Sends newState through setCall and keeps isRequesting true while the returned flow is being
 * collected.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun BluetoothCommunicationActivity.toggleCall(newState: Boolean) {
    // 通信未开启时先查询一次蓝牙状态，结果不影响后续操作
    if (!viewModel.isCommunicationOpen) {
        viewModel.getBluetoothState()
    }

    // collectLatest cancels handling of a result when a newer one arrives, and returns only after
    // the flow ends.
    viewModel.setCall(newState)
        .onStart { viewModel.isRequesting.postValue(true) } // 操作开始，设为 true
        .onCompletion { viewModel.isRequesting.postValue(false) } // 操作结束，无论成功失败，都设为 false
        .collectLatest { result ->
            result?.let {
                // Null results are skipped, and each non-null result only writes a debug log line.
                LogUtils.d(" ")
            }
        }

}
