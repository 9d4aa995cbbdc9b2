/*
 * Writes a phone number and contact name to the watch through the activity's view model,
 * refreshing the screen on success. isRequesting is posted true when collection starts and false
 * when the flow ends, including on failure or cancellation.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

/**
 * 手表设置联系人写入器，负责触发写入并在成功回调中刷新界面。
 */
class WatchContactWriter(
    private val activity: BluetoothCommunicationActivity,
    private val phoneNum: Ref.ObjectRef<String>,
    private val contactName: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel
            .setWatchContacts(phoneNum.element, contactName.element)
            .onStart {
                activity.viewModel.isRequesting.postValue(true)
            }
            .onCompletion {
                activity.viewModel.isRequesting.postValue(false)
            }
            .collectLatest {
                // Only a true result triggers the refresh; other values leave the screen as is.
                if (it == true) {
                    activity.changeData(true, phoneNum.element, contactName.element, -1)
                }
            }
    }
}
