/*
 * Plugs Gson into Retrofit as a converter factory. Every outgoing body is serialized to JSON with
 * a UTF-8 media type. Every reply goes, with a Gson adapter for the declared return type, to
 * GsonResponseBodyConverter. Instances come only from create, which defaults to a plain Gson.
 */
package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson converters for NewApiService: bodies go out as JSON, replies come back through
 * [GsonResponseBodyConverter], which turns an error body into [ApiException].
 */
class ApiFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Returns a converter for every type and never null, so Retrofit never asks factories added
     * after this one for response converters.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Retrofit asks once per declared return type, so each endpoint's type gets its own
        // adapter.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    /**
     * Also accepts every type, so this factory serializes every request body, whatever its class.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        gson.toJson(value).toRequestBody(JSON)
    }

    companion object {
        /**
         * Parsed once and shared by all request bodies.
         */
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        fun create(gson: Gson = Gson()) = ApiFactory(gson)
    }
}
