/*
 * Holds the Compose state for a route plan screen, reads over BLE which route plan the device is
 * using, and uploads route files to the server. requestUsingRouteID picks a paged or a single list
 * read, and each reply's callback writes the used route's id into selectedRoutePlanID.
 * uploadGpxFile sends a file as a multipart form in one suspend call. uploadRouteFile first
 * uploads the bytes through OssUtil, then asks the server to build routes from the stored object,
 * and reports the result through one of three callbacks.
 */
package com.melnevel.globalapp.lineplan

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadOssGenerateRoutesRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.toRequestBody
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream

class RoutePlanViewModel : BaseViewModel() {
    /**
     * Set from BLE callbacks to the id of an entry whose status is USED. It keeps its previous
     * value, starting at 0, when no entry is in use or a read fails.
     */
    var selectedRoutePlanID by mutableStateOf(0)
    var  isNeedInvalid by mutableStateOf(false)
    var gpxFileUri: Uri? by mutableStateOf(null)
    var isShowLoadingDialog by mutableStateOf(false)


    /**
     * The result must be non-null, because the first line throws otherwise. Every window request
     * is queued before any reply arrives, so if several windows report a USED entry, the callback
     * that runs last sets the id.
     */
    private fun onReadInformation(result: Common.file_list_get_message?) {
        var fileNumber = result!!.fileNum
        val maxNumber = result.fileListSupportNumMax

        // A device with no route files gets no list request.
        if (fileNumber == 0) {
            return
        }

        // 初始化开始和结束索引
        var startIndexNumber = 0
        var endIndexNumber = 0

        // 设备最大支持的路线数量小于路线文件总数，需要多次读取
        while (true) {
            // Window bounds are inclusive. For example, with fileNum 25 and max 10 the reads are
            // 0..9, then 10..19, then 20..24. The last window ends one before the remaining count
            // plus the start index.
            endIndexNumber = (if (fileNumber > maxNumber) maxNumber - 1 else fileNumber - 1) + startIndexNumber


            LogUtils.e("startIndexNumber:$startIndexNumber")
            LogUtils.e("endIndexNumber:$endIndexNumber")
            LogUtils.e("fileNumber:$fileNumber")
            LogUtils.e("maxNumber:$maxNumber")


            // When there is no handler or manager, no request is sent, but the loop still moves on
            // to the next window.
            currBleManagerHandler?.manager?.readRoutePlanList(
                range = Common.file_list_get_message.newBuilder().setFileIndexStart(startIndexNumber)
                    .setFileIndexEnd(endIndexNumber)
                    .build()
            )?.enqueue { _, response, error ->
                if (error.errorType == CommandErrorType.OK) {
                    LogUtils.e("RoutePlanViewModel:onCallBack")
                    response!!.routePlanInfoMsgList.forEach {
                        // Within one page, a later USED entry overwrites an earlier one.
                        if (it.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS){
                            selectedRoutePlanID = it.id
                        }
                    }
                }
            }

            // With fileNum 25 and max 10, the remaining count goes 25, 15, 5, -5, so there are
            // three requests.
            startIndexNumber = endIndexNumber + 1
            // The loop exits once fileNumber reaches zero or below, so it relies on maxNumber
            // being positive.
            fileNumber -= maxNumber
            if (fileNumber <= 0) {
                return
            }
        }

    }

     fun requestUsingRouteID() {
         // When deviceInfo or its pbData is null, an empty string is passed to the paging check.
         if (ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.ROUTES,(deviceInfo.value?.pbData?:""))){
             currBleManagerHandler?.manager?.readRoutPlanListInformation()?.enqueue { _, response, error ->
                 if (error.errorType == CommandErrorType.OK) {
                     onReadInformation(response)
                 }
             }
         }else {
             // On a device without paging, one request returns the whole list, with no index
             // range.
             currBleManagerHandler?.manager?.readRoutePlanList()?.enqueue { _, response, error ->
                 if (error.errorType == CommandErrorType.OK) {
                     LogUtils.e("RoutePlanViewModel:onCallBack")
                     // On an OK reply the response is assumed non-null, and this line throws if it
                     // is null.
                     response!!.routePlanInfoMsgList.forEach {
                         when(it.status){
                             RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS -> {
                                 selectedRoutePlanID = it.id
                             }

                             else -> {

                             }
                         }
                     }
                 }
             }

         }
    }




    /**
     * The whole stream is read into memory and sent as the form part "Upfile", together with the
     * encrypted member id, title and remark. Closing the stream is left to the caller, and any
     * network exception reaches the caller.
     */
    suspend fun uploadGpxFile(
        inputStream: InputStream,
        fileName:String,
        title:String,
        description:String
    ): NewCommonResponse {
            val gpxFile = inputStream.readBytes().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val filePart = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Upfile", fileName, gpxFile)
                .build()
            val newApiService = NewApiService.create()
            return newApiService.uploadGpx(
                memberId = mUidEncrypted.toRequestBody(),
                title = title.toRequestBody(),
                remark = description.toRequestBody(),
                fileParts = filePart.parts
            )

    }

    /**
     * Failures take two routes. An OSS upload failure or a non-success server response calls
     * onFailure. A thrown exception calls onNetworkError, whether it comes from reading the
     * stream, starting the upload or the server call.
     */
    fun uploadRouteFile(
        inputStream: InputStream,
        fileName: String,
        title: String,
        description: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        // Only exceptions thrown while reading the stream or starting the upload reach this catch.
        // Exceptions inside the launched coroutine are caught there.
        try {
            OssUtil.uploadFile2(uploadData = inputStream.readBytes(), callback = object : OssUtil.OnUploadListener2 {
                override fun onUploadSuccess(objectName: String) {
                    // The server call runs in viewModelScope, so it is cancelled when the
                    // ViewModel is cleared.
                    viewModelScope.launch {
                        try {
                        val response = NewApiService.create(120).uploadOssGenerateRoutes(
                            UploadOssGenerateRoutesRequestBean(
                                fileId = objectName,
                                fileName = fileName,
                                title = title,
                                description = description
                            )
                        )
                        // A response counts as a failure only through isSuccessful, which is
                        // separate from thrown errors.
                        if (response.isSuccessful) {
                            onSuccess()
                        } else {
                            onFailure()
                        }
                        } catch (e: Exception) {
                            // Cancellation is rethrown so that a cleared ViewModel is not reported
                            // as a network error and no callback runs.
                            if (e is CancellationException) throw e
                            LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
                            onNetworkError()
                        }
                    }
                }

                // An upload refused by OSS is reported as a plain failure, not as a network error.
                override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
                    LogUtils.e("ErrorType = ${errorType.name} , errorCode = $errorCode , errorMsg = $errorMsg")
                    onFailure()
                }
            })
        } catch (e: Exception) {
            LogUtils.d("uploadRouteFile  网络错误 ${e.message}")
            onNetworkError()
        }
    }


}
