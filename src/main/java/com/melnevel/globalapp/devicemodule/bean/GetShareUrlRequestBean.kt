package com.melnevel.globalapp.devicemodule.bean

/**
 * Holds two string identifiers, fitId and manufacturerId, as one immutable request value.
 */
data class GetShareUrlRequestBean(
    val fitId: String,
    val manufacturerId: String,
)
