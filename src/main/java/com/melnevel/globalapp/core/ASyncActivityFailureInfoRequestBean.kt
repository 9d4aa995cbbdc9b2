/*
 * Request payload carrying an activity failure's event type, source, error text, member and
 * fitName.
 */
package com.melnevel.globalapp.core

data class ASyncActivityFailureInfoRequestBean(

    val triggerEventType: Int,
    val sourceType: Int,
    val errorDescription: String,
    val memberId: Int,
    val fitName: String
)
