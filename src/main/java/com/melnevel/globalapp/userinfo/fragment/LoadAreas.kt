/*
 * Fetches all areas and stores the provinces, then builds a list of city names for each province
 * and caches the raw data. A failed response changes nothing, and exceptions are only printed.
 */
package com.melnevel.globalapp.userinfo.fragment

import com.melnevel.globalapp.bean.api.v2.ProvinceBean
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.core.NewApiService

suspend fun UserInformationEditFragment.loadAreas(){
    try {
        val response = NewApiService.getInstance().getAllArea()
        if (response.isSuccessful) {
            provinceList = response.body()?.data as ArrayList<ProvinceBean>

            //获取城市信息
            for (i in provinceList.indices) {
                val provinceBean = provinceList[i]
                val list = ArrayList<String>()
                for (j in provinceBean.cities.indices) {
                    list.add(provinceBean.cities[j].cityName)
                }
                //当前省份包含的对应市容器
                cityList.add(list)
            }
            CacheManager.getInstance().provinceBeanList = response.body()?.data

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
