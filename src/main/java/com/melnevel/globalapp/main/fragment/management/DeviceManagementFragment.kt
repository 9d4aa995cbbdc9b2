/*
 * Checks whether a device's reported function type list contains a given type. The extension form
 * delegates to the top-level function, and its JvmName keeps the two from clashing as identical
 * JVM signatures.
 */
package com.melnevel.globalapp.main.fragment.management

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 判断设备是否支持 [functionType]。
 * @param functionType 功能类型
 * @param indexedHandler 设备处理器。取不到设备信息或功能列表时视为不兼容。
 */
fun compatible(
    functionType: DeviceInformation.FunctionType,
    indexedHandler: DeviceBleManagerHandler
): Boolean {
    // Any null in the chain short-circuits to null, which the elvis maps to false.
    return indexedHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(functionType) ?: false
}

/**
 * 判断设备是否支持此功能，见 [compatible]。
 */
@JvmName("compatibleWith")
fun DeviceInformation.FunctionType.compatible(indexedHandler: DeviceBleManagerHandler): Boolean =
    compatible(this, indexedHandler)
