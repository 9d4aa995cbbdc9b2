/*
 * Holds a type code, a list of segment numbers, an algorithm flag, and a manufacturer id that may
 * be null.
 */
package com.melnevel.globalapp.core

data class UpdateStageListRequestBean(

    val type: Int,
    val segmentsNumList: List<Int>,
    val supportDifferenceAlgorithm: Int,
    val manufacturerId: String?

)
