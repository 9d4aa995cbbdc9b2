/*
 * Watches the outcome of each request and publishes a connectivity state to two shared status
 * holders on BaseViewModel. A shared counter counts failures in a row. A success resets it and
 * posts Connected. A failure posts an error state only once the count passes four, then rethrows
 * the original exception so callers still see it.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义拦截器，可用于判断网络状态
 */
object NetworkStatusInterceptor : Interceptor {
    //  对此链直接处理，然后返回 response,这里只针对chain本身
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var ex: Exception? = null
        // Every Exception is caught, not just IO ones, so any failure can be counted and
        // classified before being rethrown.
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            ex = e
        }
        if (ex != null) {
//            这里的ex是接口真正报错原因，只会在报错的时候不为空
            ex.printStackTrace()

            // The counter is global, so failures from any request using this interceptor add up.
            // For example, the fifth failure in a row (counter 5) is the first to post a status.
            BaseViewModel.errorTimesCounter++
            if (BaseViewModel.errorTimesCounter > 4) {//连续失败超过4次才刷新网络状态
                LogUtils.e("接口错误-> $ex")
                // UnknownHostException and SSLHandshakeException both map to NotConnect, a timeout
                // maps to TimeOut, and anything else maps to Unknown.
                when (ex) {
                    is SocketTimeoutException -> {//网络超时
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.TimeOut)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.TimeOut)
                    }
                    is UnknownHostException -> {//网络中断，请检查您的网络状态
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.NotConnect)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.NotConnect)
                    }
                    is SSLHandshakeException -> {//网络中断，请检查您的网络状态
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.NotConnect)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.NotConnect)
                    }
                    else -> {//连接异常
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Unknown)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.Unknown)
                    }
                }
            }
            throw ex
        }
        // Any single success clears the failure streak.
        BaseViewModel.errorTimesCounter = 0

        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Connected)
        BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
        // response is non-null here because the only path that leaves it null throws first.
        return response!!
    }

}
