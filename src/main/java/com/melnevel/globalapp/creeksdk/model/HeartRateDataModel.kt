/*
 * Pairs a nullable offset with a nullable value, both mutable integers.
 */
package com.melnevel.globalapp.creeksdk.model

data class HeartRateDataModel(
    var offset: Int?,
    var value: Int?,
)
