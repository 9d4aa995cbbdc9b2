/*
 * Shared empty lambda for callbacks that must be supplied but should do nothing.
 */
package com.melnevel.globalapp.userinfo.fragment

internal val NoOpAction = {}
