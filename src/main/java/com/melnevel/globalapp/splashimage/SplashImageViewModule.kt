/*
 * Keeps the Compose state for choosing a device startup image, uploading it and sending it to the
 * connected device. When created, it loads the device's current custom startup image from the API
 * and picks a target pixel size from the device name. getLocalImageBin scales the chosen image to
 * that size with Glide, encodes it as JPEG, uploads it to OSS and registers it with
 * updateDeviceStartupImage, then returns that response's bytes. sendImageToDevice pushes a byte
 * array over BLE and reports progress, and deviceStartupPictureRestoresDefault resets the image on
 * the device and then on the server. After a successful send or reset, both refresh
 * customStartupImage without the loading flag.
 */
package com.melnevel.globalapp.splashimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceStartupImageBean
import com.melnevel.globalapp.core.InitDeviceThemeImage
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.ThemeStartIconInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SplashImageViewModule : BaseViewModel() {

    var chooseSplashImagePath by mutableStateOf("")
    var progressState by mutableStateOf(0)
    var progressDialogState by mutableStateOf(false)
    var isInitEd by mutableStateOf(false)
    var customStartupImage by mutableStateOf<ThemeStartIconInfo?>(null)
    /**
     * Width and height passed to Glide's override, set in init from the device name; the defaults
     * equal the iGS630S values.
     */
    var imgWidth by mutableStateOf(240)
    var imgHeight by mutableStateOf(400)

    init {
        getUpdateDeviceThemeImage(true)
        // A missing device or name falls back to "iGS630S", giving 240x400, and any unlisted name
        // keeps the 240x400 defaults; only iGS800 and BiNavi get 320x480.
        when ((deviceInfo.value as ScannedDevice?)?.deviceName ?: "iGS630S") {
            "iGS800", "BiNavi" -> {
                imgWidth = 320
                imgHeight = 480
            }

            "iGS630S" -> {
                imgWidth = 240
                imgHeight = 400
            }
        }
    }

    /**
     * Turns Glide's callback into a suspend call. A continuation may be resumed only once, so the
     * resumed flag makes sure that a later onLoadCleared or a failure after success cannot resume
     * it a second time. Load failure or clearing before a result both surface as an
     * IllegalStateException thrown to the caller.
     */
    private suspend fun compressBitmap(context: Context): Bitmap? {
        return suspendCoroutine<Bitmap?> { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(chooseSplashImagePath)
                .override(imgWidth, imgHeight)
                .into(object : CustomTarget<Bitmap>() {
                    private var resumed = false

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (resumed) return
                        resumed = true
                        continuation.resume(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (resumed) return
                        resumed = true
                        continuation.resumeWithException(IllegalStateException("裁剪图片失败"))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (resumed) return
                        resumed = true
                        continuation.resumeWithException(IllegalStateException("裁剪图片失败"))
                    }
                })
        }
    }

    /**
     * With isRequest true it drives the first load: isInitEd is false until the call finishes and
     * the loading flag is shown. With false it is a silent refresh that leaves isInitEd alone. On
     * an exception it only logs, so customStartupImage keeps its previous value, and finally
     * always clears isRequesting.
     */
    private fun getUpdateDeviceThemeImage(isRequest: Boolean) {
        viewModelScope.launch {
            try {
                if (isRequest) {
                    isInitEd = false
                    isRequesting.postValue(true)
                }
                val themeStartupImage =
                    newApiService.getThemeStartupImage(
                        (deviceInfo.value as ScannedDevice?)?.deviceName ?: "",
                        (deviceInfo.value as ScannedDevice?)?.manufactureData ?: ""
                    )
                customStartupImage = themeStartupImage.data
            } catch (e: Exception) {
                LogUtils.e("getThemeHomeBackgroundPicture exception = $e")
            } finally {
                if (isRequest) {
                    isInitEd = true
                }
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * A cold flow, so nothing is sent until it is collected. If there is no BLE manager, the null
     * chain makes the result null and false is emitted without calling the API.
     */
    fun deviceStartupPictureRestoresDefault(): Flow<Boolean> {
        return flow {
            val awaitBooleanResult =
                currBleManagerHandler?.manager?.themeDelegate?.deviceStartupPictureRestoresDefault()
                    ?.await()
            if (awaitBooleanResult == true) {
                val deviceName: String = (deviceInfo.value as ScannedDevice?)?.deviceName ?: ""
                val manufactureData: String =
                    (deviceInfo.value as ScannedDevice?)?.manufactureData ?: ""
                val resultData: ResultData<Boolean> =
                    newApiService.initializeDeviceStartupImage(
                        InitDeviceThemeImage(
                            deviceName,
                            manufactureData,
                            2,
                            null
                        )
                    )
                val resultBoolean: Boolean = resultData.data
                LogUtils.d(" deviceStartupPictureRestoresDefault  isSuccess $awaitBooleanResult  init $resultBoolean")
                if (resultBoolean) {
                    // Drops the local selection and the cached server image so the UI shows the
                    // default at once, before the silent refresh finishes.
                    chooseSplashImagePath = ""
                    customStartupImage = null
                    getUpdateDeviceThemeImage(false)
                }
                emit(resultBoolean)
            } else {
                emit(false)
            }
        }
    }


    /**
     * use closes the response body once its bytes have been read, even if reading throws.
     */
    suspend fun getImageBinFileByOssId(
        ossId: String
    ): ByteArray {
        val response = newApiService.getImageBinFileByOssId(ossId, "im_logo_user")
        val byteArray = response.use {
            // 读取响应体的字节数组
            it.bytes()
        }
        LogUtils.d(" getImageBinFileByOssId  isSuccess ${byteArray.size}")
        return byteArray
    }


    /**
     * Errors from compressBitmap, the upload or the API propagate to the caller. The bitmap is
     * JPEG-encoded at quality 100 into memory before the upload.
     */
    suspend fun getLocalImageBin(context: Context): ByteArray {
        val compressedBitmap = compressBitmap(context)
        val fileByteArray =
            ByteArrayOutputStream().apply {
                compressedBitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    this
                )
            }.toByteArray()

        val imageId = OssUtil.uploadFileToOSS(
            uploadData = fileByteArray,
        )
        LogUtils.d(" file size width ${compressedBitmap?.width} height ${compressedBitmap?.height}")
        val deviceName: String = (deviceInfo.value as ScannedDevice?)?.deviceName ?: ""
        val manufactureData: String =
            (deviceInfo.value as ScannedDevice?)?.manufactureData ?: ""
        // A null upload id is sent to the server as an empty token.
        val dataToken: String = imageId ?: ""
        LogUtils.d(" updateDeviceStartupImage  deviceName: $deviceName manufactureId: $manufactureData imageId:$dataToken")
        val updateDeviceStartupImageResponse = newApiService.updateDeviceStartupImage(
            DeviceStartupImageBean(
                deviceName,
                manufactureData,
                dataToken,
                2,
                null,
                "im_logo_user"
            )
        )

        // Returns the bytes of the server's response body, not the JPEG that was uploaded.
        val byteArray = updateDeviceStartupImageResponse.use {
            // 读取响应体的字节数组
            it.bytes()
        }
        return byteArray
    }

    /**
     * 不用api更新
     */
    fun sendImageToDevice(fileByteArray: ByteArray): Flow<Boolean?> {
        // The progress callback writes progressState directly. If no BLE manager is present, null
        // is emitted.
        return flow {
            val awaitBooleanResult =
                currBleManagerHandler?.manager?.themeDelegate?.sendPowerOnPicture(
                    fileByteArray,
                    "im_logo_user",
                    "bin"
                ) {
                    progressState = it
                }
                    ?.await()
            LogUtils.d(" updateDeviceStartupImage fileByteArray ${fileByteArray} isSuccess $awaitBooleanResult")
            if (awaitBooleanResult == true) {
                // Refreshes the server-side image state silently, only after the device reports
                // success.
                getUpdateDeviceThemeImage(false)
            }
            emit(awaitBooleanResult)
        }
    }

}
