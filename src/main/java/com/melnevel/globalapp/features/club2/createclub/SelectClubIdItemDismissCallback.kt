/*
 * Takes no argument and does nothing when invoked.
 */
package com.melnevel.globalapp.features.club2.createclub

object SelectClubIdItemDismissCallback : () -> Unit {
    override fun invoke() {

    }
}
