/*
 * Builds the wheel size list: one custom size row first, then one row for each preset in
 * TierSizeSelectFragment.tierSizeMap. Every row reads the same size state, so whichever row
 * matches it shows as selected.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.devicemodule.bikesetting.TierSizeSelectFragment
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class WheelSizeLazyColumnContent(
	private val activity: WheelSizeSelectActivity, 
	private val isCustom: Boolean,
	private val isShowCustomWheelSizeState: MutableState<Boolean>,
	private val dirty: Int,
	private val wheelSizeState: MutableState<Int>
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope) {
		lazyListScope.item {
			CustomWheelSizeItem(
				activity = activity, 
				isCustom = isCustom, 
				isShowCustomWheelSizeState = isShowCustomWheelSizeState, 
				dirty = dirty, 
				wheelSizeState = wheelSizeState
				)(this)
		}
		val pairs: List<Pair<Int, String>> = TierSizeSelectFragment.tierSizeMap
		// Labels serve as item keys, so each label in tierSizeMap must be unique; Compose rejects
		// duplicate keys in a lazy list.
		lazyListScope.items(
			count = pairs.size, 
			key = TierSizeLabelSelector(pairs)
			) { index ->
			TierSizeItem(pairs, activity, dirty, wheelSizeState)(this, index)
		}
	}
}
