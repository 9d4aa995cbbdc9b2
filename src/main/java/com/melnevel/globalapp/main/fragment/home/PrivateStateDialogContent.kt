/*
 * Builds the bottom-sheet body that lets the user switch one feed post between public (privacy 0)
 * and private (privacy 1). Each option closes the dialog, then launches a request in the
 * fragment's lifecycle scope. Only when the returned flow emits does it write the new value into
 * the shared bean and redraw that row through the list adapter at the given position. The bean is
 * mutated in place, so the fragment's list and this dialog read the same object.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 隐私状态选择Dialog内容
 */
class PrivateStateDialogContent(
    private val fragment: HomeCommunityFragment,
    private val bean: DynamicListBean,
    private val onDismiss: () -> Unit,
    private val position: Int
) {
    /**
     * Only rounds the top corners, since the content sits at the bottom edge and fills the width.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(12.dp))

            Text(
                text = "动态隐私状态",
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleMedium
            )

            // The with block lets the code inside reach the fragment's members, such as viewModel
            // and dynamicListAdapter, without naming the fragment.
            with(fragment) {
                // 公开选项
                PrivateStateItem(
                    selected = bean.privacy == 0,
                    title = "公开",
                    describe = "所有关注你的人可见",
                    onClick = {
                        onDismiss()
                        fragment.lifecycleScope.launch {
                            // A null post id is sent as an empty string rather than skipping the
                            // request.
                            viewModel.homeCommunityVmHelper.setCommunityPrivacyStatus(bean.id ?: "", 0)
                                .catch {
                                    LogUtils.e("设置动态隐私状态失败")
                                    // On failure collect never runs, so bean.privacy keeps its old
                                    // value and the list row stays unchanged.
                                    it.toastErrorMessage()
                                }
                                .collect {
                                    // The bean is updated only after the request succeeds. A
                                    // privacy value other than 0 or 1 leaves neither option marked
                                    // as selected.
                                    bean.privacy = 0
                                    // The position must still be the bean's index in the adapter
                                    // when the request finishes, or a different row is redrawn.
                                    dynamicListAdapter.updateItem(position, bean)
                                    // The dialog was already closed when the option was clicked,
                                    // and this call runs onDismiss once more on each emission.
                                    onDismiss()
                                }
                        }
                    },
                )
                // 私密选项
                PrivateStateItem(
                    selected = bean.privacy == 1,
                    title = "私密",
                    describe = "仅自己可见",
                    onClick = {
                        onDismiss()
                        fragment.lifecycleScope.launch {
                            viewModel.homeCommunityVmHelper.setCommunityPrivacyStatus(bean.id ?: "", 1)
                                .catch {
                                    LogUtils.e("设置动态隐私状态失败")
                                    it.toastErrorMessage()
                                }
                                .collect {
                                    bean.privacy = 1
                                    dynamicListAdapter.updateItem(position, bean)
                                    onDismiss()
                                }
                        }
                    },
                )
            }

            // 底部占位
            Spacer(
                modifier = Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp)
            )
        }
    }

}
