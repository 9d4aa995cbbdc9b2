package com.melnevel.globalapp.laboratory

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnitKt

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.LaboratoryFunction
import com.melnevel.globalapp.core.LaboratoryStatusResponse
import com.melnevel.globalapp.uic.compose.ComposeItemKt

import kotlin.jvm.internal.Lambda

/**
 * Draws one lab row per index, choosing its layout by functionKey.
 */
internal class LabItemContent(
    private val items: List<LaboratoryFunction>,
    private val activity: LaboratoryActivity,
    private val dirty: Int,
    private val laboratoryStatus: State<LaboratoryStatusResponse?>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 1-3 of the flags track scope and bits 4-6 track index. A caller value of 0 in a
        // slot means "unknown", so the composer is asked.
        var dirty1 = changed
        ComposerKt.sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        if ((changed and 14) == 0) {
            // 4 means scope changed, 2 means unchanged.
            dirty1 = dirty1 or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            // 32 means index changed, 16 means unchanged.
            dirty1 = dirty1 or (if (composer.changed(index)) 32 else 16)
        }
        // The masked flags equal 146 only when scope and index are both reported unchanged. Only
        // then may the whole row be skipped, and only if the composer is skipping.
        if (((dirty1 and 731) xor 146) == 0) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                // Returns before traceEventStart, so traceEventEnd below is never reached
                // unpaired.
                return
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            // This id matches the one given to composableLambdaInstance in LaboratoryListContent.
            ComposerKt.traceEventStart(-632812321, dirty1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        // index is valid because the lazy list's count is this same list's size.
        val item = items[index]
        val laboratoryPageStatus = laboratoryStatus.value
        // Overwrites isEnable on the shared item on every composition. A null status disables
        // every row, and only joinLaboratoryState == 3 enables them.
        item.isEnable = laboratoryPageStatus != null && laboratoryPageStatus.joinLaboratoryState == 3

        val functionKey = item.functionKey
        // An unknown functionKey falls to else and still takes a lazy item slot, but draws
        // nothing.
        when {
            // 固件升级
            "FirmwareUpgrade" == functionKey -> {
                // Each branch opens its own group with a distinct key, so a row whose key changes
                // at the same index never reuses another branch's remembered slots. Every start
                // needs its matching end.
                composer.startReplaceableGroup(-1768258066)
                // No inputs, so FirmwareUpgradeChecked(item) supplies the value only the first
                // time. It then survives recreation, and later changes to item do not reset it.
                val checkedHelper = RememberSaveableKt.rememberSaveable(
                    arrayOf<Any>(), null, null,
                    FirmwareUpgradeChecked(item), composer, 8, 6
                ) as MutableState<Boolean>
                // The title falls back to navigation_altimeter when functionKey is missing from
                // labFunctionMap. isEnable is passed for both boolean parameters.
                ComposeItemKt.ToggleableItem(
                    null, StringResources_androidKt.stringResource(
                        LaboratoryActivity.labFunctionMap[item.functionKey]
                            ?: R.string.navigation_altimeter, composer, 0
                    ),
                    LaboratoryListContent.checkedState(checkedHelper),
                    item.isEnable == true, item.isEnable == true,
                    FirmwareUpgradeToggle(activity, checkedHelper, item),
                    composer, 0, 1
                )
                // The explanatory note under the toggle is 10sp grey, inset 16dp horizontally and
                // 8dp vertically, the same in every branch that has one.
                TextKt.Text(
                    StringResources_androidKt.stringResource(R.string.dev_lab_sw_ver_detect_instructions, composer, 0),
                    PaddingKt.padding(
                        SizeKt.fillMaxWidth(Modifier, 1.0f), 16.dp, 8.dp, 16.dp, 8.dp
                    ),
                    TextStyle(
                        ColorResources_androidKt.colorResource(R.color.color_7c7c7e, composer, 0),
                        TextUnitKt.getSp(10)
                    ),
                    composer, 48
                )
                composer.endReplaceableGroup()
            }

            // 导航气压高度表
            "NavigationAltitudeTable" == functionKey -> {
                composer.startReplaceableGroup(-1768260258)
                // Same rule as the firmware toggle: the initial value comes from
                // NavigationAltitudeChecked(item) once, and later item changes do not reset it.
                val checkedHelper = RememberSaveableKt.rememberSaveable(
                    arrayOf<Any>(), null, null,
                    NavigationAltitudeChecked(item), composer, 8, 6
                ) as MutableState<Boolean>
                ComposeItemKt.ToggleableItem(
                    null, StringResources_androidKt.stringResource(
                        LaboratoryActivity.labFunctionMap[item.functionKey]
                            ?: R.string.navigation_altimeter, composer, 0
                    ),
                    LaboratoryListContent.checkedState(checkedHelper),
                    item.isEnable == true, item.isEnable == true,
                    NavigationAltitudeToggle(activity, checkedHelper, item),
                    composer, 0, 1
                )
                TextKt.Text(
                    StringResources_androidKt.stringResource(R.string.navigation_altimeter_instructions, composer, 0),
                    PaddingKt.padding(
                        SizeKt.fillMaxWidth(Modifier, 1.0f), 16.dp, 8.dp, 16.dp, 8.dp
                    ),
                    TextStyle(
                        ColorResources_androidKt.colorResource(R.color.color_7c7c7e, composer, 0),
                        TextUnitKt.getSp(10)
                    ),
                    composer, 48
                )
                composer.endReplaceableGroup()
            }

            // 分段测试
            "Segment" == functionKey -> {
                composer.startReplaceableGroup(-1768256473)
                // Holds the resolved title text, not a resource id. It falls back to
                // navigation_altimeter if the key is unmapped.
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                // A null isEnable counts as disabled.
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // The click is remembered keyed on activity, so the same SegmentClick instance is
                // passed each recomposition until activity changes.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been stored yet.
                if (changed || click == Composer.Empty) {
                    click = SegmentClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                TextKt.Text(
                    StringResources_androidKt.stringResource(R.string.segment_instructions, composer, 0),
                    PaddingKt.padding(
                        SizeKt.fillMaxWidth(Modifier, 1.0f), 16.dp, 8.dp, 16.dp, 8.dp
                    ),
                    TextStyle(
                        ColorResources_androidKt.colorResource(R.color.color_7c7c7e, composer, 0),
                        TextUnitKt.getSp(10)
                    ),
                    composer, 48
                )
                composer.endReplaceableGroup()
            }

            // 在线运动
            "OnlineSport" == functionKey -> {
                composer.startReplaceableGroup(-1768254748)
                // This row always uses online_sport for its title and ignores labFunctionMap.
                val resId = StringResources_androidKt.stringResource(R.string.online_sport, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = OnlineSportClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                composer.endReplaceableGroup()
            }

            // 勋章系统
            "MedalSystem" == functionKey -> {
                composer.startReplaceableGroup(-1768251895)
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = MedalSystemClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                composer.endReplaceableGroup()
            }

            // 用户系统
            "UserSystem" == functionKey -> {
                composer.startReplaceableGroup(-1768258663)
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = UserSystemClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                // Only the UserSystem row adds this 4dp gap below its box.
                SpacerKt.Spacer(
                    SizeKt.height(Modifier, 4.dp),
                    composer, 6
                )
                composer.endReplaceableGroup()
            }

            // 我的收藏
            "MyFavorite" == functionKey -> {
                composer.startReplaceableGroup(-1768250578)
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = MyFavoriteClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                composer.endReplaceableGroup()
            }

            // 组别追踪
            "GroupTrack" == functionKey -> {
                composer.startReplaceableGroup(-1768249988)
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = GroupTrackClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                composer.endReplaceableGroup()
            }

            // 任务中心
            "TaskCenter" == functionKey -> {
                composer.startReplaceableGroup(-1768252386)
                val resId = LaboratoryActivity.labFunctionMap[item.functionKey]?.let { id ->
                    StringResources_androidKt.stringResource(id, composer, 0)
                } ?: StringResources_androidKt.stringResource(R.string.navigation_altimeter, composer, 0)
                val isEnable = item.isEnable == true
                composer.startReplaceableGroup(1157296644)
                ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
                // Same remember-by-activity pattern as the Segment row.
                val changed = composer.changed(activity)
                var click = composer.rememberedValue()
                if (changed || click == Composer.Empty) {
                    click = TaskCenterClick(activity)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                ComposeItemKt.BoxItem(
                    resId, isEnable,
                    click as () -> Unit, composer, 0, 0
                )
                composer.endReplaceableGroup()
            }

            else -> {
                // An empty group keeps the group structure balanced for keys with no layout.
                composer.startReplaceableGroup(-1768249562)
                composer.endReplaceableGroup()
            }
        }
        // This closes the trace opened above only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
