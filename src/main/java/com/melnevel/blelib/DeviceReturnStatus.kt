package com.melnevel.blelib

/**
 * # 开发板返回错误状态
 *
 */
enum class DeviceReturnStatus(val status: Byte) {
    /** 成功 */
    Success(0x00),
    /** 数据错误 */
    DataError(0x01),
    /** 内存错误 */
    MemoryError(0x02),
    /** 低电量 */
    LowBattery(0x03),
    /** 数量已满 */
    QuantityIsFull(0x04),
    /** 设备正在使用 */
    IsBeingUsed(0x05),
    /** 不支持的命令 */
    UnsupportedCommand(0x06),
    /** WIFI操作类型 连接成功 */
    WifiConnectionSucceeded(0x10),
    /** WIFI操作类型 密码错误 */
    WifiWrongPassword(0x11),
    /** WIFI操作类型 连接超时 */
    WifiConnectionTimedOut(0x12),
    /** WIFI操作类型 未连接 */
    WifiNotConnected(0x13),
    /** WIFI操作类型 请输入密码 */
    WifiPleaseEnterPassword(0x14),
    /** WIFI操作类型 当前是否正在进行（地图下载中） */
    WifiMapDownload(0x15),
    /** WIFI操作类型 当前是否正在进行（固件下载中） */
    WifiFirmwareDownload(0x16),
    /** WIFI操作类型 当前是否正在进行（骑行活动上传中） */
    WifiCyclingActivityIsUploading(0x17),
    /** 删除导航路线 删除路线文件失败 */
    NavigationRouteDeletionFailed(0x41),
    /** 删除导航路线 要删除的路线不存在 */
    NavigationRouteDoesNotExist(0x42),
    /** 固件校验失败 */
    McuFwCorrupted(0x64)
}
