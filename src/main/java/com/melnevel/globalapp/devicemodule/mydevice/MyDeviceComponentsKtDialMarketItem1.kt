/*
 * Singleton Function1 taking a DialItemBean; invoke ignores the item and does nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice

import com.melnevel.globalapp.core.DialItemBean

@Suppress("ClassName")
internal object MyDeviceComponentsKtDialMarketItem1 : Function1<DialItemBean, Unit> {
  override fun invoke(dialItem: DialItemBean) {
  }
}
