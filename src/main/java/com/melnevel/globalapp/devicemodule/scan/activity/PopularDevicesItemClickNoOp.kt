/*
 * Item callback that accepts a BestSellBean and ignores it without any effect.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.core.BestSellBean

private object PopularDevicesItemClickNoOp : (BestSellBean) -> Unit {
    override fun invoke(item: BestSellBean) {
    }
}
