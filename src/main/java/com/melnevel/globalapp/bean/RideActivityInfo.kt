/*
 * Pairs a RideActivity with two mutable flags: delete mode on, and selected.
 */
package com.melnevel.globalapp.bean

import com.melnevel.globalapp.core.RideActivity

data class RideActivityInfo(
    /**
     * 是否打开可删除状态
     */
    var isDeleteStatus: Boolean,
    /**
     * 是否选中
     */
    var isSelected: Boolean,
    val data: RideActivity
)
