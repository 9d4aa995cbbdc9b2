/*
 * Singleton callback whose invocation does nothing, usable where an action is required.
 */
package com.melnevel.globalapp.features.community

object ShowPopupMenuEmptyAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
