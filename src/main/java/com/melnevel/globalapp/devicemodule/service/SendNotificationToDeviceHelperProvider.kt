/*
 * Holds a constructor reference; each invocation builds a new SendNotificationToDeviceHelper.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.notification.SendNotificationToDeviceHelper

private val SendNotificationToDeviceHelperProvider = ::SendNotificationToDeviceHelper
