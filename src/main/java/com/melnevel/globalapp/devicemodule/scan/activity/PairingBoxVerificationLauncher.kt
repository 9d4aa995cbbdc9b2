/*
 * A no-argument callback that, when invoked, runs disconnectPairingBox with its handler, dialog
 * and activity in a new coroutine.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.PairingBoxDialog
import kotlinx.coroutines.launch

internal class PairingBoxVerificationLauncher(
    private val activity: DeviceScanActivity,
    private val dbmHandler: DeviceBleManagerHandler,
    private val pairingBoxDialog: PairingBoxDialog,
) : () -> Unit {

    override fun invoke() {
        // The coroutine is tied to the activity's lifecycle scope and is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            disconnectPairingBox(
                dbmHandler,
                pairingBoxDialog,
                activity,
            )
        }
    }
}
