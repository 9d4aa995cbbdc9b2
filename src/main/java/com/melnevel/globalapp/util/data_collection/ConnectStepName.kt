/*
 * Lists the steps of the device connection flow. Each constant carries a Chinese text in stepName
 * that is separate from the constant's Kotlin name.
 */
package com.melnevel.globalapp.util.data_collection

/**
 * 连接流程中的步骤
 */
enum class ConnectStepName(val stepName: String) {
    ClickToConnect("点击连接"),
    ClickOnTheFirstConnection("初次连接"),
    InitialRequestToConnect("发起连接"),
    BluetoothPermissions("蓝牙权限"),
    IsBluetoothTurnedOn("蓝牙是否打开"),
    IsGpsEnabled("GPS是否打开"),
    CheckDeviceIsAround("设备是否在附近"),
    Connect("连接"),
    ReadBondingInfo("读取绑定信息"),
    RequestBonding("请求绑定"),
    RequestDevicePb("请求设备详情")
}
