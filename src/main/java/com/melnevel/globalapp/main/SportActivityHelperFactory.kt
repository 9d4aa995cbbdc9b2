/*
 * Supplies a new SportActivityHelper on each call, wherever a () -> SportActivityHelper is
 * expected.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.devicemodule.service.helper.SportActivityHelper

internal object SportActivityHelperFactory : () -> SportActivityHelper {
    override fun invoke(): SportActivityHelper {
        return SportActivityHelper()
    }
}
