/*
 * Function object that, when invoked, calls back() on the given UserHrZoneSettingFragment.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class BackClick(private val fragment: UserHrZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
