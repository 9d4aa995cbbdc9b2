/*
 * Invoking this syncs the one stored activity item through the BLE manager handler, or does
 * nothing if any link is null.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

internal class UploadFailSyncActivityAction(private val fragment: ActivityListFragment, private val item: ActivityListBean) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.igpDeviceService?.bleManagerHandler?.syncSingleActivity(item)
    }
}
