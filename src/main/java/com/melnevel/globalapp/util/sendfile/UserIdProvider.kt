/*
 * Supplies the current user id as a function value, creating a new UserIdentity on each call.
 */
package com.melnevel.globalapp.util.sendfile

import com.melnevel.globalapp.core.UserIdentity

internal object UserIdProvider : () -> Int {
    override fun invoke() = UserIdentity().getUserId()
}
