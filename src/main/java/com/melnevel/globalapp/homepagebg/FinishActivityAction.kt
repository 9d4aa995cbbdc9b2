/*
 * No-argument callback that closes the given activity when invoked.
 */
package com.melnevel.globalapp.homepagebg

internal class FinishActivityAction(private val activity: HomePageBgImageActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
