/*
 * A function object that runs the supplied confirm callback when invoked.
 */
package com.melnevel.globalapp.features.club2.deatilClub

class ClubDetailUploadConfirm(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
