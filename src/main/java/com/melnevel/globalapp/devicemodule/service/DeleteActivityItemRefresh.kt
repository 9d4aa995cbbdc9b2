/*
 * Redraws the whole data management list by telling the view model's adapter that all of its data
 * changed.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

internal class DeleteActivityItemRefresh(
    private val vm: DataManagementViewModel
) {

    operator fun invoke() {
        vm.adapter.notifyDataSetChanged()
    }

}
