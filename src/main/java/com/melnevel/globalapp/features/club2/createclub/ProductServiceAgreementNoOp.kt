/*
 * A singleton no-argument callback whose invoke returns without doing anything.
 */
package com.melnevel.globalapp.features.club2.createclub

object ProductServiceAgreementNoOp : () -> Unit {
    override fun invoke() {
    }
}
