/*
 * Adds a common set of headers to every request on an OkHttp client before passing it down the
 * chain. It copies the incoming request into a builder and replaces any existing User-Agent. It
 * then appends headers for the app name, language, user ID, time zone and device, plus an
 * Authorization header when the instance was built with isNeedToken.
 */
package com.melnevel.globalapp.core

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

/**
 * isNeedToken is fixed per instance, so every request through a given client either always or
 * never gets an Authorization header.
 */
class HeaderInterceptor(private val isNeedToken: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        /*以下是为每个请求添加公共参数的方法*/

        //获取请求体的builder
        val originRequestBuilder = chain.request().newBuilder()

        //先移除已有的 User-Agent Header
        originRequestBuilder.removeHeader("User-Agent")
        //再添加 User-Agent Header
        originRequestBuilder.addHeader("User-Agent", "Android/${MelnevelApp.mobileVersion}")
        //App 名称
        originRequestBuilder.addHeader("Qiwu-App-Version",MelnevelApp.appName)
        //追加Accept-Language header用于识别语言.
        val language = Utils.getApp().applicationContext.getString(R.string.accept_language)
        originRequestBuilder.addHeader("Accept-Language", language)
        //追加用户ID
        originRequestBuilder.addHeader("qiwu-uid", MelnevelApp.userID.toString())
        //追加 timezone
        val timeZone: String = TimeZone.getDefault().id
        originRequestBuilder.addHeader("TimeZone", timeZone)
        //追加 qiwu-phone
        val phone = RomUtils.getRomInfo().name + "_" + Build.MODEL
        // The device string is the ROM name and Build.MODEL joined by an underscore, and it passes
        // through NewApiService.encodeHeadInfo before it is sent.
        originRequestBuilder.addHeader("Qiwu-Phone", NewApiService.encodeHeadInfo(phone))
        if (isNeedToken) {
            val token = UserIdentity().getAccessToken()
            // The token is fetched on each intercepted request, not cached here. addHeader appends
            // rather than replaces, so only User-Agent is cleared before being set.
            originRequestBuilder.addHeader("Authorization", token)
        }
        return chain.proceed(originRequestBuilder.build())
    }

}
