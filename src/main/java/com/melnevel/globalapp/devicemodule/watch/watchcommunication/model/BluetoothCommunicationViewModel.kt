/*
 * Wraps the watch's call-reminder switch and frequent-contact list in cold flows; each flow sends
 * one request per collection and emits one value. Reads emit the watch's reply, or null on
 * failure. setCall emits the raw answer, so callers must tell null apart from false. Contact
 * writes rebuild the full list from watchList and send it with SET. Compose state holds the
 * contacts and the switches, while getBluetoothState fills the plain isBluetoothPaired field.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.protobuf.ByteString
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Call
import com.melnevel.globalapp.creeksdk.proto.Contacts
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 蓝牙通话：来电提醒开关和手表上的常用联系人
 */
class BluetoothCommunicationViewModel : BaseViewModel() {

    data class WatchContact(val name: String, val phone: String)

    /** 手表上的常用联系人 */
    val watchList = mutableStateListOf<WatchContact>()

    /** 是否有通讯录权限 */
    var isGetSystemContactPermission by mutableStateOf(false)

    /** 来电提醒开关 */
    var isCommunicationOpen by mutableStateOf(false)

    /** 手表的经典蓝牙是否已与手机配对 */
    var isBluetoothPaired = false

    suspend fun getBluetoothState() {
        // Any exception or a non-true answer leaves the field false.
        isBluetoothPaired = runCatching { WatchConnectHelper.instance.getBtState() }.getOrNull() == true
        LogUtils.d("手表蓝牙配对状态 $isBluetoothPaired")
    }

    /** 查询来电提醒开关，失败或超时发出 null */
    fun getCall(): Flow<Call.protocol_call_switch_inquire_reply?> = flow {
        emit(runCatching { currBleManagerHandler?.watchManagerHelper?.getCall() }.getOrNull())
    }

    fun setCall(open: Boolean): Flow<Boolean?> = flow {
        val model = Call.protocol_call_switch.newBuilder()
            .setOperate(Enums.operate_type.SET)
            .setCallSwitch(open)
            .build()
        // The emitted value is null when there is no handler or helper, or when the call throws;
        // otherwise it is the watch's own answer.
        emit(runCatching { currBleManagerHandler?.watchManagerHelper?.setCall(model) }.getOrNull())
    }

    /** 查询手表的常用联系人，失败或超时发出 null */
    fun getWatchContacts(): Flow<Contacts.protocol_frequent_contacts_inquire_reply?> = flow {
        emit(runCatching { currBleManagerHandler?.watchManagerHelper?.getContacts() }.getOrNull())
    }

    fun setWatchContacts(phone: String, name: String): Flow<Boolean> = flow {
        // The list sent is watchList plus the new contact at the end; watchList itself is not
        // changed.
        emit(writeContacts(watchList + WatchContact(name, phone)))
    }

    fun deleteWatchContact(phone: String, name: String): Flow<Boolean> = flow {
        // Removes every entry that is equal in both name and phone.
        emit(writeContacts(watchList.filterNot { it.phone == phone && it.name == name }))
    }

    /**
     * Each name and phone is sent as its UTF-8 bytes, in watchList order.
     */
    private suspend fun writeContacts(contacts: List<WatchContact>): Boolean {
        val model = Contacts.protocol_frequent_contacts_operate.newBuilder()
            .setOperate(Enums.operate_type.SET)
            .addAllContactsItem(contacts.map {
                Contacts.protocol_frequent_contacts_item.newBuilder()
                    .setContactName(ByteString.copyFromUtf8(it.name))
                    .setPhoneNumber(ByteString.copyFromUtf8(it.phone))
                    .build()
            })
            .build()
        return runCatching {
            // Only an answer of true counts; exceptions and a missing handler give false.
            currBleManagerHandler?.watchManagerHelper?.setContacts(model) == true
        }.getOrDefault(false)
    }
}
