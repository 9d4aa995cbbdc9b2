/*
 * Holds the phone, app and log details gathered for a debug log report; message, fileNames and
 * originalFileNames are var so they can be set after the object is built, and mobileType defaults
 * to Android.
 */
package com.melnevel.globalapp.more.tool

data class LogDebugInfo(
    /**
     * APP版本 （手机App的版本）
     */
    val appVer: String,
    /**
     * 手机版本 （手机系统版本）
     */
    val mobileVer: String,
    /**
     * 手机类型
     */
    val mobileType: String = "Android",
    /**
     * 手机型号
     */
    val mobile: String,
    /**
     * 网络类型
     */
    val network: String,
    /**
     * 分辨率
     */
    val resolution: String,
    /**
     * 消息
     */
    var message: String? = null,
    /**
     * 设备名字
     */
    val deviceName: String? = null,
    /**
     * 日志文件名
     */

    var fileNames: List<String>? = null,
    /**
     * 日志文件的原始名
     */
    var originalFileNames: List<String>? = null,
    /**
     * 固件版本号
     */
    val firmwareVersionNumber: String? = null,
    /**
     * 日志类型
     */
    val logType: Int = 0,
) {

}
