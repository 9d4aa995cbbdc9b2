/*
 * Loads the share screen's data: watermark background pictures arranged in rows of two, and a
 * generated activity file for the current ride. Both requests raise the inherited isRequesting
 * flag while they run. getWatermarkImageList awaits a suspending call in viewModelScope and
 * publishes its rows to pictureBgList. requestGenerateActivityFile enqueues a Retrofit callback
 * and hands its bytes back through a LiveData created for that call. rideId must be set before
 * requesting a file.
 */
package com.melnevel.globalapp.share.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.WatermarkedPicsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class ShareActivityViewModel : BaseViewModel() {
    var rideId: Int? = null
    var fileType = 0

    /**
     * Receives null when the response body or its data is missing; nothing is posted when the
     * response is unsuccessful or an exception is thrown.
     */
    val pictureBgList = MutableLiveData<List<List<WatermarkedPicsInfo>>?>()

    /**
     * main picture image list
     */
    fun getWatermarkImageList() {
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val response = NewApiService.getInstance().getWatermarkImageList()
                if (response.isSuccessful) {
                    // The data list is rearranged in place with set and add before it is split, so
                    // it must be a mutable list.
                    val albumArray = response.body()?.data?.run {
                        // Swap the first two items, prepend an empty entry, then select the item
                        // originally first: index 2, or index 1 when there was a single item; an
                        // empty list leaves only the blank, unselected. E.g. [A,B,C] becomes
                        // [blank,B,A,C] with A selected, split into rows [[blank,B],[A,C]].
                        if (size > 1) {
                            val tempIndex = get(0)
                            set(0, get(1))

                            set(1, tempIndex)
                        }
                        // The empty WatermarkedPicsInfo becomes the first cell, ahead of every
                        // fetched picture.
                        add(0, WatermarkedPicsInfo())
                        (getOrNull(2) ?: getOrNull(1))?.isSelected = true //自动选中

                        // When the item count is odd, the last row holds one item. E.g. [A,B]
                        // becomes [blank,B,A], which splits into [[blank,B],[A]].
                        this.chunked(2)//2列单位分割

                    }
                    pictureBgList.postValue(albumArray)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Clears the flag after a success, an unsuccessful response or an exception alike.
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * 生成活动文件
     */
    fun requestGenerateActivityFile(fileType: Int): MutableLiveData<ByteArray?> {
        // A new LiveData is made on every call, so the caller must observe the instance returned
        // here.
        val responseData = MutableLiveData<ByteArray?>()
        isRequesting.postValue(true)
        // rideId is force-unwrapped, so it must be assigned before this call.
        NewApiService.create()
            .generateActivityFile(rideId!!, fileType)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    LogUtils.d("code = " + response.code() + "    body = " + response.body().toString())
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, takes the else branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        val body = response.body()
                        // bytes() reads the whole body into memory; a null body posts null.
                        responseData.postValue(body?.bytes())
                    } else {
                        isRequesting.postValue(false)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // Reached on network or conversion errors, where no HTTP response exists.
                    isRequesting.postValue(false)
                    LogUtils.d("error = " + t.message + " ")
                }
            })
        return responseData
    }


}
