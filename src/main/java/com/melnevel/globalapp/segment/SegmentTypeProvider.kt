package com.melnevel.globalapp.segment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SegmentTypeProvider(
    private val activity: SegmentActivity,
) : Lambda(0), Function0<Int> {

    /**
     * Falls back to 0 when no segment_type extra was passed.
     */
    override fun invoke(): Int =
        activity.intent.getIntExtra("segment_type", 0)
}
