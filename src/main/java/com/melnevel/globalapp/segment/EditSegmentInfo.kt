package com.melnevel.globalapp.segment

/** The stretch of a ride an edited segment covers: the ride's track and the start and end indexes in it. */
data class EditSegmentInfo(val coords: List<List<Double>>, val time: List<Int>, val start: Int?, val end: Int?)
