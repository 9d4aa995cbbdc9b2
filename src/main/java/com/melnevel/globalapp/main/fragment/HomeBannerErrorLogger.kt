/*
 * Only logs the failed banner's message, without rethrowing or recovering.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils

internal suspend fun logHomeBannerError(it: Throwable) {
    LogUtils.d("首页Banner 失败 " + it.message)
}
