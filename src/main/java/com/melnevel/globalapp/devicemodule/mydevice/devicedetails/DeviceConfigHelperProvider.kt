/*
 * A replaceable global factory for DeviceConfigHelper; the default builds a new instance on every
 * call.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.main.fragment.management.helper.DeviceConfigHelper

/**
 * 创建设备配置帮助类
 */
var deviceConfigHelperProvider: () -> DeviceConfigHelper = object : () -> DeviceConfigHelper {
    override fun invoke(): DeviceConfigHelper {
        return DeviceConfigHelper()
    }
}
