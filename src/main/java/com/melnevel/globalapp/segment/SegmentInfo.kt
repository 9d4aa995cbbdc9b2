/*
 * Immutable holder of coordinate lists, integer times, and nullable start and end values.
 */
package com.melnevel.globalapp.segment

data class SegmentInfo(val coords: List<List<Double>>, val time: List<Int>, val start: Int?, val end: Int?)
