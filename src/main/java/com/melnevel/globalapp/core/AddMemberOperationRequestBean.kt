package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * A user operation to record (recordUserOperation): the operation and the scene (RecordScene's
 * ordinal) it happened in.
 */
data class AddMemberOperationRequestBean(
    val operationType: Int,
    val scene: Int?
) : Serializable
