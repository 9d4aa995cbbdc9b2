/*
 * Lays out a two-column lazy grid and, while shaking is on, lets a long press pick up a cell and
 * drag it over the others. The picked index and the accumulated finger offset live in remembered
 * state, which both the gesture detector and the item drawing read. The dragged cell is drawn
 * above the rest and shifted by that offset, while the other cells wobble on one shared infinite
 * animation. The grid does not reorder anything itself: it calls onMove, and the caller must move
 * the item so that the index tracked here stays in step.
 */
package com.melnevel.globalapp.uic.compose.draggablegrid

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Two-column grid whose cells can be reordered by long-press dragging while [isShake] is on (the
 * cells then wobble). Each time the dragged cell passes over another one, [onMove] is called with
 * the two positions; the caller reorders [list].
 */
@Composable
fun <T> DraggableGrid(
    modifier: Modifier = Modifier,
    list: List<T>,
    onMove: (from: Int, to: Int) -> Unit,
    isShake: Boolean = false,
    content: @Composable (data: T, isDragging: Boolean) -> Unit
) {
    val gridState = rememberLazyGridState()
    var draggingIndex by remember { mutableStateOf<Int?>(null) }
    var dragOffset by remember { mutableStateOf(Offset.Zero) }
    // pointerInput is keyed on Unit and never restarts, so the detector reads the callback through
    // this holder in order to call the latest onMove.
    val currentOnMove by rememberUpdatedState(onMove)

    // Swings between -1.5 and 1.5 degrees, taking 120 ms each way.
    val angle by rememberInfiniteTransition(label = "shake").animateFloat(
        initialValue = -1.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(120), RepeatMode.Reverse),
        label = "shakeAngle"
    )

    val dragModifier = if (isShake) {
        Modifier.pointerInput(Unit) {
            // The long press picks the visible cell whose bounds contain the touch point. Outside
            // every cell the index stays null, and each drag step then returns early.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    draggingIndex = gridState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                        offset.x.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                                offset.y.toInt() in item.offset.y..(item.offset.y + item.size.height)
                    }?.index
                    dragOffset = Offset.Zero
                },
                onDrag = { change, amount ->
                    change.consume()
                    val from = draggingIndex ?: return@detectDragGesturesAfterLongPress
                    dragOffset += amount
                    val fromItem = gridState.layoutInfo.visibleItemsInfo
                        .firstOrNull { it.index == from } ?: return@detectDragGesturesAfterLongPress
                    val centerX = fromItem.offset.x + fromItem.size.width / 2 + dragOffset.x
                    val centerY = fromItem.offset.y + fromItem.size.height / 2 + dragOffset.y
                    val target = gridState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                        item.index != from &&
                                centerX.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                                centerY.toInt() in item.offset.y..(item.offset.y + item.size.height)
                    }
                    if (target != null) {
                        // Worked example with cells 100 px wide and 12 px apart: dragging cell 0,
                        // placed at x 0, by 130 puts its center at 180, inside cell 1 at 112 to
                        // 212. So onMove(0, 1) runs, and the offset becomes 130 + (0 - 112) = 18,
                        // which keeps the cell under the finger when it is measured from its new
                        // slot.
                        currentOnMove(from, target.index)
                        // The dragged cell now sits at the target's place
                        dragOffset += Offset(
                            (fromItem.offset.x - target.offset.x).toFloat(),
                            (fromItem.offset.y - target.offset.y).toFloat()
                        )
                        // The tracked index follows the cell to its new slot. This holds only if
                        // the caller moved the item from from to target.
                        draggingIndex = target.index
                    }
                },
                onDragEnd = { draggingIndex = null; dragOffset = Offset.Zero },
                onDragCancel = { draggingIndex = null; dragOffset = Offset.Zero }
            )
        }
    } else {
        Modifier
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
        modifier = modifier.then(dragModifier),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items have no keys, so they are matched by position; this is why the dragged cell is
        // tracked by index.
        itemsIndexed(list) { index, data ->
            val isDragging = index == draggingIndex
            val itemModifier = if (isDragging) {
                // The dragged cell is drawn above its neighbours and without wobble, so it slides
                // freely over them.
                Modifier
                    .zIndex(1f)
                    .graphicsLayer {
                        translationX = dragOffset.x
                        translationY = dragOffset.y
                    }
            } else if (isShake) {
                // Even and odd positions turn in opposite directions.
                Modifier.graphicsLayer { rotationZ = if (index % 2 == 0) angle else -angle }
            } else {
                Modifier
            }
            androidx.compose.foundation.layout.Box(modifier = itemModifier) {
                content(data, isDragging)
            }
        }
    }
}
