/*
 * Asks the server whether a route exists for a route id and type and returns the body's data, or
 * null on any other outcome. Error text reaches the caller only through fail: the server message
 * on 403, a localized network string otherwise.
 */
package com.melnevel.globalapp.activity.v3

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse

class ChatViewModel :ViewModel() {
    suspend fun checkExistRoutes(
        routeId: Int,
        type:Int,
        fail: (String?) -> Unit
    ): Boolean? {
        val response = try {
            NewApiService.getInstance().checkExistRoutes(routeId, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            if (response.isSuccessful) {
                val res = response.body()
                return res?.data
            } else {
                if (response.code() == 403) {
                    // A missing or malformed 403 body throws here and is caught below, so fail is
                    // not called.
                    val res = Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(res.message)
                } else{
                    val netErrorMsg = Utils.getApp()
                        .getString(R.string.network_anomalies_please_try_again_later)
                    fail(netErrorMsg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
