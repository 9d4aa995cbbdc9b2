/*
 * Posts true to the view model's isRequesting flag, marking a request as running.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

fun BluetoothCommunicationActivity.setRequestingTrue() {
    viewModel.isRequesting.postValue(true)
}
