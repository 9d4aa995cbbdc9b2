/*
 * Request body that picks one item by integer type and id.
 */
package com.melnevel.globalapp.core

data class ReadMsgRequestBean(
    val type:Int,
    val id:Int
)
