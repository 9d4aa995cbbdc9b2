/*
 * Pairs one running speed value with its pace, both nullable integers.
 */
package com.melnevel.globalapp.creeksdk.model

/**
 * 跑步速度配速数据
 */
data class SpeedPaceModel(
    /**
     * 速度
     */
    var speed: Int?,
    /**
     * 配速 单位分/千米
     */
    var pace: Int?
) {

    /**
     * Replaces the data class's generated string, labelling the output SpeedPaceItem instead of
     * the class name.
     */
    override fun toString(): String {
        return "SpeedPaceItem(speed=$speed, pace=$pace)"
    }
}
