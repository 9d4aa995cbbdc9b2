/*
 * Carries a best-selling device's name, series, optional remark and image, and search keys.
 */
package com.melnevel.globalapp.core

data class BestSellBean(val deviceName: String, val remark: String?, val image: String?, val deviceSeries: Int, val searchKeys: String)
