/*
 * Callback that posts NetworkStatus.Connected to the shared main-page network status each time it
 * is invoked.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

internal object HomeFragmentConnectedThree : Function0<Unit> {
    override fun invoke() {
        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Connected)
    }
}
