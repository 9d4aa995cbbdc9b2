/*
 * Immutable holder of coordinate lists with nullable start and end values, using capitalized
 * property names.
 */
package com.melnevel.globalapp.segment

data class SegmentLocations(val Coords:List<List<Double>>,val Start:Int?,val End:Int?)
