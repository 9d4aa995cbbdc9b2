package com.melnevel.globalapp.segment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RoadSurfaceTypeProvider(private val activity: SegmentActivity) : Lambda(0),
    Function0<Int> {

    /**
     * Falls back to 0 when no road_surface_type extra was passed.
     */
    override fun invoke(): Int = activity.intent.getIntExtra(
        "road_surface_type",
        0,
    )
}
