/*
 * Only an explicit true result, never false or null, calls changeData with false plus the
 * contact's phone, name and index.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel

fun BluetoothCommunicationActivity.handleRequestResult(
    it: kotlin.Boolean?,
    bean: BluetoothCommunicationViewModel.WatchContact,
    index: kotlin.Int
) {
    if (it == true) {
        changeData(false, bean.phone, bean.name, index)
    }
}
