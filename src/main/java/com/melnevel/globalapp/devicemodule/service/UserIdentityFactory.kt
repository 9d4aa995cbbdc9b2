/*
 * Wraps UserIdentity construction as a no-argument function, and each call builds a new instance.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.UserIdentity

internal object UserIdentityFactory : () -> UserIdentity {
    override fun invoke(): UserIdentity {
        return UserIdentity()
    }
}
