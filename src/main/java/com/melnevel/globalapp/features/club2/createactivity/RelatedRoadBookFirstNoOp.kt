/*
 * Does nothing when invoked; it fills a slot that needs a no-argument callback.
 */
package com.melnevel.globalapp.features.club2.createactivity

internal object RelatedRoadBookFirstNoOp : () -> Unit {
	override fun invoke() = Unit
}
