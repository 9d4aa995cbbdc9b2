/*
 * Reloads the activity's data only when a contact request reports true; false leaves everything
 * unchanged.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

/**
 * 处理紧急联系人领域事务处理结果
 */
class ContactRequestResult(private val activity: SosCommunicationActivity) {
    suspend fun onResult(it: Boolean){
        if (it == true){
            activity.initData()
        }
    }
}
