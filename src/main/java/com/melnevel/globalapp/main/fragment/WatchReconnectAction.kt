/*
 * Reconnects the home fragment's current device and chooses the path by device type. Watches go
 * through WatchConnectHelper inside the fragment's lifecycle scope, with the view model's
 * requesting flag raised around the call and a dialog naming the device if it fails. Other devices
 * are first checked for being nearby; the callback's code then picks between reconnecting, a
 * no-device-found dialog and a Bluetooth error dialog.
 */
package com.melnevel.globalapp.main.fragment

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.dialog.NoDeviceFoundDialog
import kotlinx.coroutines.launch

class WatchReconnectAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (homeFragment.mainHandler?.isWatchDevice() == true) {
            homeFragment.lifecycleScope.launch {
                homeFragment.viewModel?.isRequesting?.postValue(true)
                WatchConnectHelper.getInstance()
                    .reconnect(
                        homeFragment.mainHandler!!,
                        homeFragment.mainHandler?.deviceInfo?.address ?: "",
                        { reconnect ->
                            if (!reconnect) {
                                // The string's [] placeholder is replaced by the device name, or
                                // removed if no name is known.
                                MaterialDialog(homeFragment.requireContext())
                                    .message(
                                        text = homeFragment.getString(R.string.watch_reconnect_fail_reason_android)
                                            .replace(
                                                "[]",
                                                homeFragment.mainHandler?.deviceInfo?.deviceName ?: ""
                                            )
                                    )
                                    .cornerRadius(5f)
                                    .positiveButton(R.string.off)
                                    .show()
                            }
                        })
                homeFragment.viewModel?.isRequesting?.postValue(false)
            }
        } else {
            // With no mainHandler the whole action returns silently and nothing is shown.
            homeFragment.checkCurrentDeviceIsAround(homeFragment.mainHandler ?: return, { reconnect, code ->
                if (!reconnect) homeFragment.notConnectedStatus()
                if (reconnect) {
                    homeFragment.mainHandler?.reconnectDeviceAfterDeviceDisconnected()
                } else if (code == 1) {
                    // Posted to the view's queue and rechecked there, so the dialog is only shown
                    // while the fragment and its activity are still alive.
                    homeFragment.view?.post {
                        if (homeFragment.isAdded && homeFragment.isVisible && !homeFragment.isDetached && homeFragment.activity?.isFinishing == false && homeFragment.activity?.isDestroyed == false) {
                            NoDeviceFoundDialog.newInstance(homeFragment.mainHandler?.isWatchDevice() ?: false)
                                .show(homeFragment.requireActivity().supportFragmentManager, "")
                        }
                    }
                } else if (code == 2) {
                    MaterialDialog(homeFragment.requireContext())
                        .title(R.string.phone_bluetooth_error)
                        .message(R.string.turn_on_bluetooth_again_connect_device)
                        .cornerRadius(5f)
                        .positiveButton(R.string.i_know)
                        .show()
                }
            })
        }
    }
}
