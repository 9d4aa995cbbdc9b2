/*
 * Nine plain constants with no attached values, told apart only by name and declaration order.
 */
package com.melnevel.globalapp.devicemodule.service

/**
 * 从设备获取列表/同步活动的传输状态
 */
enum class TransmissionStatus {
    NotStarted,
    Synchronizing,
    Finish,
    Completed,
    DataTransError,
    NetworkError,
    GetActivityListTimeout,
    SyncActivityTimeout,
    PleaseRestartDeviceAndApp
}
