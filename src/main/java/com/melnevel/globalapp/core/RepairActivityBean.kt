package com.melnevel.globalapp.core

/**
 * 运动训练修复Bean
 */
data class RepairActivityBean(
    val fileName: String?,
    val ossName: String?,
    val ossUrl: String?,
    var isSelected: Boolean = false,
    var repairedSuccess: Boolean? = null
)
