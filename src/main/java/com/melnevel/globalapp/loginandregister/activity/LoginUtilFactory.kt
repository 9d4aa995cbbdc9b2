/*
 * Supplies a new LoginUtil on every call, with no caching or shared instance.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.shareandloginlib.LoginUtil

internal object LoginUtilFactory : () -> LoginUtil {
    override fun invoke(): LoginUtil {
        return LoginUtil()
    }
}
