/*
 * Supplies a new UserIdentity instance on every invocation.
 */
package com.melnevel.globalapp.devicemodule.base

import com.melnevel.globalapp.core.UserIdentity

object UserIdentityProvider : () -> UserIdentity {
    override fun invoke() = UserIdentity()
}
