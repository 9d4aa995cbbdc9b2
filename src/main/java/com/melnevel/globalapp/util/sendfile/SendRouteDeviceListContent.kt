/*
 * Shows a device picker for sending a route, and starts a job on the helper's coroutine scope once
 * a device is chosen. The selection callback checks whether the chosen device's function list
 * contains ROUTE_SUPPORT_ONLY_SINGLE_ROUTE. If it does, it runs UseRoutePlanTask; otherwise it
 * runs SendFileWithLoadingTask, which also gets the isTempFile flag. The dialog view is hidden
 * both when the picker is dismissed and right after a choice.
 */
package com.melnevel.globalapp.util.sendfile

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

class SendRouteDeviceListContent(
    private val handlers: List<DeviceBleManagerHandler>,
    private val helper: SendRoutePlanHelper,
    private val dialogComposeView: ComposeView,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?,
    private val isTempFile: Boolean,
) {
    @Composable
    operator fun invoke() {
            DeviceSelectView(
                handlers,
                helper.context.getString(R.string.pls_select_device_send_route),
                { dialogComposeView.visibility = View.GONE },
                { item ->
                    val isFunctionActive = item.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                        DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
                    ) ?: false
                    helper.scope.launch {
                    }
                    // A null device info, protobuf bean or function list makes this false, so such
                    // devices take the SendFileWithLoadingTask path.
                    if (isFunctionActive) {
                        helper.scope.launch {
                            UseRoutePlanTask(
                                helper,
                                roadId,
                                fileName,
                                distance,
                                totalAscent,
                                avgSlope,
                                item
                            ).execute()
                        }
                    } else {
                        helper.scope.launch {
                            SendFileWithLoadingTask(
                                helper,
                                roadId,
                                fileName,
                                distance,
                                totalAscent,
                                avgSlope,
                                item,
                                isTempFile
                            ).execute()
                        }
                    }
                    // This runs as soon as launch returns, so the dialog closes without waiting
                    // for either task to finish.
                    dialogComposeView.visibility = View.GONE
                }
            )
    }

}
