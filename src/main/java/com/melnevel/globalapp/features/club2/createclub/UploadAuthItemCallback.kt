/*
 * Accepts a Boolean flag and ignores it, so invoking it has no effect.
 */
package com.melnevel.globalapp.features.club2.createclub

object UploadAuthItemCallback : (Boolean) -> Unit {
    override fun invoke(isInternational: Boolean) {

    }
}
