/*
 * Uploads a local file path or a byte array to Alibaba Cloud OSS with STS temporary credentials,
 * and reports the object name or the last error seen. uploadFile2 does the work on an IO
 * coroutine: it starts from credentials cached in UserIdentity, and it fetches new ones through
 * getOssToken when none are cached or when OSS rejects the key or token. It then rewrites the
 * endpoint to https and puts the object. Error type, code and message are overwritten on every
 * failed step and reported once the loop ends. uploadFileToOSS and uploadFileToOSSWithTimeout turn
 * the callback into a suspend result.
 */
package com.melnevel.globalapp.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.OssTokenResponse
import com.melnevel.globalapp.core.UserIdentity
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

object OssUtil {

    /**
     * uploadFile2 calls exactly one of these methods once per upload, on the IO dispatcher rather
     * than the main thread; objectName is passed on failure too.
     */
    interface OnUploadListener2 {
        /**
         * OSS上传失败，返回错误信息
         */
        fun onUploadFailure(
            errorType: ErrorType,
            errorCode: Int,
            errorMsg: String,
            objectName: String
        )

        /**
         * OSS上传成功，回调文件名
         */
        fun onUploadSuccess(objectName: String)
    }

    /**
     * OssUploadError comes from a non-200 put or a ServiceException; GetTokenError and
     * TokenNetworkError come from token fetching, split by whether the exception text contains
     * java.net.ConnectException; OssNetworkError comes from ClientException.
     */
    enum class ErrorType {
        OssUploadError, GetTokenError, TokenNetworkError, OssNetworkError
    }

    enum class UploadType {
        Activity, Route, Log
    }

    /**
     * HTTP error statuses come back as a Response whose isSuccessful is false, so callers must
     * check it; a null return means an exception was thrown and its text was already passed to
     * fail.
     */
    suspend fun getOssToken(fail: (String) -> Unit): Response<OssTokenResponse>? {
        try {
            val accountApi = NewApiService.create()
            return accountApi.getOssTokenInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            fail(e.toString())
            return null
        }
    }

    fun uploadFile2(
        uploadDataPath: String? = null,
        uploadData: ByteArray? = null,
        maxErrorRetryTimes: Int = 5,
        callback: OnUploadListener2
    ) {
        // The coroutine runs in a fresh MainScope, so the upload keeps going even if the caller's
        // coroutine is cancelled.
        MainScope().launch(Dispatchers.IO) {  // 在 IO 线程执行
            // These defaults are reported only if no step records an error, e.g. a successful
            // token response with a null body leaves GetTokenError, -1 and an empty message.
            var currentErrorType = ErrorType.GetTokenError
            var currentErrorCode = -1
            var currentErrorMsg = ""
            var uploadToken: Response<OssTokenResponse>? = null

            // With a cached accessKeyId the first pass skips the token request and uploads
            // straight away.
            var accessKeyId = UserIdentity().ossTokenResponse?.accessKeyId
            var accessKeySecret = UserIdentity().ossTokenResponse?.accessKeySecret
            var securityToken = UserIdentity().ossTokenResponse?.securityToken
            var bucketName = UserIdentity().ossTokenResponse?.bucketName
            var endpoint = UserIdentity().ossTokenResponse?.endpoint

            val conf = ClientConfiguration().apply {
                connectionTimeout = 60*1000 // 连接超时
                socketTimeout = 60*1000 // socket超时
                maxConcurrentRequest = 5 // 最大并发请求数
                // This is the SDK's own retry count inside each putObject call, separate from the
                // outer loop below.
                maxErrorRetry = maxErrorRetryTimes // 最大错误重试次数
            }
            // The name is fixed before the loop, so every attempt writes the same key, and both
            // callbacks receive it.
            val objectName = "${UserIdentity().userId}-${UUID.randomUUID()}"
            LogUtils.d("uploadFile objectName = ${objectName}")
            var uploadSuccess = false
            var uploadCount = 0
            while (true) {
                try {
                    if (accessKeyId == null) {
                        uploadToken = getOssToken { msg ->
                            LogUtils.e("getOssTokenInfoError 获取OssToken失败 ${msg}")
                            if (msg.contains("java.net.ConnectException")) {
                                currentErrorType = ErrorType.TokenNetworkError
                                currentErrorCode = 123
                            } else {
                                currentErrorType = ErrorType.GetTokenError
                                currentErrorCode = -1001
                            }
                            currentErrorMsg = msg
                            null
                        }
                        // A null response means the fail lambda has already recorded the error; a
                        // successful response with a null body changes nothing, so accessKeyId
                        // stays null and this pass makes no upload.
                        if (uploadToken != null) {
                            if (uploadToken.isSuccessful) {
                                uploadToken.body()?.let {
                                    LogUtils.e("getOssTokenInfoSuccess  msg = ${uploadToken.body()}")
                                    // Storing the new credentials in UserIdentity lets later
                                    // uploads reuse them without a token request.
                                    UserIdentity().ossTokenResponse = uploadToken.body()?.data
                                    accessKeyId = uploadToken.body()?.data?.accessKeyId
                                    accessKeySecret = uploadToken.body()?.data?.accessKeySecret
                                    securityToken = uploadToken.body()?.data?.securityToken
                                    bucketName = uploadToken.body()?.data?.bucketName
                                    endpoint = uploadToken.body()?.data?.endpoint
                                }
                            } else {
                                LogUtils.e("getOssTokenInfoError 获取OssToken失败 errorCode = ${uploadToken.code()}")
                                currentErrorType = ErrorType.GetTokenError
                                currentErrorCode = uploadToken.code()
                                currentErrorMsg = uploadToken.errorBody()?.toString() ?: ""
                            }
                        }
                    }
                    if (accessKeyId != null) {
                        // When both are given, the file path wins over the byte array.
                        val intent = if (uploadDataPath != null) {
                            PutObjectRequest(
                                bucketName,
                                objectName,
                                uploadDataPath
                            )
                        } else {
                            PutObjectRequest(bucketName, objectName, uploadData)
                        }
                        val fixEndpoint = when {
                            endpoint == null -> null
                            (endpoint != null && endpoint!!.startsWith("http://")) -> endpoint?.replace(
                                "http://",
                                "https://"
                            )
                            (endpoint != null && endpoint!!.startsWith("https://")) -> endpoint
                            else -> {// 无协议头时补充
                                "https://$endpoint"
                            }
                        }
                        // A new client is built on every pass, so it always uses the newest
                        // credentials and endpoint.
                        val oss = OSSClient(
                            Utils.getApp(),
                            fixEndpoint,
                            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken),
                            conf
                        )

                        val result = oss.putObject(intent)
                        // Only status 200 counts as success; any other status is recorded as an
                        // OssUploadError.
                        if (result.statusCode == 200) {
                            LogUtils.e("uploadFile success ${result}")
                            uploadSuccess = true
                        } else {
                            LogUtils.d("errorCode = ${result.statusCode}")
                            currentErrorType = ErrorType.OssUploadError
                            currentErrorCode = result.statusCode
                            currentErrorMsg = result.serverCallbackReturnBody
                        }
                    }
                } catch (e: ClientException) {
                    // The endpoint is appended to the message, and code 123 is the same one used
                    // for token connection failures.
                    LogUtils.e("ClientException  errorMsg = ${e}")
                    currentErrorType = ErrorType.OssNetworkError
                    currentErrorCode = 123
                    currentErrorMsg = "${e.toString()}(endpoint:${endpoint})"
                } catch (e: ServiceException) {
                    LogUtils.e("ServiceException errorMsg = ${e} , errorCode = ${e.errorCode}")
                    // For these two codes the credentials are refreshed, but this pass does not
                    // upload again; the next pass uses the new values, and if that pass is the
                    // last one the token outcome is what gets reported.
                    if (e.errorCode == "InvalidAccessKeyId" || e.errorCode == "SecurityTokenExpired") {
                        uploadToken = getOssToken { msg ->
                            LogUtils.e("getOssTokenInfoError 获取OssToken失败 ${msg}")
                            if (msg.contains("java.net.ConnectException")) {
                                currentErrorType = ErrorType.TokenNetworkError
                                currentErrorCode = 123
                            } else {
                                currentErrorType = ErrorType.GetTokenError
                                currentErrorCode = -1001
                            }
                            currentErrorMsg = msg
                            null
                        }
                        if (uploadToken != null) {
                            if (uploadToken.isSuccessful) {
                                uploadToken.body()?.let {
                                    LogUtils.e("getOssTokenInfoSuccess  msg = ${uploadToken.body()}")
                                    UserIdentity().ossTokenResponse = uploadToken.body()?.data
                                    accessKeyId = uploadToken.body()?.data?.accessKeyId
                                    accessKeySecret = uploadToken.body()?.data?.accessKeySecret
                                    securityToken = uploadToken.body()?.data?.securityToken
                                    bucketName = uploadToken.body()?.data?.bucketName
                                    endpoint = uploadToken.body()?.data?.endpoint
                                }
                            } else {
                                LogUtils.e("getOssTokenInfoError 获取OssToken失败 errorCode = ${uploadToken.code()}")
                                currentErrorType = ErrorType.GetTokenError
                                currentErrorCode = uploadToken.code()
                                currentErrorMsg = uploadToken.errorBody()?.toString() ?: ""
                            }
                        }
                    } else {
                        // Other service errors keep the HTTP status carried by the exception.
                        currentErrorType = ErrorType.OssUploadError
                        currentErrorCode = e.statusCode
                        currentErrorMsg = e.message ?: ""
                    }
                }
                if (uploadSuccess) break
                // uploadCount is compared before it is incremented, so passes with counts 0, 1, 2
                // and 3 run, giving at most four attempts, each with its own SDK retries.
                if (uploadCount++ >= 3) break
            }

            // Exactly one callback fires, after the loop, with the last recorded error on failure.
            if (uploadSuccess) {
                callback.onUploadSuccess(objectName)
            } else {
                callback.onUploadFailure(currentErrorType, currentErrorCode, currentErrorMsg,objectName)
            }
        }
    }

    /**
     * Carries the same details as onUploadFailure so that callers of uploadFileToOSSWithTimeout
     * can tell failure kinds apart.
     */
    class OssUploadFailureException(
        val errorType: ErrorType,
        val errorCode: Int,
        val errorMsg: String,
        val objectName: String
    ) : Exception()

    /**
     * Suspends until uploadFile2 answers, with the default five SDK retries and no time limit; the
     * error details are dropped in favour of a plain IllegalStateException.
     */
    suspend fun uploadFileToOSS(uploadDataPath: String? = null, uploadData: ByteArray? = null): String {
        return suspendCoroutine { continuation ->
            uploadFile2(uploadDataPath = uploadDataPath, uploadData = uploadData, callback = object : OnUploadListener2 {
                override fun onUploadFailure(
                    errorType: ErrorType,
                    errorCode: Int,
                    errorMsg: String,
                    objectName: String
                ) {
                    continuation.resumeWithException(IllegalStateException("上传OSS失败"))
                }

                override fun onUploadSuccess(objectName: String) {
                    continuation.resume(objectName)
                }
            })
        }
    }

    /**
     * The default timeout is 60*60*1000 ms, one hour; on timeout it returns null instead of
     * throwing, though the upload job in its own scope is not stopped; a failed upload throws
     * OssUploadFailureException.
     */
    suspend fun uploadFileToOSSWithTimeout(uploadDataPath: String? = null, uploadData: ByteArray? = null, timeout: Long = 60*60*1000, maxErrorRetryTimes: Int = 5): String? {
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine { continuation ->
                uploadFile2(uploadDataPath = uploadDataPath, uploadData = uploadData, maxErrorRetryTimes = maxErrorRetryTimes, callback = object : OssUtil.OnUploadListener2 {
                    override fun onUploadFailure(
                        errorType: ErrorType,
                        errorCode: Int,
                        errorMsg: String,
                        objectName: String
                    ) {
                        continuation.resumeWithException(OssUploadFailureException(errorType, errorCode, errorMsg, objectName))
                    }

                    override fun onUploadSuccess(objectName: String) {
                        continuation.resume(objectName)
                    }
                })
            }
        }
    }
}
