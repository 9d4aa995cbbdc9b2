/*
 * Builds the segment edit screen's ConstraintLayout body: a white sheet with rounded top corners
 * that hosts the bottom sheet content, and a narrow column of two map buttons constrained against
 * that sheet. invoke must run inside the ConstraintLayout content with that same scope. It resets
 * the scope, creates references, lays out the children, then compares the scope's helper hash
 * before and after to tell the caller when the helpers changed.
 */
package com.melnevel.globalapp.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon

/**
 * SegmentEditScaffold 中 ConstraintLayout 内容的 Wrapper 类。
 * 捕获调用点范围内的状态；helpers 变化时回调 onHelpersChanged。
 */
class SegmentEditScaffoldConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val bottomSheet: @Composable () -> Unit,
    private val onFocusLocationClick: () -> Unit,
    private val onLayersSelectClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The hash is read before reset so that the check at the end can detect changes made while
        // the constraints are declared.
        val helpersHashCode = scope.helpersHashCode
        // Clears state from the previous pass before new references are created.
        scope.reset()
        with(scope) {
            // 第一个引用未使用，但仍需创建以保持引用顺序
            val (cardRef, sheetBodyRef, fabColumnRef) = createRefs()

            // Taps on the sheet go to EditScaffoldClickAction and show no visual indication.
            Box(modifier = Modifier.constrainAs(ref = sheetBodyRef, constrainBlock = EditScaffoldTopConstraint)
                .background(color = Color.White, shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                )).clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = EditScaffoldClickAction,
                )) {
                bottomSheet()
            }

            // heightIn keeps the column at least 80 dp tall, and SpaceBetween pins the two icons
            // to its top and bottom. The constraint block is remembered per sheet reference, so it
            // is rebuilt only when that reference changes.
            Column(modifier = Modifier.heightIn(min = 80.dp).width(40.dp).constrainAs(
                ref = fabColumnRef,
                constrainBlock = remember(sheetBodyRef) { EditScaffoldBottomConstraint(sheetBodyRef) },
            ).background(color = Color.White, shape = RoundedCornerShape(size = 8.dp)).padding(
                vertical = 12.dp,
            ), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween) {
                // Click wrappers are remembered per callback, so a new wrapper is made only when
                // the callback changes.
                MapActionIcon(true, R.mipmap.ic_current_position, onClick = remember(onFocusLocationClick) { FocusLocationClick(onFocusLocationClick) })
                MapActionIcon(false, R.mipmap.ic_select_map_style, onClick = remember(onLayersSelectClick) { LayersSelectClick(onLayersSelectClick) })
            }
        }
        // Equal hashes skip the callback, so onHelpersChanged fires only on an actual change.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
