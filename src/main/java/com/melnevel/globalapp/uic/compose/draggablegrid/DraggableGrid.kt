package com.melnevel.globalapp.uic.compose.draggablegrid

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Two-column grid whose items can be reordered: while [isShake] is on, the items wiggle and a long
 * press picks one up; dragging it over another item reports the move through [onMove] (the caller
 * reorders the list it passes in).
 */
@Composable
fun <T : Any> DraggableGrid(
    modifier: Modifier = Modifier,
    list: List<T>,
    onMove: (Int, Int) -> Unit,
    isShake: Boolean = false,
    content: @Composable (T, Boolean) -> Unit
) {
    val gridState = rememberLazyGridState()
    var draggingIndex by remember { mutableStateOf<Int?>(null) }
    var pointer by remember { mutableStateOf(Offset.Zero) }
    val angle by rememberInfiniteTransition().animateFloat(
        initialValue = -1.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(120), RepeatMode.Reverse)
    )

    val dragModifier = if (isShake) {
        Modifier.pointerInput(list.size) {
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    pointer = offset
                    draggingIndex = gridState.indexAt(offset)
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    pointer += dragAmount
                    val from = draggingIndex ?: return@detectDragGesturesAfterLongPress
                    val to = gridState.indexAt(pointer) ?: return@detectDragGesturesAfterLongPress
                    if (to != from) {
                        onMove(from, to)
                        draggingIndex = to
                    }
                },
                onDragEnd = { draggingIndex = null },
                onDragCancel = { draggingIndex = null }
            )
        }
    } else {
        Modifier
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.then(dragModifier),
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        itemsIndexed(list) { index, item ->
            val isDragging = index == draggingIndex
            Box(
                modifier = Modifier.graphicsLayer {
                    rotationZ = if (isShake && !isDragging) angle else 0f
                    if (isDragging) {
                        scaleX = 1.05f
                        scaleY = 1.05f
                    }
                }
            ) {
                content(item, isDragging)
            }
        }
    }
}

/** The index of the visible item under [offset] (in the grid's coordinates), or null. */
private fun LazyGridState.indexAt(offset: Offset): Int? =
    layoutInfo.visibleItemsInfo.firstOrNull { info ->
        val x = offset.x.toInt() - info.offset.x
        val y = offset.y.toInt() - info.offset.y
        x in 0 until info.size.width && y in 0 until info.size.height
    }?.index

