/*
 * Plain constants with no attached values, told apart only by name and declaration order.
 */
package com.melnevel.globalapp.devicemodule.scan.model

/**
 * 连接设备过程中回调给界面的状态
 */
enum class StateDuringConnection {
    DeviceConnecting,
    DeviceDisconnected,
    ConnectionFailed,
    ExistSameDevice,
    BondingRequired,
    Bonded,
    BondingFailed,
    AlreadyBound,
    RequestDeviceDetailsPbFail,
    Complete
}
