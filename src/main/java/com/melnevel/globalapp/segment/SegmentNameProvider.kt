package com.melnevel.globalapp.segment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SegmentNameProvider(
    private val activity: SegmentActivity,
) : Lambda(0), Function0<String> {
    /**
     * A missing segment_name extra yields an empty string, never null.
     */
    override fun invoke() = activity.intent.getStringExtra("segment_name") ?: ""
}
