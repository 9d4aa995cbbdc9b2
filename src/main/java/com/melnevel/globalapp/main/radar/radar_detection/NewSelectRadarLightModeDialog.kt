/*
 * Reads a device's supported light modes over BLE, caches them in this instance, and shows them as
 * a bottom-sheet list for picking one to switch to. The result of readAllLightMode can be passed
 * into showNewSelectRadarLightModeDialog. Tapping a row there marks that mode as current, closes
 * the sheet and runs switchLightMode in the supplied lifecycle scope. onSelected is called only
 * after the device confirms the switch, so the caller sees no change when the write fails or any
 * link in the handler chain is null.
 */
package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.blelib.bean.PeripheralLightApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.devicemodule.light.LightHelper
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Each instance keeps its own cached mode list, so the cache lasts only as long as the instance
 * that holds it.
 */
class NewSelectRadarLightModeDialog {

    /**
     * 切换车灯模式
     */
    fun switchLightMode(currBleManagerHandler: DeviceBleManagerHandler?, lightMode: PeripheralLightApp.BLE_LIGHT_MODE): Flow<Boolean> {
        // The flow is cold, so nothing is sent to the device until it is collected, and each
        // collection sends the switch again. A null handler, manager or delegate, or a reply other
        // than true, emits false rather than throwing. Only exceptions raised by the chain itself
        // reach the collector's catch.
        return flow {
            emit(
                currBleManagerHandler
                    ?.manager
                    ?.run { accessoriesLight2Delegate?.switchLightMode(lightMode) }
                    ?.retry(0)
                    ?.await() == true
            )
        }
    }

    /**
     * Stays null until a read succeeds with a non-null list. A successful read that yields null
     * leaves it null, so the next call asks the device again.
     */
    private var lightModeList: List<PeripheralLightApp.blt_mode_sup>? = null

    /**
     * 获取车灯模式列表
     */
    suspend fun readAllLightMode(currBleManagerHandler: DeviceBleManagerHandler?): List<PeripheralLightApp.blt_mode_sup>? {
        // A cached list skips the BLE read entirely, so modes the device reports differently later
        // are not picked up by this instance.
        if (lightModeList != null) return lightModeList!!

        // Exceptions from the delegate or from await are captured here instead of propagating to
        // the caller.
        val result = kotlin.runCatching {
            currBleManagerHandler
                ?.manager
                ?.accessoriesLight2Delegate?.readAllLightMode()
                ?.retry(0)
                ?.await()
        }

        // This local shadows the field, so the function returns the fresh result (null on failure)
        // while the field is updated separately below.
        val lightModeList = result.getOrNull()

        return result
            .onSuccess { bltModeList ->
                bltModeList?.forEach { mode ->
                    LogUtils.d("车灯模式 light mode = $mode  是否启用：${mode.enable}")
                }
                // Stored only on success. A failure leaves the field as it was, which is null at
                // this point because a non-null cache returns early.
                this.lightModeList = bltModeList
            }
            .onFailure {
                LogUtils.d("车灯模式 onFailure = $it")
            }
            .run { lightModeList }
    }

    fun showNewSelectRadarLightModeDialog(
        fragmentManager: FragmentManager,
        lightModeList: List<PeripheralLightApp.blt_mode_sup>,
        currLightModeEnumNumber: Int,
        deviceName: String,
        currBleManagerHandler: DeviceBleManagerHandler?,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        onSelected: (PeripheralLightApp.BLE_LIGHT_MODE) -> Unit
    ) {
        // Matches by enum number: currLightModeEnumNumber 3 picks the entry whose mode.number is
        // 3. With no match, the state starts as null.
        val currLightMode = lightModeList.firstOrNull { it.mode.number == currLightModeEnumNumber }?.mode

        CommonBottomDialog.show(fragmentManager) { onDismiss ->
            val context = LocalContext.current
            // remember keeps the highlighted mode across recompositions of the sheet, starting
            // from the mode found above.
            var currLightModeState by remember { mutableStateOf(currLightMode) }

            AppTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 8.dp)
                        )
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.light_mode),
                            color = Color(0xFF242328),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Closing here uses the onDismiss callback handed in by
                        // CommonBottomDialog.show and selects no mode.
                        IconButton(onClick = { onDismiss() }) {
                            Image(
                                painter = painterResource(id = R.drawable.common_bottom_dialog_close_icon),
                                contentDescription = "close"
                            )
                        }
                    }

                    // One row per supported mode, in list order.
                    lightModeList.forEachIndexed { index, lightMode ->
                        val isLast = index == lightModeList.size - 1
                        // The name is derived from the state rather than from the row's own mode,
                        // so it changes when a click updates currLightModeState.
                        val curLightMode = LightHelper.getLightModeName(currLightModeState, context, deviceName)

                        SelectableItem(
                            title = curLightMode,
                            onClick = {},
                            bean = SelectableItemBean(
                                title = LightHelper.getLightModeName(
                                    mode = lightMode.mode,
                                    deviceName = deviceName,
                                    context = context
                                )
                            ),
                            background = Color.Transparent,
                            onItemClick = {
                                lifecycleCoroutineScope.launch {
                                    // The coroutine belongs to the passed lifecycle scope rather
                                    // than to the sheet's composition, so the switch below is not
                                    // cancelled when onDismiss closes the sheet.
                                    currLightModeState = lightMode.mode
                                    onDismiss()

                                    // The sheet is already closed before the device replies, so
                                    // the outcome reaches the caller only through onSelected.
                                    switchLightMode(currBleManagerHandler, lightMode.mode)
                                        .catch {
                                            LogUtils.d("切换车灯模式失败")
                                        }
                                        .collect { success ->
                                            // This runs for both true and false emissions, but
                                            // onSelected is called only when the device answered true.
                                            if (success) {
                                                LogUtils.d("切换车灯模式成功")
                                                onSelected.invoke(lightMode.mode)
                                            } else {
                                                LogUtils.d("切换车灯模式失败")
                                            }
                                        }
                                }
                            }
                        )

                        // Dividers go between rows only: a list of 3 modes draws 2, after indices
                        // 0 and 1.
                        if (!isLast) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .height(0.2.dp),
                                color = Color.Black.copy(alpha = 0.1f)
                            )
                        }
                    }

                    // Converts the navigation bar height from pixels to dp; for example, 126 px on
                    // a 3.0-density screen gives 42 dp of bottom space.
                    Spacer(modifier = Modifier.height((SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat())).dp))
                }
            }
        }
    }
}
