package com.melnevel.globalapp.notice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.core.DeleteMessageRequestBean
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ReadMsgRequestBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.ACache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {

    private val aCache = ACache.get(Utils.getApp())

    val isRefreshNoticeList = MutableLiveData(false)

    val isRefreshMessageList = MutableLiveData(false)

    val unreadNotificationNumber = MutableLiveData(0)

    val unreadMessageNumber = MutableLiveData(0)

    private val dataRepository by lazy {
        DataRepository()
    }

    /**
     * cachedIn keeps loaded pages for as long as viewModelScope lives. Each call returns a
     * separate cached flow, so callers should keep the one they got.
     */
    fun fetchMessage(groupType: Int): Flow<PagingData<MsgCenterBean>> {
        return dataRepository.getMessages(groupType).cachedIn(viewModelScope)
    }

    /**
     * On failure both counts keep their previous values. postValue delivers the new ones on the
     * main thread.
     */
    fun fetchUnreadMessageNumber() {
        viewModelScope.launch {
            try {
                val apiService = NewApiService.create()
                val unReadMsgNum = apiService.getMsgNum().data
                unreadNotificationNumber.postValue(unReadMsgNum.notice)
                unreadMessageNumber.postValue(unReadMsgNum.message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The result is posted rather than set, so the returned LiveData may hold no value yet when it
     * is returned; observe it instead. Any exception yields false.
     */
    suspend fun readMessage(type: Int, id: Int): LiveData<Boolean> {
        val isSuccess = MutableLiveData<Boolean>()
        try {
            val apiService = NewApiService.create()
            val codeResult = apiService.updateMessageRead(ReadMsgRequestBean(type, id))
            isSuccess.postValue(codeResult.data)
        } catch (e: Exception) {
            e.printStackTrace()
            isSuccess.postValue(false)
        }

        return isSuccess
    }

    /**
     * Works like readMessage: observe the returned LiveData for the server result, which is false
     * on exception.
     */
    suspend fun deleteMsg(messageId: Int): LiveData<Boolean> {
        val isSuccess = MutableLiveData<Boolean>()
        try {
            val apiService = NewApiService.create()
            val content = DeleteMessageRequestBean(messageId)
            val codeResult = apiService.deleteMessage(content)
            isSuccess.postValue(codeResult.data)
        } catch (e: Exception) {
            e.printStackTrace()
            isSuccess.postValue(false)
        }

        return isSuccess
    }
}
