/*
 * Loads the system setting from the server into observable state and sends the three message
 * notification switches back. getSysSetting_2 has to have filled sysSetting before
 * editMessageNotification runs; otherwise the !! reads throw inside the try and the call returns
 * false.
 */
package com.melnevel.globalapp.more.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.v3.SysSettingVer2
import com.melnevel.globalapp.core.MessageNotificationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class MessageNotificationSettingViewModel : BaseViewModel() {

    var sysSetting: MutableLiveData<SysSettingVer2?> = MutableLiveData()
    /**
     * Snapshot of the fetched setting made with clone(), held apart from the object posted to
     * sysSetting.
     */
    var initialSysSetting: SysSettingVer2? = null

    fun getSysSetting_2() {

        viewModelScope.launch {
            try {
                val apiService = NewApiService.create()
                val response = apiService.getSystemSetting()
                initialSysSetting = response.data.clone()
                // postValue hands the value to the main thread later, so sysSetting.value may
                // still be the old value right after this line.
                sysSetting.postValue(response.data)
                UserIdentity().sysSettingVer2 = response.data
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    suspend fun editMessageNotification(): Boolean {
        return try {
            val apiService = NewApiService.getInstance()
            // The request takes the switches from whatever sysSetting holds now, so edits must be
            // made on that object before this call.
            val requestBean = MessageNotificationRequestBean(
                sysSetting.value!!.informationPush,
                sysSetting.value!!.systemNotice,
                sysSetting.value!!.privateLetter
            )
            val response = apiService.editMessageNotification(requestBean)
            // The server's boolean is returned as is; any exception, including a null sysSetting
            // value, yields false.
            response.data
        } catch (exception: Exception) {
            false
        }
    }

}
