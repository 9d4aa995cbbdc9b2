/*
 * Supplies a new HomeCommunityVmHelper on each call, wherever a () -> HomeCommunityVmHelper is
 * expected.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.main.fragment.home.HomeCommunityVmHelper

internal object HomeCommunityVmHelperFactory : () -> HomeCommunityVmHelper {
    override fun invoke(): HomeCommunityVmHelper {
        return HomeCommunityVmHelper()
    }

}
