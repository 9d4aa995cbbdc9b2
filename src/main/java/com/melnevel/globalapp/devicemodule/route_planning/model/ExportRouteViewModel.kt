/*
 * Asks the server to export the route in routeId as a file and returns LiveData that receives the
 * response bytes. isRequesting is set when the request is queued. It is cleared on a failure or a
 * non-200 reply.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExportRouteViewModel : BaseViewModel() {

    //路线 ID
    var routeId: Int = 0

    //文件类型
    var fileType: Int = 0

    /**
     * Each call creates its own LiveData, so observers must use the instance returned here.
     * selectType is sent as the export type, and fileType is not read here.
     */
    fun requestExportRouteFile(selectType: Int): MutableLiveData<ByteArray?> {
        val result = MutableLiveData<ByteArray?>()
        isRequesting.postValue(true)
       newApiService.exportRoutesFile(
            routeId,
            selectType
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isRequesting.postValue(false)
                LogUtils.d("error = ${t.message} ")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LogUtils.d("code = ${response.code()}    body = ${response.body()}")
                if (response.code() == 200) {
                    val file = response.body()
                    // bytes() reads the whole body into memory; a 200 reply without a body posts
                    // null.
                    result.postValue(file?.bytes())
                } else {
                    isRequesting.postValue(false)
                }
            }

        })
        return result
    }
}
