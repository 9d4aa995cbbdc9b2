/*
 * Sets the shared main-page network status LiveData to Connected when invoked.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

/** 将主页网络状态设为已连接 */
internal object ConnectedStatusPosterA : () -> Unit {
    override fun invoke() {
        // postValue allows calls from any thread and delivers on main.
        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Connected)
    }
}
