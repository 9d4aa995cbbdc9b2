/*
 * Request body pairing a file name with a manufactureData string.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class SyncTrainPlanStatusBean(
    val fileName: String,
    val manufactureData: String,
) : Serializable
