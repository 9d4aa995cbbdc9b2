/*
 * Holds a constructor reference; each invocation creates a new UserIdentity instance.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.UserIdentity

private val UserIdentityProvider = ::UserIdentity
