/*
 * Turns a tapped category item into a scan-screen jump. It passes the item's comma-split search
 * keys, or an empty array when they are null, and whether its series code is exactly 1.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.DeviceCategoryBean

/** 列表项点击：按 [DeviceCategoryBean.searchKeys] / 系列跳转扫描页。 */
internal class WearableItemClick(private val activity: DeviceCategoryActivity) :
  (DeviceCategoryBean, Int) -> Unit {
  override fun invoke(item: DeviceCategoryBean, index: Int) {
    val keys =
      item.searchKeys
        ?.split(",")
        ?.toTypedArray() ?: emptyArray()
    activity.jumpToScanActivity(
      keys,
      item.deviceSeries == 1
    )
  }
}
