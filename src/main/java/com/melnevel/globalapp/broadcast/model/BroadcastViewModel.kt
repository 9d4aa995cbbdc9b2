/*
 * Uploads picked images to object storage and, once every upload has reported back, sends the
 * resulting object names with a position to the live-track image endpoint. The upload callbacks
 * share uploadCount and ossUrlList. Whichever callback finishes the batch triggers
 * uploadImageToWeb, whose own callbacks reset both. The class also exposes LiveData for track
 * points and the tracking flag. A suspend call pushes a new track status and turns any exception
 * into false.
 */
package com.melnevel.globalapp.broadcast.model

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLiveTracImageResponse
import com.melnevel.globalapp.core.AddTrackImageRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.UpdateLiveTrackInfo
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.entity.LocalMedia

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BroadcastViewModel : BaseViewModel() {

    var mContext: Context? = null

    /**
     * Counts finished uploads in the current batch, successes and failures alike, and is compared
     * with the batch size to detect the end. It returns to 0 after the server request answers or
     * fails, or when every upload in the batch failed.
     */
    private var uploadCount = 0

    var loadDataUidEncrypted: String = ""


    ///////////////////////////////////    Live Tracking  ////////////////////////////////////
    ///////////////////////////////////    Live Tracking  ////////////////////////////////////
    ///////////////////////////////////    Live Tracking  ////////////////////////////////////
    //轨迹坐标集合
    val gpsCoordinatePoints = MutableLiveData<List<Array<Double>>>(listOf())
    //是否在实时追踪
    val isInLiveTracking = MutableLiveData<Boolean>()
    //服务器返回的url集合
    private val ossUrlList = mutableListOf<String>()

    /**
     * Sends every object name gathered in ossUrlList in one request, together with the fit id, the
     * manufacture data and the coordinates.
     */
    private fun uploadImageToWeb(fitId: String, manufactureData: String, posLat: Double, posLon: Double) {
        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        NewApiService.create(30)
            .addImage(AddTrackImageRequestBean(fitId, manufactureData, ossUrlList, posLat, posLon))
            .enqueue(object : Callback<AddLiveTracImageResponse> {
                override fun onResponse(
                    call: Call<AddLiveTracImageResponse>,
                    response: Response<AddLiveTracImageResponse>
                ) {
                    LogUtils.e("uploadImage response = $response")
                    // The batch only counts as finished once the server has answered, so the
                    // counter and name list are cleared here rather than in uploadImage.
                    uploadCount = 0
                    ossUrlList.clear()
                }

                override fun onFailure(call: Call<AddLiveTracImageResponse>, t: Throwable) {
                    // A failed request also discards the collected names, and nothing here retries
                    // it.
                    uploadCount = 0
                    ossUrlList.clear()
                }
            })
    }


    /**
     * Starts one upload per image from its compressed path, all at once without waiting on each
     * other. For example, with three images where two succeed and one fails, uploadCount reaches 3
     * with two names in ossUrlList. The request then goes out carrying those two names. An empty
     * list starts nothing and never contacts the server.
     */
    fun uploadImage(
        fitId: String,
        manufactureData: String,
        imgLocalMediaList: List<LocalMedia>,
        posLat: Double,
        posLon: Double,
    ) {
        for (media in imgLocalMediaList) {
            OssUtil.uploadFile2(
                media.compressPath,
                callback = object : OssUtil.OnUploadListener2 {
                    // A failure still counts toward the batch total, so the batch can end even
                    // when some images do not upload.
                    override fun onUploadFailure(
                        errorType: OssUtil.ErrorType,
                        errorCode: Int,
                        errorMsg: String,
                        objectName: String
                    ) {
                        LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                        //上传完成的次数等于图片选择的次数时，才进行接口请求
                        uploadCount++
                        if (uploadCount == imgLocalMediaList.size) {   //轮询结束
                            // If every upload failed there is nothing to send, so only the counter
                            // is reset. For example, three failures bring uploadCount to 3 and
                            // then back to 0.
                            if (ossUrlList.isEmpty()) {
                                // 全部失败，重置计数以便下次上传
                                uploadCount = 0
                            } else {
                                uploadImageToWeb(fitId, manufactureData, posLat, posLon)
                            }
                        }
                    }

                    // objectName is kept as reported by the upload helper and forwarded unchanged
                    // to the server.
                    override fun onUploadSuccess(objectName: String) {
                        //返回的url集合
                        ossUrlList.add(objectName)
                        //上传完成的次数等于图片选择的次数时，才进行接口请求
                        uploadCount++
                        if (uploadCount == imgLocalMediaList.size) {   //轮询结束
                            // Reached when the last callback to arrive is a success; any earlier
                            // failures only mean fewer names are sent.
                            uploadImageToWeb(fitId, manufactureData, posLat, posLon)
                        }
                    }
                })
        }
    }


    //手动更新直播状态
    suspend fun updateTrackStatus(status: Int): Boolean {
        // Builds the update from the stored fit id and manufacturer id, a delay flag and the given
        // status, then returns the server's data field. Any exception thrown along the way yields
        // false instead.
        return try {
            isRequesting.postValue(true)
            val api = NewApiService.create(30)
            // The third argument is 1 only when the device service, its handler and its live-track
            // info all exist and is24HoursDelay is true; a null anywhere in that chain gives 0.
            val info = UpdateLiveTrackInfo(
                UserIdentity().liveTrackData.fitId,
                UserIdentity().liveTrackData.manufacturerId,
                if (MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.is24HoursDelay == true) 1 else 0,
                status
            )
            // If this call throws, the catch below returns false rather than propagating the
            // error.
            val res = api.updateTrackStatus(info)
            res.data // 直接返回服务器响应的布尔值
        } catch (e: Exception) {
            // 异常处理
            false
        }
    }
}
