/*
 * Smooths a stream of readings by returning the mean of the last windowSize values, counting the
 * new one.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import java.util.LinkedList

class MovingAverageFilter(private val windowSize: Int) {
    private val dataQueue = LinkedList<Double>()

    fun addData(value: Double): Double {
        dataQueue.offer(value)

        if (dataQueue.size > windowSize) {
            dataQueue.poll() // 移除最旧的数据
        }

        // With window 3, after adding 2, 4, 6 and 9, the queue holds 4, 6, 9 and the result is 19
        // / 3 ≈ 6.33.
        return dataQueue.sum() / dataQueue.size.toDouble()
    }
}
