/*
 * Renders a device function section in Compose: functions not marked compatible are dropped, and
 * if none remain nothing is shown. A title is drawn with isShowMore set when more than four
 * remain, and at most four items follow in rows of two. Any item whose name equals the ride-mode
 * string resource reports its layout coordinates through ridingModeCoordinates each time it is
 * positioned.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean

/**
 * 设备功能模块布局组件
 * 显示设备功能标题，以及最多四个兼容的功能（每行两个）
 */

@Composable
fun DeviceFunctionModuleLayout(
    functionModuleTitle: String,
    functions: List<FunctionInfoBean>,
    deviceBleManagerHandler: DeviceBleManagerHandler,
    ridingModeCoordinates: (LayoutCoordinates) -> Unit = {},
    onMoreClick: () -> Unit = {}
) {
    // The early return skips the title too, so an all-incompatible list leaves no trace on screen.
    val filterFunctions = functions.filter { it.isCompatible }
    if (filterFunctions.isEmpty()) return

    Column(modifier = Modifier.fillMaxWidth()) {
        // 功能模块标题
        FunctionModuleTitle(
            title = functionModuleTitle,
            isShowMore = filterFunctions.size > 4,
            onClick = { onMoreClick() }
        )

        // Example: seven compatible functions become two full rows of two; three become rows [a,
        // b] and [c].
        val functionRows = filterFunctions.take(4).chunked(2)

        functionRows.forEachIndexed { index, rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
            ) {
                // chunked never produces an empty row, so first() cannot throw here.
                val firstFunction = rowItems.first()
                val isFirstRidingMode = firstFunction.name == stringResource(R.string.ride_mode)
                FunctionItem(
                    modifier = Modifier
                        .weight(1f)
                        .onGloballyPositioned { if (isFirstRidingMode) ridingModeCoordinates(it) },
                    functionInfoBean = firstFunction,
                    deviceBleManagerHandler = deviceBleManagerHandler
                )
                Spacer(modifier = Modifier.width(12.dp))

                // A one-item row yields null, yet FunctionItem is still given weight 1f, so the
                // lone item keeps half the width.
                val secondFunctionItem = rowItems.getOrNull(1)

                // A null name never equals the resource string, so an empty slot never reports
                // coordinates.
                val isSecondRidingMode = secondFunctionItem?.name == stringResource(R.string.ride_mode)

                FunctionItem(
                    modifier = Modifier
                        .weight(1f)
                        .onGloballyPositioned { if (isSecondRidingMode) ridingModeCoordinates(it) },
                    functionInfoBean = secondFunctionItem,
                    deviceBleManagerHandler
                )
            }
            // The 12dp vertical gap goes only between rows, not after the last one.
            if (index != functionRows.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
