/*
 * Turns a frequent-contacts reply into WatchContact entries appended to the view model's
 * watchList, decoding name and phone from UTF-8 bytes.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.creeksdk.proto.Contacts
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel

internal class FrequentContactsCollector(private val activity: BluetoothCommunicationActivity) :
    suspend (Contacts.protocol_frequent_contacts_inquire_reply?) -> Unit {
    override suspend fun invoke(i: Contacts.protocol_frequent_contacts_inquire_reply?) {
        // A null reply or null list adds nothing, and entries are appended to what the list
        // already holds.
        i?.contactsItemList?.forEach {
            val name = it.contactName_.toStringUtf8()
            val pushString = it.phoneNumber_.toStringUtf8();
            val bean = BluetoothCommunicationViewModel.WatchContact(name, pushString)
            //添加进入
            if (activity.viewModel.watchList.size < 20) {
                activity.viewModel.watchList.add(bean)
            }
        }
    }
}
