/*
 * Pairs an optional integer status with an optional member ID, both null by default.
 */
package com.melnevel.blelib.bean

data class BleData(
    val status: Int? = null,
    val memberID: String? = null
)
