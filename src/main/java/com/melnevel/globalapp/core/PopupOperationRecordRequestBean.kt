/*
 * Immutable value pairing two integer codes, compared field by field.
 */
package com.melnevel.globalapp.core

data class PopupOperationRecordRequestBean(
    val functionType: Int,
    val operationType: Int
)
