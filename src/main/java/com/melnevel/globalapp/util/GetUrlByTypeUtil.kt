/*
 * Fetches links configured on the server and offline AGPS download entries through NewApiService,
 * returning null when a request throws. The constants are the type codes getUrl sends to choose
 * which link the server returns.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.core.GetOfflineAGPSUrlBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewDefaultConfigResponse
import com.melnevel.globalapp.core.ResultData

class GetUrlByTypeUtil {
    companion object{
        const val AGPS = 0
        const val ROUTE = 1// 路线下载
        const val ACTIVITY = 2//骑行详情分享
        const val WEB_LOGIN_STRAVA = 3 //网页登录 Strava
        const val ANNOUNCEMENT = 5//公告详情页
        const val MANUAL = 6//手册下载
        const val COMMON_PROBLEM = 7//常见问题
        const val user_terms = 8// 用户条款
        const val privacy_statement = 9// 隐私声明
        const val OFFLINE_TOKEN = 10


        /**
         * Returns the response's data field as is, so a null result can mean either a failed call
         * or a response without data.
         */
        suspend fun getUrl(type:Int):String?{
            try {
                val api = NewApiService.create()
                val body: NewDefaultConfigResponse = api.getDefaultConfigSuspend(type)
                return body.data
            }catch (e: Exception){
            }
            return null
        }

        suspend fun getAccountBindingUrl() :String?{
            try {
                val api = NewApiService.create()
                // Uses a different endpoint from getUrl and always sends 0 as its argument.
                val result: NewDefaultConfigResponse = api.getDefaultUrlSuspend(0)
                return result.data
            }catch (e:Exception){
            }
            return null
        }

        suspend fun getOfflineAGPSUrl(name: String?, manufactureId: String?, devAppVer: Int?):List<GetOfflineAGPSUrlBean>? {
            try {
                val api = NewApiService.create()
                // The nullable arguments are passed through unchanged.
                val result: ResultData<List<GetOfflineAGPSUrlBean>> = api.getOfflineAGPSUrl(name, manufactureId, devAppVer)
                return result.data
            }catch (e:Exception){
            }
            return null
        }
    }
}
