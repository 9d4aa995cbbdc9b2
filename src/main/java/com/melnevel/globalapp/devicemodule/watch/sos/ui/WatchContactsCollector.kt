/*
 * Copies emergency contacts from a watch inquiry reply into the view model's watch list, decoding
 * each name and phone number from UTF-8 bytes. A null reply or a null contact list leaves the
 * watch list unchanged.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.devicemodule.watch.sos.model.SosCommunicationViewModel

/**
 * 设备端紧急联系人收集器，将接收到的紧急联系人封装到手表紧急联系人数据包中
 * @param activity
 */
class WatchContactsCollector(private val activity: SosCommunicationActivity) {
    fun collect(contactInquireReply: Contactssos.protocol_emergency_contacts_inquire_reply?){
        val contactsItems = contactInquireReply?.contactsItemList
        if (contactsItems != null) {
            for (contact in contactsItems){
                val contactName = contact.contactName_.toStringUtf8()
                val phoneNum = contact.phoneNumber_.toStringUtf8()
                val watchContact = SosCommunicationViewModel.WatchContact(contactName, phoneNum)
                // The cap counts the whole watch list, not just this reply. If the list already
                // holds one entry, every contact is skipped. With an empty list and three
                // contacts, only the first is added.
                if (activity.viewModel.watchList.size < 1){
                    activity.viewModel.watchList.add(watchContact) //只能添加1个紧急联系人
                }
            }

        }
    }
}
