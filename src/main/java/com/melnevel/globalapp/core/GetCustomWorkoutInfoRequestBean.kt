/*
 * Pairs type, which defaults to 0, with a nullable data that callers must still pass explicitly.
 */
package com.melnevel.globalapp.core

data class GetCustomWorkoutInfoRequestBean(
    val type: Int = 0,
    val data: Int?
)
