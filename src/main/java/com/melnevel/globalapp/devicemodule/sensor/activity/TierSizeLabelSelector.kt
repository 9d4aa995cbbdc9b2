package com.melnevel.globalapp.devicemodule.sensor.activity

/** Uses the size label as the list item key. */
internal class TierSizeLabelSelector(
	private val tierSizePairs: List<Pair<Int, String>>
) : Function1<Int, Any> {
	/**
	 * Labels must be unique, because Compose rejects duplicate lazy list keys. The index must be
	 * within the list's bounds.
	 */
	override fun invoke(index: Int): Any {
		return tierSizePairs[index].second
	}
}
