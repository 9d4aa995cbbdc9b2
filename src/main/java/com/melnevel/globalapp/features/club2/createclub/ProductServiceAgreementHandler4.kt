/*
 * A singleton string handler whose invoke takes the string and does nothing.
 */
package com.melnevel.globalapp.features.club2.createclub

object ProductServiceAgreementHandler4 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
