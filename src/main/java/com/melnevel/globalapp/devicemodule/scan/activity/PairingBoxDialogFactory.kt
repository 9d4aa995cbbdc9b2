/*
 * Singleton function object that builds a new PairingBoxDialog on each call.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.dialog.PairingBoxDialog

internal object PairingBoxDialogFactory : () -> PairingBoxDialog {
    override fun invoke(): PairingBoxDialog = PairingBoxDialog.newInstance()
}
