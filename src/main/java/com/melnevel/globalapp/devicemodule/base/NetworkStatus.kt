package com.melnevel.globalapp.devicemodule.base

/**
 * The state of the backend connection, as BaseViewModel.networkStatus reports it.
 */
enum class NetworkStatus {
    Connected, TimeOut, NotConnect, Unknown
}
