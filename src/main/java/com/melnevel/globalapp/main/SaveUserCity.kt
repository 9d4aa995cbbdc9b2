/*
 * Callback for a location result that logs the city and saves it locally; a null city is only
 * logged.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager

object SaveUserCity : (String?) -> Unit {
    override fun invoke(city: String?) {
        LogUtils.d("获取定位--> 首页 成功  city = $city")
        city?.let {
            LocalCacheManager.getInstance().saveUserCity(it)
        }
    }
}
