package com.melnevel.globalapp.devicemodule.scan.model

// 设备的初始连接状态
enum class InitialConnectStatus {
    // 初始状态正常
    Normal,

    // 初始状态就需要升级
    DFU,

    // 初始状态就是需要重新bond
    NeedReBond
}
