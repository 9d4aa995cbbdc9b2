package com.melnevel.globalapp.creeksdk.model

/**
 * Envelope of the records the watch SDK returns as JSON: result code, message and the data.
 */
data class BaseModel<T>(
    var code: Int?,
    var msg: String?,
    var data: T?
)
