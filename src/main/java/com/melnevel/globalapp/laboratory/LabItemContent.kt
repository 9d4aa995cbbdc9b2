package com.melnevel.globalapp.laboratory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.LaboratoryFunction
import com.melnevel.globalapp.core.LaboratoryStatusResponse
import com.melnevel.globalapp.uic.compose.BoxItem
import com.melnevel.globalapp.uic.compose.ToggleableItem

/**
 * Draws one lab row per index, choosing its layout by functionKey.
 */
internal class LabItemContent(
    private val items: List<LaboratoryFunction>,
    private val activity: LaboratoryActivity,
    private val dirty: Int,
    private val laboratoryStatus: State<LaboratoryStatusResponse?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index is valid because the lazy list's count is this same list's size.
        val item = items[index]
        val laboratoryPageStatus = laboratoryStatus.value
        // Overwrites isEnable on the shared item on every composition. A null status disables
        // every row, and only joinLaboratoryState == 3 enables them.
        item.isEnable = laboratoryPageStatus != null && laboratoryPageStatus.joinLaboratoryState == 3

        val functionKey = item.functionKey
        // The title falls back to navigation_altimeter when functionKey is missing from
        // LabFunctionMap.
        val title = stringResource(LaboratoryActivity.LabFunctionMap[item.functionKey] ?: R.string.navigation_altimeter)
        // An unknown functionKey falls to else and still takes a lazy item slot, but draws
        // nothing.
        when {
            // 固件升级
            "FirmwareUpgrade" == functionKey -> {
                // No inputs, so InitialCheckedState(item) supplies the value only the first
                // time. It then survives recreation, and later changes to item do not reset it.
                val checkedHelper = rememberSaveable(init = InitialCheckedState(item))
                ToggleableItem(
                    title = title,
                    checked = LaboratoryListContent.checkedState(checkedHelper),
                    enabled = item.isEnable,
                    onCheckedChange = FunctionStatusToggle(activity, checkedHelper, item),
                )
                // The explanatory note under the toggle is 10sp grey, inset 16dp horizontally and
                // 8dp vertically, the same in every branch that has one.
                LabNote(R.string.dev_lab_sw_ver_detect_instructions)
            }

            // 导航气压高度表
            "NavigationAltitudeTable" == functionKey -> {
                // Same rule as the firmware toggle: the initial value comes from
                // InitialCheckedStateSecond(item) once, and later item changes do not reset it.
                val checkedHelper = rememberSaveable(init = InitialCheckedStateSecond(item))
                ToggleableItem(
                    title = title,
                    checked = LaboratoryListContent.checkedState(checkedHelper),
                    enabled = item.isEnable,
                    onCheckedChange = FunctionStatusSwitch(activity, checkedHelper, item),
                )
                LabNote(R.string.navigation_altimeter_instructions)
            }

            // 分段测试
            "Segment" == functionKey -> {
                // The click is remembered keyed on activity, so the same instance is passed each
                // recomposition until activity changes.
                LabBox(title, item.isEnable, remember(activity) { OpenSegmentListAction(activity) })
                LabNote(R.string.segment_instructions)
            }

            // 在线运动
            "OnlineSport" == functionKey -> {
                // This row always uses online_sport for its title and ignores LabFunctionMap.
                LabBox(stringResource(R.string.online_sport), item.isEnable, remember(activity) { JumpToOnlineSportAction(activity) })
            }

            // 勋章系统
            "MedalSystem" == functionKey -> {
                LabBox(title, item.isEnable, remember(activity) { OpenMedalWallAction(activity) })
            }

            // 用户系统
            "UserSystem" == functionKey -> {
                LabBox(title, item.isEnable, remember(activity) { OpenUserLevelAction(activity) })
                // Only the UserSystem row adds this 4dp gap below its box.
                Spacer(Modifier.height(4.dp))
            }

            // 我的收藏
            "MyFavorite" == functionKey -> {
                LabBox(title, item.isEnable, remember(activity) { OpenCollectAction(activity) })
            }

            // 组别追踪
            "GroupTrack" == functionKey -> {
                LabBox(title, item.isEnable, remember(activity) { OpenGroupTrackAction(activity) })
            }

            // 任务中心
            "TaskCenter" == functionKey -> {
                LabBox(title, item.isEnable, remember(activity) { OpenTaskCenterAction(activity) })
            }

            else -> {}
        }
    }
}

/** A lab row that opens its feature; a row of a lab the user has not joined does nothing. */
@Composable
private fun LabBox(title: String, isEnable: Boolean, click: () -> Unit) {
    BoxItem(title = title, onClick = { if (isEnable) click() })
}

@Composable
private fun LabNote(textResId: Int) {
    Text(
        stringResource(textResId),
        Modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp, 16.dp, 8.dp),
        style = TextStyle(colorResource(R.color.color_7c7c7e), 10.sp)
    )
}
