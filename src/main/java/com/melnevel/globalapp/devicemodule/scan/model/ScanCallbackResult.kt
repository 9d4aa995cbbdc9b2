package com.melnevel.globalapp.devicemodule.scan.model

/**
 * 一次扫描的结果：一批设备或扫描失败
 */
sealed interface ScanCallbackResult
