/*
 * Watches the search page lifecycle and, when it is destroyed, logs it and clears the view model's
 * input text.
 */
package com.melnevel.globalapp.friends.add

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melnevel.globalapp.common.LogUtils

class SearchUsersLifecycleObserver(private val activity: AddFriendsActivity) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LogUtils.d("SearchUsersPage---- ON_DESTROY")
            // Emptying the text means the search field starts blank next time.
            activity.viewModel.setInputText("")
        }
    }
}
