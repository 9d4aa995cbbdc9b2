/*
 * Closes the given share dialog when invoked as a no-argument callback.
 */
package com.melnevel.globalapp.features.yearreport

class DismissAction(
    val dialog: YearReport2024ShareDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
