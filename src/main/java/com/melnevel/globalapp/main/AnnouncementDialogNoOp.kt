/*
 * A no-argument callback that does nothing when invoked.
 */
package com.melnevel.globalapp.main

object AnnouncementDialogNoOp : () -> Unit {
    override fun invoke() {
    }
}
