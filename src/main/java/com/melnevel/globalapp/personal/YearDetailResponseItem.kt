/*
 * Groups a month's activity entries under its number; the nested entries must stay serializable
 * too.
 */
package com.melnevel.globalapp.personal

import java.io.Serializable

data class YearDetailResponseItem(
    val Activity: List<YearDetailMonthBean>,
    val Month:Int
):Serializable{
}
