/*
 * Optimizes a track through pathOptimize alone. Set intensity and threshold before calling it.
 * Smoothing makes new points, then simplify marks which points to keep in a shared BooleanArray
 * that the final filter reads.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Thins a long track for drawing: [intensity] rounds of smoothing (each point averaged with its
 * neighbours), then points that lie within [threshhold] metres of the line between their
 * neighbours are dropped (Douglas-Peucker). The first and last points are always kept.
 */
class PathSmoothTool2 {
    /**
     * A value of zero or less skips smoothing, because repeat then runs no rounds.
     */
    private var intensity = 1
    private var threshhold = 0.3f

    fun setIntensity(intensity: Int) {
        this.intensity = intensity
    }

    fun setThreshhold(threshhold: Float) {
        this.threshhold = threshhold
    }

    fun pathOptimize(points: List<Location>): MutableList<Location> {
        // Fewer than three points are returned as a copy, unchanged.
        if (points.size < 3) return points.toMutableList()
        var smoothed = points
        repeat(intensity) { smoothed = smooth(smoothed) }
        val keep = BooleanArray(smoothed.size)
        keep[0] = true
        keep[smoothed.lastIndex] = true
        simplify(smoothed, 0, smoothed.lastIndex, keep)
        return smoothed.filterIndexed { i, _ -> keep[i] }.toMutableList()
    }

    /**
     * Each round reads only the previous round's list, so the averages do not feed into each other
     * within a round. For example, latitudes 0, 3, 0 become 0, 1, 0.
     */
    private fun smooth(points: List<Location>): List<Location> = points.mapIndexed { i, p ->
        if (i == 0 || i == points.lastIndex) p
        else p.copy(
            latitude = (points[i - 1].latitude + p.latitude + points[i + 1].latitude) / 3,
            longitude = (points[i - 1].longitude + p.longitude + points[i + 1].longitude) / 3,
        )
    }

    private fun simplify(points: List<Location>, first: Int, last: Int, keep: BooleanArray) {
        // A span with no point between its ends stops the recursion.
        if (last - first < 2) return
        // Starting below zero means the first interior point is always chosen, even at distance 0.
        var maxDistance = -1.0
        var index = first
        for (i in first + 1 until last) {
            val d = distanceToLine(points[i], points[first], points[last])
            if (d > maxDistance) {
                maxDistance = d
                index = i
            }
        }
        // The comparison is strict, so a point exactly at the threshold is dropped.
        if (maxDistance > threshhold) {
            keep[index] = true
            // The split point ends one half and starts the other, so it is kept for both.
            simplify(points, first, index, keep)
            simplify(points, index, last, keep)
        }
    }

    /** Metres from [p] to the segment [a]-[b], on a local flat projection. */
    private fun distanceToLine(p: Location, a: Location, b: Location): Double {
        val metresPerDegLat = 111_320.0
        // A degree of longitude shrinks with the cosine of latitude, taken at a. At 60 degrees it
        // is about 55,660 m.
        val metresPerDegLng = metresPerDegLat * cos(Math.toRadians(a.latitude))
        val ax = 0.0
        val ay = 0.0
        val bx = (b.longitude - a.longitude) * metresPerDegLng
        val by = (b.latitude - a.latitude) * metresPerDegLat
        val px = (p.longitude - a.longitude) * metresPerDegLng
        val py = (p.latitude - a.latitude) * metresPerDegLat
        val length = sqrt((bx - ax) * (bx - ax) + (by - ay) * (by - ay))
        // When a and b coincide, the distance is measured straight to a.
        if (length == 0.0) return sqrt(px * px + py * py)
        // The cross product divided by the length is the perpendicular distance to the whole line
        // through a and b. For example, with a=(0,0), b=(10,0) and p=(5,2) in metres, the result
        // is |10*2-0*5|/10 = 2.
        return abs(bx * py - by * px) / length
    }
}
