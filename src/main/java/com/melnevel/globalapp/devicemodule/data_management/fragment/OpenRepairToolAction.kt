/*
 * When invoked, opens the repair tool activity with the fragment's context, which requireContext
 * needs to be attached.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.features.my.tools.ActiveRecordFileRepairToolActivity

internal class OpenRepairToolAction(private val fragment: ActivityListFragment) : () -> Unit {
    override fun invoke() {
        ActiveRecordFileRepairToolActivity.start(fragment.requireContext())
    }
}
