/*
 * Shows a dark, rounded dropdown menu for the group-riding preview screen. Its visibility comes
 * from a MutableState<Boolean> shared with the caller. Its one item closes the menu and asks for
 * confirmation through the activity's prompt dialog. On confirm, it starts a coroutine in the
 * activity's lifecycle scope that raises the view model's requesting flag and collects the exit
 * flow. On an emission it clears the flag, shows a toast and finishes the activity.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 展开菜单内容
 */
internal class ExpandedMenuContent(
    private val activity: GroupRidingPreviewActivity,
    private val expanded: MutableState<Boolean>,
) {
    /**
     * As an invoke operator, callers render the menu by calling the instance like a function.
     */
    @Composable
    operator fun invoke() {
        // The background and the clip use the same 16dp shape, so the fill follows the rounded
        // outline.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier
                .background(Color(0xFF333333), RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            offset = DpOffset(0.dp, 2.dp)
        ) {
            // The menu is closed before the dialog opens, so cancelling the dialog leaves the menu
            // hidden.
            DropdownMenuItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(vertical = 0.dp),
                onClick = {
                    expanded.value = false
                    activity.showPromptDialog(
                        titleString = "确认退出",
                        content = "确认后将退出队伍",
                        onConfirm = {
                            activity.lifecycleScope.launch {
                                // postValue hands the update to the main thread, so observers may
                                // see it after this line returns.
                                activity.viewModel.isRequesting.postValue(true)
                                // If exitGroupRiding returns null, nothing is collected. catch
                                // handles only upstream errors; after logging and clearing the
                                // flag, the flow completes without emitting.
                                activity.viewModel.exitGroupRiding()?.catch { e ->
                                    LogUtils.e("退出团骑失败 error: ${e.message}")
                                    activity.viewModel.isRequesting.postValue(false)
                                }?.collectLatest {
                                    // collectLatest runs this block for each emission and cancels
                                    // an unfinished run when a newer value arrives.
                                    activity.viewModel.isRequesting.postValue(false)
                                    ToastUtils.showShort("退出团骑成功")
                                    activity.finish()
                                }
                            }
                        }
                    )
                }
            ) {
                // The red label stays on one centred line and is cut with an ellipsis when it is
                // too wide.
                Text(
                    text = "退出团骑",
                    color = Color(0xFFFF5252),
                    fontSize = 16.sp,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
