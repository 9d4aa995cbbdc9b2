/*
 * Turns throwables from network calls into user feedback, mostly toasts shown through ToastUtils.
 * Every public function treats a Retrofit HttpException with status 403 specially: Gson parses its
 * error body into NewCommonResponse, and the result is either toasted or passed to a caller's
 * callback. Other statuses and transport exceptions map to app string resources or to the
 * throwable's own message. Parse failures are caught and only logged, so the caller gets no toast
 * in that case.
 */
package com.melnevel.globalapp.ktx

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * Only an HttpException with status 403 and a readable error body can reach the callback, and
 * every other throwable does nothing. If parsing throws or Gson returns null, the non-null
 * assertion throws inside the try, so the failure is only logged and the callback is skipped.
 */
fun Throwable.getErrorMessageBean(onErrorBean:(NewCommonResponse)->Unit) {
    if (this is HttpException) {
        if (this.code() == 403) {
            this.response()?.errorBody()?.string()?.let {
                var errorBean: NewCommonResponse?= null
                try {
                    errorBean = Gson().fromJson(it, NewCommonResponse::class.java)
                    onErrorBean(errorBean!!)
                } catch (e: Exception) {
                    LogUtils.e("toastErrorMessage error:${e.message}")
                }
            }
        }
    }
}

/**
 * Maps a status code to a fixed Chinese message. Unlisted codes such as 418 fall to the else
 * branch, which includes the code and the exception message.
 */
private fun handleHttpException(e: HttpException): String {
    return when (e.code()) {
        400 -> {
            "请求错误，请检查您的输入"
        }
        401 -> {
            "未授权，请登录后重试"
        }
        403 -> {
            "禁止访问，您没有权限执行此操作"
        }
        404 -> {
            "资源未找到，请稍后再试"
        }
        408 -> {
            "请求超时，请检查您的网络连接"
        }
        429 -> {
            "请求过于频繁，请稍后再试"
        }
        500 -> {
            "服务器内部错误，请稍后再试"
        }
        502 -> {
            "网关错误，请检查网络或稍后再试"
        }
        503 -> {
            "服务不可用，请稍后再试"
        }
        504 -> {
            "网关超时，请检查网络或稍后再试"
        }
        else -> {
            "未知服务器错误: ${e.code()} ${e.message}"
        }
    }
}

/**
 * Wraps a known transport failure in a new Exception that carries only a Chinese message, without
 * the original as its cause.
 */
private fun handleNetworkException(e: Exception): Throwable {
    return when (e) {
        is UnknownHostException -> {
            Exception("网络未连接，请检查网络")
        }
        is SocketTimeoutException -> {
            Exception("网络请求超时，请稍后再试")
        }
        is ConnectException -> {
            Exception("无法连接到服务器，请检查网络")
        }
        is HttpException -> {
            Exception("服务器错误: ${e.code()}")
        }
        is SSLHandshakeException -> {
            Exception("SSL证书验证失败")
        }
        else -> {
            Exception("未知错误: ${e.localizedMessage}")
        }
    }
}

/**
 * isShowAll only matters for HTTP codes other than 403 that fall outside 500..599, and
 * get403ErrorBean only runs when a 403 body parses.
 */
fun Throwable.toastErrorMessage(
    isShowAll:Boolean=false,
    get403ErrorBean: ((NewCommonResponse) -> Unit)? = null
) {

    LogUtils.e("toastErrorMessage-> :$this")

    if (this is HttpException) {
        LogUtils.e("toastErrorMessage-> HttpException code:${this.code()}")

        if (this.code() == 403) {
            this.response()?.errorBody()?.string()?.let {
                var errorBean: NewCommonResponse?= null
                try {
                    errorBean = Gson().fromJson(it, NewCommonResponse::class.java)
                    LogUtils.d("toastErrorMessage-> errorBean:$errorBean")
                    // The callback runs before the toast, so if it throws, the catch below logs
                    // the error and no toast appears.
                    get403ErrorBean?.invoke(errorBean!!)
                    ToastUtils.showLong(errorBean!!.message)
                } catch (e: Exception) {
                    LogUtils.e("toastErrorMessage-> error:${e.message}")
                }
            }
        } else {
            // For example, 503 shows the http_unavailable resource, while 404 shows the exception
            // message only when isShowAll is true and nothing otherwise.
            when (this.code()) {
                in 500..599 -> {
                    ToastUtils.showLong(R.string.http_unavailable)
                }
                else -> {
                    if (isShowAll) {
                        ToastUtils.showLong(this.message)
                    }
                }
            }
        }

    } else {
        // The "is Exception" branch must stay after the specific cases because it takes any
        // remaining Exception. That leaves else for throwables that are not Exceptions, such as
        // Errors, which are shown only when they carry a message.
        when (this) {
            is SocketTimeoutException -> {
                ToastUtils.showLong(Utils.getApp().getString(R.string.request_time_out))
            }
            is UnknownHostException -> {
                ToastUtils.showLong(Utils.getApp().getString(R.string.no_network_currently))
            }
            is SocketException -> {
                ToastUtils.showLong(Utils.getApp().getString(R.string.no_network_currently))
            }
            is SSLHandshakeException -> {
                ToastUtils.showLong(Utils.getApp().getString(R.string.no_network_currently))
            }
            is Exception -> {
                ToastUtils.showLong(this.message)
            }
            else -> {
                if (this.message != null) {
                    ToastUtils.showLong(this.message)
                }
            }
        }
    }
}

/**
 * A lighter variant with no callback or resource strings: non-HTTP throwables are ignored, 403
 * toasts the parsed body's message, and any other status toasts the HttpException message.
 */
fun Throwable.toastErrorMessage2() {
    if (this is HttpException) {
        if (this.code() == 403) {
            this.response()?.errorBody()?.string()?.let {
                var errorBean: NewCommonResponse?= null
                try {
                    errorBean = Gson().fromJson(it, NewCommonResponse::class.java)
                    ToastUtils.showLong(errorBean!!.message)
                } catch (e: Exception) {
                    LogUtils.e("toastErrorMessage error:${e.message}")
                }
            }
        } else {
            ToastUtils.showLong(this.message)
        }
    }
}
