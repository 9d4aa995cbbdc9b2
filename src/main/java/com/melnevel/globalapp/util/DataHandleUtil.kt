/*
 * Prepares track and chart data. It thins a point sequence to a size bound and pairs distances
 * with values, dropping or zeroing entries equal to -65535.0.
 */
package com.melnevel.globalapp.util

object DataHandleUtil {

    /**
     * 将大于maxCount的经纬度集合数据压缩成不大于maxCount
     */
    fun compressLatAndLonPoints(
        originalPoints: Sequence<List<String>>, maxCount: Int,
    ): Sequence<List<String>> {
        // Each pass keeps the even indices, which halves the count rounded up, until the count
        // fits. For example, 1000 points with maxCount 300 become 500, then 250. count() walks the
        // lazy sequence again on every pass.
        return if (originalPoints.count() > maxCount) {
            val newList = originalPoints.filterIndexed { index, _ ->
                index % 2 == 0
            }
            compressLatAndLonPoints(newList, maxCount)
        } else {
            originalPoints
        }
    }

    fun filterInvalidChartData(distanceList: List<Double>, dataList: List<Double>): List<Pair<Double, Double>> {
        val resultList = mutableListOf<Pair<Double, Double>>()
        // dataList is read at the same index, so it must be at least as long as distanceList.
        distanceList.forEachIndexed { index, distance ->
            val value = dataList[index]
            if (distance != -65535.0 && value != -65535.0) {
                resultList.add(distance to value)
            }
        }
        return resultList
    }

    fun invalidYAxisDataIsSetToZero(distanceList: List<Double>, dataList: List<Double>): List<Pair<Double, Double>> {
        val newDataList = distanceList.mapIndexed { index, distance ->
            val value = dataList[index]
            // Only the value is checked, and the distance is kept even if it equals -65535.0.
            if (value == -65535.0) {
                distance to 0.0
            } else {
                distance to value
            }
        }
        return newDataList
    }


}
