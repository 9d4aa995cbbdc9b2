/*
 * Builds a new SettingFragment each time it is invoked.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.main.fragment.SettingFragment

object SettingFragmentFactory : ()->SettingFragment {
    override fun invoke(): SettingFragment = SettingFragment.newInstance()
}
