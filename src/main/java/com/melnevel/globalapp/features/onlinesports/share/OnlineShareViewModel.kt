/*
 * View model for a share screen that reads an image's pixel size without loading it, turns a
 * location into an address, streams user information and downloads a generated activity file.
 * Results reach the screen through LiveData or a Flow instead of return values. The download path
 * sets the base isRequesting flag to true and clears it only on failure or a non-200 reply. rideId
 * must be set before a file is requested.
 */
package com.melnevel.globalapp.features.onlinesports.share

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.core.WatermarkedPicsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnlineShareViewModel : BaseViewModel() {
    val pictureBgList = MutableLiveData<List<List<WatermarkedPicsInfo>>>()
    var rideId: Int? = null
    var fileType: Int = 0
    fun getImageDimensions(imagePath: String): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            // With bounds-only decoding, decodeFile returns no bitmap and only fills outWidth and
            // outHeight from the file header.
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(imagePath, options)

        val width = options.outWidth
        val height = options.outHeight
        return Pair(width, height)
    }

    val locationPlace = MutableLiveData<String>()

    /**
     * 地理位置反查
     */
    suspend fun getSearchResultByLocation(
        context: Context,
        placeSearchLayer: PlaceSearchLayer,
        location: Location
    ) {
        placeSearchLayer.searchNearbyByLocation(context, location)?.run {
            // Only the first search result is used; a null or empty result leaves locationPlace
            // unchanged.
            this.firstOrNull()?.run {
                locationPlace.postValue(detailAddress)
            }
        }
    }

    /**
     * 先发送本地缓存的用户信息，再从服务器获取并更新缓存，
     * 返回 Result-UserInformation
     */
    fun getUserInformation(): Flow<Result<UserInformation?>> = flow<Result<UserInformation?>> {
        // The cached value is emitted first, so a collector can receive two successes; with no
        // cache only the server result arrives.
        UserIdentity().userInformation?.let {
            emit(Result.success(it))
        }
        runCatching {
            // A missing body or data gives success(null), which is emitted but not cached; an
            // exception gives a failure that leaves the cache untouched.
            NewApiService.getInstance().getUserInformation().body()?.data ?: return@runCatching null
        }.apply {
            emit(this)
            if (isSuccess) getOrNull()?.let {
                UserIdentity().userInformation = it
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 请求活动的生成路线的文件
     * @param fileType Int
     * @return MutableLiveData<ByteArray?>
     */
    fun requestGenerateActivityFile(fileType: Int): MutableLiveData<ByteArray?> {
        val outPutStreamMutableLiveData = MutableLiveData<ByteArray?>()
        isRequesting.postValue(true)
        // The fileType parameter, not the property, is sent; rideId!! throws if rideId was never
        // set.
        NewApiService.create().generateActivityFile(rideId!!, fileType)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    LogUtils.d("code = ${response.code()}    body = ${response.body().toString()}")
                    if (response.code() == 200) {
                        // The whole body is read into memory as bytes; isRequesting stays true on
                        // this path.
                        outPutStreamMutableLiveData.postValue(response.body()?.bytes())
                    } else {
                        //请求体异常完成拉取
                        isRequesting.postValue(false)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isRequesting.postValue(false)
                    LogUtils.d("error = ${t.message} ")
                }
            })
        return outPutStreamMutableLiveData
    }



}
