/*
 * Chooses and opens the page-setting screen for the connected device by matching its name against
 * model lists, then reports a function-click event. The lists are checked in a fixed order, so a
 * name found in several lists takes the first match: the Bg1 list, then the section-LCD list, then
 * the new-device list, then the 630s list, with PageSettingActivity as the fallback.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Intent

import com.melnevel.globalapp.devicemodule.pagesetting.activity.BSC100PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.PageSettingFor630sActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui.Bg1PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.UserBehaviorReportUtil

internal class SelectPageSettingAction(
    private val handler: DeviceBleManagerHandler,
    private val context: DeviceDetailsActivity,
    private val activity: DeviceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        // Null when deviceInfo is missing; such a name normally falls through every list to
        // PageSettingActivity.
        val deviceName = handler.deviceInfo?.deviceName
        // The Bg1 screen is started through its own start helper and receives no devName extra,
        // unlike the other branches.
        if (Bg1PageConfigUtil.NEW_PAGE_SETTING.contains(deviceName)) {
            Bg1PageSettingActivity.start(context)
        } else {
            // Pick the page setting screen that matches the device model
            val targetClass = if (PageConfigUtil.SECTION_LCD_NAME_LIST.contains(deviceName)) {
                BSC100PageSettingActivity::class.java
            } else if (PageConfigUtil.NEW_PAGE_SETTING_DEVICE_LIST.contains(deviceName)) {
                GenericPageSettingActivity::class.java
            } else if (PageConfigFor630s.PAGE_SETTING_630s.contains(deviceName)) {
                PageSettingFor630sActivity::class.java
            } else {
                PageSettingActivity::class.java
            }
            val intent = Intent(context, targetClass).apply {
                putExtra("devName", deviceName)
            }
            activity.startActivity(intent)
        }
        // Falls back to an empty string for the report, which runs after either branch.
        val deviceNameForLog = handler.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(
            deviceNameForLog,
            13
        )
    }
}
