/*
 * Singleton factory whose every invocation returns a freshly constructed SportHelper rather than a
 * shared one.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper

object SportHelperFactory : () -> SportHelper {
    override fun invoke(): SportHelper {
        return SportHelper()
    }
}
