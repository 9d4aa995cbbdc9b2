/*
 * Envelope of a code, a message and a required MsgCenterInfo page.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class MsgCenterResponseBean(
    val code: Int,
    val message: String,
    val data: MsgCenterInfo,
) : Serializable
