/*
 * Lets the user pick how activity files are repaired, stored as a server setting, and manually
 * repairs a chosen batch of files. The mode is fetched in init into curRepairTypeLiveData;
 * setRepairType writes it back to the server, then updates device handlers and the LiveData. A
 * manual repair downloads each file, rebuilds it with the native library using the cached user
 * details, uploads the bytes to OSS, and registers the new URL with the backend. isRequesting is
 * posted true and then false around batch repair and mode changes.
 */
package com.melnevel.globalapp.features.my.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.InputUserInfo
import com.melnevel.blelib.utils.FitNative
import com.melnevel.blelib.utils.FitResultCode
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RepairActivityBean
import com.melnevel.globalapp.core.UploadActivityByOssV2RequestBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActiveRecordFileRepairToolViewModel : BaseViewModel() {
    /**
     * Filled lazily by getUserDetailsInfo; a failed fetch leaves it null, so the next call tries
     * again.
     */
    private var userDetailsInfo: UserDetailsInfo? = null
    private val _curRepairTypeLiveData = MutableLiveData<Int>()
    val curRepairTypeLiveData: LiveData<Int> = _curRepairTypeLiveData

    init {
        viewModelScope.launch {
            getRepairType()
        }
    }

    /**
     * Any failure, including data that is not a Number, leaves the LiveData unset, so isSelected
     * returns false for every type.
     */
    private suspend fun getRepairType() {
        runCatching {
            (NewApiService.getInstance().getUserSettingFixFileMode().data as Number).toInt()
        }.onSuccess {
            _curRepairTypeLiveData.value = it
        }
    }

    /**
     * Returns true only when the download, the fix decision, the OSS upload and the backend call
     * all succeed; a missing ossUrl returns false at once.
     */
    private suspend fun repairFileByC(repairActivityBean: RepairActivityBean): Boolean {
        val ossUrl = repairActivityBean.ossUrl ?: return false
        val originalFitByteArray = withContext(Dispatchers.IO) {
            kotlin.runCatching {
                // A missing body and any thrown error both become null and are reported as a
                // download failure.
                NewApiService.create(120).downloadFileByUrlSuspend(ossUrl).body()?.bytes()
            }.getOrNull()
        }
        if (null == originalFitByteArray) {
            LogUtils.d("使用C库修复文件-> 下载失败")
            return false
        } else {
            val userInfo = getUserDetailsInfo()
            // Weight is multiplied by 10 and then converted to a whole number, so 70.8 becomes
            // 708, and the fallback 650 is 65 × 10.
            val userWeight = userInfo?.member?.weight?.times(10)?.toInt() ?: 650
            // Each of these defaults applies when the member data or that field is missing,
            // including when the user details fetch failed.
            val useFtp = userInfo?.member?.ftp ?: 200
            val gender = userInfo?.member?.gender ?: 1
            val height = userInfo?.member?.height ?: 175
            val age = CommonUtils.getAgeByBirthday(userInfo?.member?.birthDate) ?: 24
            val inputUserInfo = InputUserInfo(userWeight, 100, useFtp, gender, height, age.toInt())
            LogUtils.d("使用C库修复文件-> userWeight = " + userWeight + ",useFtp = " + useFtp + ",gender" + gender + "  " + userInfo?.member?.birthDate + "  age=" + age)
            val (resultCode, rebuildFitData) = FitNative.rebuildFitByteArray(originalFitByteArray, inputUserInfo)
            var newFitBytes: ByteArray? = null
            var rcCode = resultCode
            // Any code above 8 is treated as code 8, so it falls into whichever branch code 8
            // matches below.
            if (resultCode > 8) {
                rcCode = 8
            }
            // Ok uploads the original bytes unchanged, the four listed codes abort the repair, and
            // every other code uploads the rebuilt data.
            newFitBytes =
                if (rcCode == FitResultCode.Ok.code) {
                    originalFitByteArray
                } else if (rcCode == FitResultCode.CanNotFix.code || rcCode == FitResultCode.FileIsEmpty.code
                    || rcCode == FitResultCode.CLibraryParsingFailed.code || rcCode == FitResultCode.CLibraryReturnsEmpty.code
                ) {
                    null
                } else {
                    rebuildFitData
                }
            if (null == newFitBytes) {
                LogUtils.d("使用C库修复文件-> 无法修复")
                return false
            } else {
                val uploadResult = kotlin.runCatching {
                    // Errors thrown by the upload and a null URL both end the repair with false.
                    OssUtil.uploadFileToOSSWithTimeout(uploadData = newFitBytes)
                }
                val uploadedOssUrl = uploadResult.getOrNull()
                if (null == uploadedOssUrl) {
                    LogUtils.d("使用C库修复文件-> 上传OSS失败")
                    return false
                }
                val resultLinks = kotlin.runCatching {
                    // Missing ossName or fileName are sent as empty strings. Only whether this
                    // call throws decides the result; the response content is not inspected.
                    NewApiService.create(120).uploadActivityByOssV2(UploadActivityByOssV2RequestBean(
                        repairActivityBean.ossName ?: "",
                        uploadedOssUrl,
                        repairActivityBean.fileName ?: "", "", ""
                    ))
                }
                if (resultLinks.isSuccess) {
                    LogUtils.d("使用C库修复文件-> 上传到后台success")
                }
                if (resultLinks.exceptionOrNull() != null) {
                    LogUtils.d("使用C库修复文件-> 上传到后台失败")
                }
                return resultLinks.isSuccess
            }
        }
    }

    /**
     * Cold flow: the request runs again on each collection, null data emits an empty list, and
     * request errors reach the collector.
     */
    fun getRepairFileList(pageIndex: Int): Flow<List<RepairActivityBean>> = flow {
        val result = NewApiService.getInstance().getRepairActivityList(pageIndex).data as List<RepairActivityBean>?
        emit(result ?: emptyList())
    }

    suspend fun getUserDetailsInfo(): UserDetailsInfo? {
        if (null == userDetailsInfo) {
            val result = kotlin.runCatching {
                // The !! turns a missing body or data into an exception, which runCatching turns
                // into a null result.
                NewApiService.create().getMemberIntervalInfo().body()?.data!!
            }
            userDetailsInfo = result.getOrNull()
        }
        return userDetailsInfo
    }

    fun isSelected(type: Int): Boolean {
        return _curRepairTypeLiveData.value == type
    }

    /**
     * Files are repaired one after another, and the result is written into each item; the same
     * list instance is returned.
     */
    suspend fun repairFilesByC(repairActivityBeans: List<RepairActivityBean>): List<RepairActivityBean> {
        isRequesting.postValue(true)
        repairActivityBeans.forEach { item ->
            item.repairedSuccess = repairFileByC(item)
        }
        isRequesting.postValue(false)
        return repairActivityBeans
    }

    /**
     * The mode changes locally only after the server update succeeds; on failure the previous
     * value stays. Must be called on the main thread, because setValue is used.
     */
    suspend fun setRepairType(type: Int) {
        isRequesting.postValue(true)
        kotlin.runCatching {
            NewApiService.getInstance().updateUserSettingFixFileMode(type)
        }.onSuccess {
            // Handlers are flagged for automatic repair only when the type is REPAIR_TYPE_AUTO; if
            // igpDeviceService is null, this step is skipped.
            igpDeviceService?.allBleManagerHandler?.forEach { item ->
                item.isUserSettingAutoRepairFit = type == REPAIR_TYPE_AUTO // 标识为后台修复
            }
            _curRepairTypeLiveData.value = type
        }
        isRequesting.postValue(false)
    }

    companion object {
        /**
         * These values are sent to the server by setRepairType and compared against in isSelected.
         */
        const val REPAIR_TYPE_AUTO = 0
        const val REPAIR_TYPE_MANUAL = 1
    }
}
