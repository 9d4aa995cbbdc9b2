/*
 * Chooses and opens the page-setting screen that matches the connected device's name, after first
 * requiring a ready BLE manager. One device group gets its intent from that screen's own helper.
 * Every other name is checked against three more lists in turn, and a plain screen is the
 * fallback.
 */
package com.melnevel.globalapp.modelmanagement

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.BSC100PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.GenericPageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.PageSettingFor630sActivity
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui.Bg1PageSettingActivity
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

internal class OpenPageSettingAction(
    private val devBleHandler: DeviceBleManagerHandler,
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        // When the manager is missing or not ready, a toast is shown and no screen opens.
        if (devBleHandler.manager?.isReady != true) {
            ToastUtil.show(activity, R.string.please_connect_the_device_first)
            return
        }

        val deviceName = devBleHandler.deviceInfo?.deviceName
        // The page-setting screen depends on the connected device model
        val intent = if (Bg1PageConfigUtil.NEW_PAGE_SETTING.contains(deviceName)) {
            // This branch takes the helper's intent as is and adds no devName extra here.
            Bg1PageSettingActivity.getStartIntent(activity)
        } else {
            // The lists are checked in this order, and the first match wins, so a name found in
            // several lists gets the earliest screen.
            val pageSetClass = if (PageConfigUtil.SECTION_LCD_NAME_LIST.contains(deviceName)) {
                BSC100PageSettingActivity::class.java
            } else if (PageConfigUtil.NEW_PAGE_SETTING_DEVICE_LIST.contains(deviceName)) {
                GenericPageSettingActivity::class.java
            } else if (PageConfigFor630s.PAGE_SETTING_630s.contains(deviceName)) {
                PageSettingFor630sActivity::class.java
            } else {
                // This is reached for any name that matches none of the lists.
                PageSettingActivity::class.java
            }
            val pageIntent = Intent(activity, pageSetClass)
            pageIntent.putExtra("devName", deviceName)
            // This intent becomes the value of the else branch.
            pageIntent
        }
        activity.startActivity(intent)
    }
}
