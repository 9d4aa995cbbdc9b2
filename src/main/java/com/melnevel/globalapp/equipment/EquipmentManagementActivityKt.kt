/*
 * Provides Compose pieces for an equipment screen: a back-press hook tied to the activity's
 * dispatcher, a five-row wheel picker for integers, and two small number helpers.
 * `BackPressHandler` keeps one callback object for its whole lifetime, switches it on or off after
 * each composition, and registers it with the current dispatcher. `NumberPicker` turns the
 * iterable into a list, scrolls it to the initial value, snaps rows to the middle slot, and
 * reports the value under that slot through `onPicked`.
 */
package com.melnevel.globalapp.equipment

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlin.math.floor

@Composable
fun BackPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    // This is null when no dispatcher owner is provided, and then no callback gets registered.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The callback is made once, so it reads the latest lambda and takes the latest enabled flag
    // on each recomposition.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // Remembering keeps one callback instance, so the `addCallback` and `remove` calls below act
    // on the same object.
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    // This runs after every successful composition, so the callback's enabled flag follows the
    // latest `enabled` argument.
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Keyed on the dispatcher: if it changes, the callback is removed from the old one and added
    // to the new one. It is also removed when this leaves composition.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun NumberPicker(range: Iterable<Int>, initValue: Int, onPicked: (Int) -> Unit) {
    // Five rows are visible. The two-row padding at top and bottom lets the first and last values
    // reach the middle row.
    val itemHeight = 44.dp
    Column(
        Modifier
            .height(itemHeight * 5)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val listState = rememberLazyListState()
        val contentPadding = PaddingValues(
            top = itemHeight * 2,
            bottom = itemHeight * 2
        )
        // The snap point is the center of the viewport, and the bottom padding is passed so snap
        // offsets account for it.
        val layoutInfo =
            rememberLazyListSnapperLayoutInfo(listState, SnapOffsets.Center, contentPadding.calculateBottomPadding())
        // `derivedStateOf` changes only when the snapped index changes, not on every scroll frame.
        // It falls back to index 0 when no item is current.
        val currentItem = remember {
            derivedStateOf {
                layoutInfo.currentItem?.index ?: 0
            }
        }
        // Scrolls to where `initValue` sits in `range` whenever `initValue` changes. Exceptions
        // are printed instead of propagated.
        LaunchedEffect(initValue) {
            try {
                listState.scrollToItem(range.toList().indexOf(initValue))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Fires on first composition and after each change of the centered index, mapping it back
        // to a value. For example, with range 5..15 and index 2, it reports 7.
        LaunchedEffect(currentItem.value) {
            onPicked(range.toList()[currentItem.value])
        }
        val spring = rememberSnapperFlingBehavior(layoutInfo)
        LazyColumn(
            modifier = Modifier.height(itemHeight * 5),
            flingBehavior = spring,
            contentPadding = contentPadding,
            state = listState,
            verticalArrangement = Arrangement.Center
        ) {
            items(range.toList().size) {
                Column(
                    Modifier
                        .height(itemHeight)
                        .width(50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The centered row uses the primary color, its two neighbours use black at 0.6
                    // alpha, and every other row uses black at 0.38 alpha.
                    val textColor = when (it) {
                        currentItem.value -> MaterialTheme.colors.primary
                        currentItem.value - 1 -> Color(0xFF000000).copy(alpha = 0.6f)
                        currentItem.value + 1 -> Color(0xFF000000).copy(alpha = 0.6f)
                        else -> Color(0xFF000000).copy(alpha = 0.38f)
                    }
                    // Color and font size animate toward their targets, so rows fade and grow
                    // smoothly as the center moves.
                    val animatedSize by animateColorAsState(textColor)
                    val size by animateFloatAsState(
                        when (it) {
                            currentItem.value -> 18f
                            currentItem.value - 1 -> 16f
                            currentItem.value + 1 -> 16f
                            else -> 14f
                        }
                    )
                    Text(
                        range.toList()[it].toString(),
                        color = animatedSize,
                        fontSize = size.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Returns whole-number text unless the fractional part exceeds 0.1. For example, 2.5 gives "2.5",
 * while 2.05 gives "2".
 */
fun Double.display(): String {
    if (this - floor(this) > 0.1) return this.toString()
    return this.toInt().toString()
}

/**
 * Maps 0 to 1 and any other value to 0, so 5 becomes 0.
 */
fun Int.toggle(): Int {
    if (this == 0) return 1
    return 0
}
