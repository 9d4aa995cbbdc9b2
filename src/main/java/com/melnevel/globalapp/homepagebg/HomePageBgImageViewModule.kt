/*
 * Manages the two theme background slots of the connected device, keyed by currentThemeIndex. On
 * creation it loads the server's theme image list. A slot can be reset to default on the device
 * and then on the server. A chosen local image can be scaled, uploaded and turned into bytes; so
 * can an existing stored image. sendImageToDevice writes those bytes over BLE, reports progress
 * and refreshes the list silently on success. currentThemeIndex should be set through
 * initCurrentBgSize before these calls, since sizes, file names and sub types all derive from it.
 */
package com.melnevel.globalapp.homepagebg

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
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceStartupImageBean
import com.melnevel.globalapp.core.InitDeviceThemeImage
import com.melnevel.globalapp.core.ThemeBgIconInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class HomePageBgImageViewModule : BaseViewModel() {

    /**
     * 当前正在设置开机背景的主题索引
     */
    var currentThemeIndex by mutableStateOf(0)

    /**
     * Holds one path per theme slot, indexed by currentThemeIndex. An empty entry means no local
     * image is picked for that slot; a successful restore resets the entry to empty.
     */
    var chooseSplashImagePathList by mutableStateOf(listOf("", ""))


    /**
     * 裁剪图片宽度
     */
    var imgWidth by mutableStateOf(320)
    /**
     * Set false while the initial list request runs and true in its finally block, so it also
     * becomes true when the request fails.
     */
    var isInitEd by mutableStateOf(false)
    /**
     * Replaced only when a request succeeds; a failed refresh keeps the previous list.
     */
    var themeBgList by mutableStateOf<List<ThemeBgIconInfo>>(emptyList())


    /**
     * Suspends until Glide delivers the bitmap scaled to imgWidth by getIconHeight. Theme 0
     * becomes 320x128 and theme 1 becomes 320x480 with the default width. A cleared or failed load
     * resumes with an exception instead.
     */
    private suspend fun compressBitmap(context: Context) =
        suspendCoroutine<Bitmap?> { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(chooseSplashImagePathList[currentThemeIndex])
                .override(
                    imgWidth, getIconHeight(currentThemeIndex)
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        continuation.resume(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        continuation.resumeWithException(IllegalStateException("裁剪图片失败"))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.resumeWithException(IllegalStateException("裁剪图片失败"))
                    }

                })
        }

    /**
     * 圆圈ui 进度值
     */
    var progressState by mutableStateOf(0)
    /**
     * 是否开启 dialog ui 进度状态
     */
    var progressDialogState by mutableStateOf(false)

    /**
     * The first load shows loading state; later refreshes pass false.
     */
    init {
        getThemeHomeBackgroundPicture(true)
    }

    /**
     * 获取当前设备主题图片列表
     */
    private fun getThemeHomeBackgroundPicture(isShowLoading: Boolean) {
        viewModelScope.launch {
            try {
                // With isShowLoading false the refresh is silent and leaves isInitEd untouched,
                // but isRequesting is still reset to false in finally.
                if (isShowLoading) {
                    isInitEd = false
                    isRequesting.postValue(true)
                }
                // Missing device info sends empty strings rather than skipping the request.
                val themeHomeBackgroundPictureList = newApiService!!.getThemeHomeBackgroundPicture(
                    deviceInfo?.value?.deviceName ?: "",
                    deviceInfo?.value?.manufactureData ?: ""
                )
                themeBgList = themeHomeBackgroundPictureList.data
            } catch (ex: Exception) {
                // Errors are only logged, so callers see no failure apart from an unchanged
                // themeBgList.
                LogUtils.e("getThemeHomeBackgroundPicture "+"exception = $ex")
            } finally {
                if (isShowLoading) {
                    isInitEd = true
                }
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * 恢复开机图片默认图
     */

    fun deviceStartupPictureRestoresDefault(): Flow<Boolean> = flow {
        // Restore runs on the device first. A missing handler or a false result emits false
        // without calling the server.
        val handler = currBleManagerHandler
        // 恢复默认背景
        val isSuccess = handler?.manager?.themeDelegate?.setBackgroundAsDefault(
            if (currentThemeIndex == 0) Theme.enum_bg_type.BG_TYPE_THEME1 else Theme.enum_bg_type.BG_TYPE_THEME2
        )?.await()
        if (isSuccess != true) {
            emit(false)
            return@flow
        }
        // The sub type is one-based: slot 0 sends 1 and slot 1 sends 2, the same numbering as the
        // im_theme file names.
        val init = newApiService!!.initializeDeviceStartupImage(
            request = InitDeviceThemeImage(
                deviceName = deviceInfo?.value?.deviceName ?: "",
                manufactureId = deviceInfo?.value?.manufactureData ?: "",
                type = 3,
                subType = currentThemeIndex + 1
            )
        )

        LogUtils.d(" deviceStartupPictureRestoresDefault  isSuccess $isSuccess  init ${init.data}")
        // A null or false result skips the refresh and keeps the local pick. The list is copied so
        // the new assignment notifies Compose state readers.
        if (init.data == true) {
            getThemeHomeBackgroundPicture(false)
            chooseSplashImagePathList = chooseSplashImagePathList.toMutableList().apply {
                set(currentThemeIndex, "")
            }
        }
        // Emits the server value as is, so collectors may receive null as well as false.
        emit(init.data)
    }

    /**
     * The pager moved to another theme slot: later picks and sends use that slot's size.
     */
    fun initCurrentBgSize(pageIndex: Int) {
        currentThemeIndex = pageIndex
    }

    /**
     * Only index 1 is the tall slot (480); every other index gets 128.
     */
    fun getIconHeight(pageIndex: Int): Int {
        return if (pageIndex == 1) {
            480
        } else {
            128
        }
    }

    /**
     * Fetches the binary for an already stored image under the slot's name, for example index 1
     * gives "im_theme2_user". The use block closes the response body.
     */
    suspend fun getImageBinFileByOssId(ossId: String): ByteArray {
        val imageBinFileByOssId = newApiService!!.getImageBinFileByOssId(
            ossId, "im_theme${currentThemeIndex + 1}_user"
        ).use { it.bytes() }
        LogUtils.d(" getImageBinFileByOssId  isSuccess ${imageBinFileByOssId.size}")
        return imageBinFileByOssId
    }

    suspend fun getLocalImageBin(context: Context): ByteArray {
        // A failed or cleared Glide load throws here, so no upload or server update happens.
        val compressBitmap = compressBitmap(context)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The bitmap is encoded as JPEG at quality 100; a null bitmap would leave the byte array
        // empty.
        compressBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val fileByteArray = byteArrayOutputStream.toByteArray()
        // A null upload id is sent to the server as an empty string.
        val imageId = OssUtil.uploadFileToOSS(uploadData = fileByteArray)
        LogUtils.d(" file size width ${compressBitmap?.width} height ${compressBitmap?.height}")
        LogUtils.d(" updateDeviceStartupImage  deviceName: ${deviceInfo?.value?.deviceName ?: ""} manufactureId: ${deviceInfo?.value?.manufactureData ?: ""} imageId:${imageId ?: ""}")
        val init = newApiService!!.updateDeviceStartupImage(
            DeviceStartupImageBean(
                deviceName = deviceInfo?.value?.deviceName ?: "",
                manufactureData = deviceInfo?.value?.manufactureData ?: "",
                imageId = imageId ?: "",
                imageType = 3,
                imageIndex = currentThemeIndex + 1,
                pName = "im_theme${currentThemeIndex + 1}_user",
            )
        )
        // The server's response body is returned as the bytes intended for sendImageToDevice.
        return init.use { it.bytes() }
    }

    /**
     * Emits null when there is no BLE handler or theme delegate, and false or true from the device
     * otherwise.
     */
    fun sendImageToDevice(fileByteArray: ByteArray) = flow<Boolean?> {
        val isSendSuccess =
            currBleManagerHandler?.manager?.themeDelegate?.sendHomeBackgroundPicture(
                fileByteArray, "im_theme${currentThemeIndex + 1}_user", "bin"
            ) {
                /**
                 * 图片写入进度回调
                 */

                progressState = it
            }?.await()
        LogUtils.d(" sendImageToDevice fileByteArray $fileByteArray isSuccess $isSendSuccess")

        // On success the list is refreshed silently so the new image is shown.
        if (isSendSuccess == true) getThemeHomeBackgroundPicture(false)

        emit(isSendSuccess)
    }

}
