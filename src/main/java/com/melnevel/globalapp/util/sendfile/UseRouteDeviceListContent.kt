/*
 * Shows a device picker for enabling a route and, on selection, launches helper.useRoutePlan for
 * the chosen handler on the helper's coroutine scope. The dialog view is hidden on dismiss and
 * right after the launch, before the call completes.
 */
package com.melnevel.globalapp.util.sendfile

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

class UseRouteDeviceListContent(private val handlers: List<DeviceBleManagerHandler>,
    private val helper: SendRoutePlanHelper,
    private val dialogComposeView: ComposeView,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?) {
    @Composable
    operator fun invoke() {
            DeviceSelectView(
                handlers,
                helper.context.getString(R.string.pls_select_device_enable_route),
                { dialogComposeView.visibility = View.GONE },
                {
                    helper.scope.launch {
                        // The distance is truncated toward zero by toInt, so 12.9 is passed as 12.
                        helper.useRoutePlan(
                            roadId, fileName, distance.toInt(), totalAscent, avgSlope, it
                        )
                    }
                    dialogComposeView.visibility = View.GONE
                }
            )
    }

}
