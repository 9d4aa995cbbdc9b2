/*
 * Posts false to the view model's isRequesting flag, ending the requesting state.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

fun BluetoothCommunicationActivity.setRequestingFalse() {
    viewModel.isRequesting.postValue(false)
}
