/*
 * Wraps a paged equipment list together with a status code and message.
 */
package com.melnevel.globalapp.equipment

data class EquipmentListBean(
        val code:Int,
        val message:String,
        val data:PagerDataPair
)
