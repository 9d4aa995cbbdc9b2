/*
 * Draws one preset row from tierSizePairs at the given index. It passes the row's label, its size,
 * whether it matches the current size, and a handler that returns that size.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class TierSizeItem(
	private val tierSizePairs: List<Pair<Int, String>>, 
	private val activity: WheelSizeSelectActivity,
	private val dirty: Int,
	private val wheelSizeState: MutableState<Int>
) {
	@Composable
	operator fun invoke(
		itemsScope: LazyItemScope, 
		index: Int
	) {
		val pair: Pair<Int, String> = tierSizePairs[index]
		val title: String = pair.second
		val wheelSize: Int = pair.first
		activity.ItemWheelSizeRow(
			title, 
			wheelSize, 
			remember(wheelSizeState.value) { 
				// The check reruns whenever the shared size value changes, so only the row holding
				// that value is marked.
				pair.first == wheelSizeState.value 
			}, 
			remember(activity, pair) { 
				TierSizeRowClickHandler(activity, pair) 
			}
			)
	}
}
