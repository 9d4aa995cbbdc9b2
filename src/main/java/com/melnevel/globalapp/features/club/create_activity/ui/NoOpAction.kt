/*
 * Shared singleton callback that does nothing, for slots that need a handler.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
