/*
 * An empty callback: invoking it does nothing and returns immediately.
 */
package com.melnevel.globalapp.features.community

internal object WelcomeCardNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
