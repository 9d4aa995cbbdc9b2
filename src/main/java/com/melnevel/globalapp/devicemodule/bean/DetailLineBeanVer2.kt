/*
 * Wraps one SummaryVer2 value in a Serializable data class.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class DetailLineBeanVer2(
    val Summary: SummaryVer2
): Serializable
