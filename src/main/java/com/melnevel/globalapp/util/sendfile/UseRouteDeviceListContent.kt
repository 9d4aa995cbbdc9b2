package com.melnevel.globalapp.util.sendfile

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import kotlinx.coroutines.launch

/**
 * Composable body of the picker for enabling a route. Each selected device starts one useRoutePlan
 * coroutine in helper.scope.
 */
class UseRouteDeviceListContent(private val handlers: List<DeviceBleManagerHandler>,
    private val helper: SendRoutePlanHelper,
    private val dialogComposeView: ComposeView,
    private val roadId: Int,
    private val fileName: String,
    private val distance: Double,
    private val totalAscent: Int?,
    private val avgSlope: Int?) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the composer is already skipping and the change flags allow it.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -598227484,
                    p2,
                    -1,
                    "com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper.useRoute.<anonymous>.<anonymous> (SendRoutePlanHelper.kt:232)"
                )
            }
            DeviceSelectView(
                handlers,
                helper.context.getString(R.string.pls_select_device_enable_route),
                { dialogComposeView.visibility = View.GONE },
                {
                    // Unlike the send picker, every device takes this same path. Distance is
                    // truncated, e.g. 8.7 becomes 8.
                    helper.scope.launch {
                        helper.useRoutePlan(
                            roadId, fileName, distance.toInt(), totalAscent, avgSlope, it
                        )
                    }
                    // launch returns at once, so the dialog hides before useRoutePlan completes.
                    dialogComposeView.visibility = View.GONE
                }, p1, 8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
