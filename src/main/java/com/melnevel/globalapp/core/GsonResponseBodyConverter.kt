/*
 * Parses a response body into T with the adapter; if that fails, it checks the text against two
 * error shapes, throwing ApiException on a nonzero code and otherwise rethrowing the parse error.
 */
package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    /**
     * Body text is read once and the body is closed by use, so each parse attempt reuses the same
     * string.
     */
    override fun convert(value: ResponseBody): T = value.use {
        val result = value.string()

        runCatching {
            adapter.fromJson(result)
        }.onFailure {
            // 解析失败时尝试按错误体解析，得到错误码则抛出 ApiException
            runCatching {
                val errorBean = gson.fromJson(result, ErrorBean::class.java)
                if (errorBean.status != 0) throw ApiException(errorBean)
            }.onFailure { if (it is ApiException) throw it }
            runCatching {
                val errorBean = gson.fromJson(result, ErrorBeanOld::class.java)
                if (errorBean.errcode != 0) throw ApiException(
                    ErrorBean(errorBean.errcode, "", "")
                )
            }.onFailure { if (it is ApiException) throw it }
        }.getOrThrow()
    }
}
