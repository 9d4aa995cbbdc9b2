/*
 * Lists the error kinds carried by CommandError, with OK meaning no error.
 */
package com.melnevel.blelib

/**
 * 命令错误类型
 *
 */
enum class CommandErrorType {
    OK,
    SendTimeOut,
    ReceiveTimeOut,
    SDKDecodeFailure,
    DeviceDisconnect,
    DeviceIsUsingWifi,
    CancelCommand,
    DifferentFileSizes,
    DeviceReturnsErrorCode,
    UnsupportedCommand,
    GetFitFilePartialByteError,
    MemoryError
}
