/*
 * Action with no arguments that opens the data management screen from the given detail activity.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity

internal class StartDataManagementAction(
    private val activity: DeviceFunctionDetailActivity
) : () -> Unit {

    override fun invoke() {
        DataManagementActivity.start(activity)
    }
}
