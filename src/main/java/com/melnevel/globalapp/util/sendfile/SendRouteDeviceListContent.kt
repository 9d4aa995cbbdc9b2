package com.melnevel.globalapp.util.sendfile

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

/**
 * Composable body of the picker for sending a route. Each device the user selects starts one send
 * coroutine in helper.scope.
 */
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the composer is already skipping and the change flags allow it.
        // Otherwise the picker is rebuilt.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Trace start and end are both guarded by isTraceInProgress, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1983591906,
                    p2,
                    -1,
                    "com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper.sendRouteToDevice.<anonymous>.<anonymous> (SendRoutePlanHelper.kt:113)"
                )
            }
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
                    // A missing deviceInfo, bean or function list counts as false, so that device
                    // falls back to sendRoute. Only the sendRoute path receives isTempFile.
                    if (isFunctionActive) {
                        helper.scope.launch {
                            sendSingleRoute(
                                helper,
                                roadId,
                                fileName,
                                distance,
                                totalAscent,
                                avgSlope,
                                item
                            )
                        }
                    } else {
                        helper.scope.launch {
                            sendRoute(
                                helper,
                                roadId,
                                fileName,
                                distance,
                                totalAscent,
                                avgSlope,
                                item,
                                isTempFile
                            )
                        }
                    }
                    // launch returns at once, so the dialog hides in both branches before the send
                    // finishes.
                    dialogComposeView.visibility = View.GONE
                },
                p1,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
