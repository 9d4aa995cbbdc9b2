/*
 * Handles image upload results: on success it launches a coroutine in the given scope that passes
 * the equipment and uploaded object name to the view model's uploadImage; on failure it only logs.
 */
package com.melnevel.globalapp.equipment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 装备图片上传监听器
 *
 * 处理装备图片上传的回调事件
 */
internal class UploadListener(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentBean: EquipmentBean
) : OssUtil.OnUploadListener2 {
    
    override fun onUploadSuccess(objectName: String) {
        scope.launch {
            activity.viewModel.uploadImage(equipmentBean, objectName)
        }
    }
    
    override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
        // Only the error type reaches the log.
        LogUtils.e("errorType = $errorType")
    }
}
