package com.melnevel.blelib

/** Connection state of a device as the app tracks it. */
enum class ConnectStatus {
    Normal,
    Unknown,
    DeviceConnecting,
    DeviceConnected,
    DeviceReady,
    DeviceDisconnected,
    DeviceFailedToConnect,
    LinkLossOccurred,
    BondingRequired,
    Bonded,
    BondingFailed,
    NeedReBond,
    DFU
}
