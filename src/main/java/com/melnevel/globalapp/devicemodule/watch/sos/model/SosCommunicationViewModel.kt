/*
 * Keeps the watch's SOS contacts as Compose state and talks to the watch through cold flows, each
 * of which emits once when collected. Adding or deleting never edits the watch entry by entry: a
 * new list is built from watchList and the whole list is sent with SET. None of the methods here
 * change watchList itself, and each failure becomes null or false instead of an exception.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.protobuf.ByteString
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * SOS 紧急联系人：从手表读取，添加或删除后把整个列表写回手表
 */
class SosCommunicationViewModel : BaseViewModel() {

    data class WatchContact(val name: String, val phone: String)

    /** 手表上的紧急联系人 */
    val watchList = mutableStateListOf<WatchContact>()

    /** 手表支持的紧急联系人数量 */
    var sosMax by mutableStateOf(1)

    /** 是否有通讯录权限 */
    var isGetSystemContactPermission by mutableStateOf(false)

    /** 查询手表的紧急联系人，查询失败或超时发出 null */
    fun getSosWatchContacts(): Flow<Contactssos.protocol_emergency_contacts_inquire_reply?> = flow {
        val reply = runCatching {
            currBleManagerHandler?.watchManagerHelper?.getContactsSos()
        }.onFailure {
            LogUtils.d("查询紧急联系人失败 ${it.message}")
        }.getOrNull()
        /**
         * sosMax changes only when the reported maximum is positive; null or 0 keeps the previous
         * value, which starts at 1.
         */
        reply?.emergencyContactsSupportMax?.takeIf { it > 0 }?.let { sosMax = it }
        emit(reply)
    }

    /** 添加一个紧急联系人 */
    fun setSosWatchContacts(phone: String, name: String): Flow<Boolean> = flow {
        // The new contact goes last; no duplicate check or sosMax check happens here.
        emit(writeContacts(watchList + WatchContact(name, phone)))
    }

    /** 删除一个紧急联系人 */
    fun deleteSosWatchContact(phone: String, name: String): Flow<Boolean> = flow {
        // Drops every entry that matches both fields; if none match, the unchanged list is written
        // again.
        emit(writeContacts(watchList.filterNot { it.phone == phone && it.name == name }))
    }

    private suspend fun writeContacts(contacts: List<WatchContact>): Boolean {
        val model = Contactssos.protocol_emergency_contacts_operate.newBuilder()
            .setOperate(Enums.operate_type.SET)
            .addAllContactsItem(contacts.map {
                Contactssos.protocol_emergency_contacts_item.newBuilder()
                    .setContactName(ByteString.copyFromUtf8(it.name))
                    .setPhoneNumber(ByteString.copyFromUtf8(it.phone))
                    .build()
            })
            .build()
        return runCatching {
            // True only when the watch answers true; a missing handler or helper, or any
            // exception, gives false.
            currBleManagerHandler?.watchManagerHelper?.setContactsSos(model) == true
        }.getOrDefault(false)
    }
}
