/*
 * Callable that opens the device category screen from the home fragment; requireContext throws if
 * the fragment is detached.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity

class DeviceCategoryAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        DeviceCategoryActivity.jump(homeFragment.requireContext())
    }
}
