/*
 * Holds one sleep stage with its duration, both nullable and mutable.
 */
package com.melnevel.globalapp.creeksdk.model

data class SleepDataModel(
    /** 表示当前睡眠的分期**/
    var stage: Int?,
    /** 表示此阶段持续的时间**/
    var duration: Int?
)
