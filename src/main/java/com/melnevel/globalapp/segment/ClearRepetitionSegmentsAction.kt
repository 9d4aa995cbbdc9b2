/*
 * When invoked, drops the activity's repetition segments by nulling them.
 */
package com.melnevel.globalapp.segment

internal class ClearRepetitionSegmentsAction( private val activity: SegmentActivity): () -> Unit  {
    override fun invoke() {
        activity.repetitionSegments = null
    }
}
