/*
 * Pairs a list of equipment items with a separate total count.
 */
package com.melnevel.globalapp.equipment

data class PagerDataPair(
        val total:Int,
        val items:List<EquipmentBean>
)
