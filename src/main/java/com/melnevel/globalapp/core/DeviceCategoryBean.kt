/*
 * Tree of device categories in which each node may nest child categories through subItem, with
 * every field nullable.
 */
package com.melnevel.globalapp.core

data class DeviceCategoryBean(
    val image: String?,
    val deviceName: String?,
    val deviceSeries: Int?,
    val searchKeys: String?,
    val subItem: MutableList<DeviceCategoryBean>?
)
