/*
 * Collects a feedback form (issue type, description, contact, picked images) and submits it to the
 * feedback API along with device and app details serialized as JSON. requestAddFeedback hands back
 * a fresh LiveData that gets one Boolean result. When images are given, it uploads each through
 * OssUtil first and submits only once every upload has reported back. setProblemType fills the
 * issue type and name sent with the request; until it is called they go out as null. The inherited
 * isRequesting flag is set true at the start and false on each ending path.
 */
package com.melnevel.globalapp.more.user_feedback

import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddFeedbackRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.OssUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserFeedbackViewModel : BaseViewModel() {
    private var selectIssueType: String? = null//问题类型
    private var selectIssueName: String? = null//问题类型名称
    var problemTypeField = ObservableField<String>()//问题类型
    var inputProblemField = ObservableField<String>("")//问题描述
    var emailOrPhoneField = ObservableField<String>("")//联系方式
    var selectPhotoSizeField = ObservableField<String>("0")//已选图片数量
    var segmentId:String?=null//segmentid
    var rideId=0//骑行id
    var rideTime="";//骑行时间
    /**
     * Becomes the type field of AppInfoBean, as rideId becomes its id and rideTime its time.
     */
    var pageType=-1//页面类型

    var mDeviceName: String?=null

    var questionType=-1

    var problemTypeDialogHeight:Int?=null//问题类型选择窗口高度
    /**
     * Counts finished uploads, both successes and failures, so the last callback of a request can
     * tell it is last.
     */
    private var uploadCount: Int = 0//上传文件计数
    /**
     * Object names of images that uploaded successfully, shared by all upload callbacks of one
     * request and sent as the attachment list.
     */
    private val ossUrlList = ArrayList<String>()//oss地址
    fun requestAddFeedback(imagePathList: List<String>): MutableLiveData<Boolean> {
        // A new LiveData is made on each call, so callers must observe the returned instance
        // rather than a stored field.
        val isSuccessful = MutableLiveData<Boolean>()
        isRequesting.postValue(true)
        uploadCount = 0
        ossUrlList.clear()
        // With no mDeviceName, there is one "name_firmwareCode" entry per connected BLE handler,
        // and the list is null if igpDeviceService is null. Otherwise there is a single entry with
        // firmware 0, e.g. "X" gives ["X_0"].
        val deviceModelList = if (null == mDeviceName)
            igpDeviceService?.allBleManagerHandler?.map { "${it.deviceInfo?.deviceName}_${it.deviceInfo?.firmwareCode}" } else arrayListOf("${mDeviceName}_0")
        // submissionTime is the current epoch milliseconds as a string. phoneBrand is filled by
        // the data class default.
        val appInfoBean = AppInfoBean(pageType,"$rideId",rideTime,System.currentTimeMillis().toString(), Build.MODEL, Build.VERSION.RELEASE,
            AppUtils.getAppVersionName(),"Android",deviceModelList,segmentId = segmentId)
        // With no images, the request goes out at once with the just-cleared, empty ossUrlList.
        if (imagePathList.isEmpty()) {
            // The description field starts as "", but the !! throws if something has set it to
            // null.
            NewApiService.create().addFeedback(AddFeedbackRequestBean(selectIssueType,selectIssueName,inputProblemField.get()!!,ossUrlList,
                emailOrPhoneField.get() ?: "",
                Gson().toJson(appInfoBean)
            ))
                .enqueue(object : Callback<NewCommonResponse> {
                    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                        LogUtils.d("isSuccessful = onFailure")
                        isSuccessful.postValue(false)
                        isRequesting.postValue(false)
                    }

                    override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
                        LogUtils.d("isSuccessful = ${response.isSuccessful}")
                        // Retrofit's isSuccessful only reflects a 2xx HTTP status, not the content
                        // of the response body.
                        isSuccessful.postValue(response.isSuccessful)
                        isRequesting.postValue(false)
                    }
                })
        } else {
            // Uploads run independently, so ossUrlList fills in the order callbacks arrive, not
            // the order of imagePathList.
            imagePathList.forEach { imagePath ->
                if (null!=imagePath){
                    OssUtil.uploadFile2(imagePath, callback = object : OssUtil.OnUploadListener2 {
                        override fun onUploadSuccess(objectName: String) {
                            ossUrlList.add("${objectName}")
                            uploadCount++
                            if (uploadCount == imagePathList.size) {
                                NewApiService.create().addFeedback(AddFeedbackRequestBean(selectIssueType,selectIssueName,inputProblemField.get()!!,ossUrlList,emailOrPhoneField.get()?:"",Gson().toJson(appInfoBean))).enqueue(object : Callback<NewCommonResponse> {
                                    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                                        LogUtils.d("isSuccessful = onFailure")
                                        isSuccessful.postValue(false)
                                        isRequesting.postValue(false)
                                    }

                                    override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
                                        LogUtils.d("isSuccessful = ${response.isSuccessful}")
                                        isSuccessful.postValue(response.isSuccessful)
                                        isRequesting.postValue(false)

                                    }
                                })
                            }
                        }

                        override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
                            LogUtils.e("ErrorType = ${errorType.name} , errorCode = ${errorCode} , errorMsg = ${errorMsg}")
                            // A failure still advances the counter so the request is not left
                            // waiting on an image that will never arrive.
                            uploadCount++
                            if (uploadCount == imagePathList.size) {
                                //所有图片都上传失败时不提交
                                if (ossUrlList.isEmpty()) {
                                    isSuccessful.postValue(false)
                                    isRequesting.postValue(false)
                                    return
                                }
                                // Reached when at least one image succeeded, so the feedback is
                                // sent with only the uploaded subset.
                                NewApiService.create().addFeedback(AddFeedbackRequestBean(selectIssueType,selectIssueName,inputProblemField.get()!!,ossUrlList,emailOrPhoneField.get()?:"",Gson().toJson(appInfoBean))).enqueue(object : Callback<NewCommonResponse> {
                                    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                                        LogUtils.d("isSuccessful = onFailure")
                                        isSuccessful.postValue(false)
                                        isRequesting.postValue(false)
                                    }

                                    override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
                                        LogUtils.d("isSuccessful = ${response.isSuccessful}")
                                        isSuccessful.postValue(response.isSuccessful)
                                        isRequesting.postValue(false)

                                    }
                                })
                            }
                        }
                    })
                }

            }

        }
        return isSuccessful
    }

    /**
     * Serialized with Gson into the last field of AppInfoBean's request. phoneBrand defaults to
     * the ROM name read when the bean is constructed.
     */
    data class AppInfoBean(var type:Int,var id:String,var time:String,var submissionTime:String,var phoneModel:String,var phoneSystemVersion:String,
                           var appVersions:String,var platform:String,var deviceModelList: List<String>?,var phoneBrand:String?= RomUtils.getRomInfo().name,var segmentId:String?=null)

    //设置问题类型
    fun setProblemType(issueType: String, issueName: String) {
        /**
         * Stored for the next requestAddFeedback call; the name is also pushed to problemTypeField
         * so bound views show the choice.
         */
        selectIssueType = issueType
        selectIssueName = issueName
        problemTypeField.set(issueName)
    }
}
