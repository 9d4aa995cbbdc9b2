/*
 * Sends analytics events for device-function clicks and for marketing-activity exposures or
 * clicks. Callers pass one of the integer codes declared here. Each report function wraps its
 * arguments in a request bean and launches the call on the IO dispatcher without waiting for it.
 * Any exception is caught there, so a failed report does not reach the caller.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.core.CollectDeviceFuncRequestBean
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserBehaviorReportUtil {

    /**
     * 更多设备功能
     */
    const val CLICK_MORE_DEVICE_FUNCTION = 1

    /**
     * 更多设备设置
     */
    const val CLICK_MORE_DEVICE_SETTINGS = 2

    /**
     * 数据管理点击
     */
    const val CLICK_DATA_MANAGEMENT = 3

    /**
     * 传感器点击
     */
    const val CLICK_SENSOR = 4

    /**
     * 星历点击
     */
    const val CLICK_EPHEMERIS = 5
    const val CLICK_NOTIFICATION = 6//通知响应
    const val CLICK_BICYCLE = 7//自行车
    const val CLICK_WIFI = 8//Wi-Fi
    const val CLICK_THEME_MODE = 9//主题模式
    const val CLICK_LIVE_TRACKING = 10//实时跟踪
    const val CLICK_ALTITUDE_CELEBRATION = 11//海拔庆祝
    const val CLICK_MODE_MANAGEMENT = 12//模式管理
    const val CLICK_PAGE_SETTING = 13//页面设置
    const val CLICK_FIRMWARE_UPDATE = 14//固件更新
    const val CLICK_POWER_MANAGEMENT = 15//电源管理
    const val CLICK_DISPLAY_SETTING = 16//显示设置
    const val CLICK_BLE_MAP = 17//BLE地图
    const val CLICK_AUTO_SETTING = 18//自动设置
    const val CLICK_WARNING_SETTING = 19//警告设置
    const val CLICK_OTHER_SETTING = 20//其他设置
    const val CLICK_FONT_DOWNLOAD = 21//字体下载
    /**
     * The CLICK_ codes run from 1 to 22 and are the type argument of reportDeviceFuncClickEvent.
     * The banner and product codes below restart at 1 and are the source argument of
     * reportMarketingActivitiesClickEvent, so the same number means different things in the two
     * sets.
     */
    const val CLICK_DEVICE_SETTING_OLD = 22//设备详情（旧）

    /**
     * 首页banner曝光
     */
    const val HOME_BANNER_EXPOSURE = 1

    /**
     * 首页banner点击
     */
    const val HOME_BANNER_CLICK = 2

    /**
     * 首页banner详情
     */
    const val HOME_BANNER_DETAIL_BROWSE = 3

    /**
     * 设备页banner曝光
     */
    const val DEVICE_BANNER_EXPOSURE = 4

    /**
     * 设备页banner点击
     */
    const val DEVICE_BANNER_CLICK = 5

    /**
     * 设备页banner详情
     */
    const val DEVICE_BANNER_DETAIL_BROWSE = 6

    /**
     * 推荐商品点击
     */
    const val RECOMMEND_PRODUCT_CLICK = 7

    /**
     * 推荐商品详情
     */
    const val RECOMMEND_PRODUCT_DETAIL_BROWSE = 8

    /**
     * 更多商品点击
     */
    const val MORE_PRODUCT_CLICK = 9

    /**
     * 设备功能点击请求
     *
     * @param deviceName 设备名称
     * @param type       详情参考[CLICK_MORE_DEVICE_SETTINGS]
     */
    fun reportDeviceFuncClickEvent(deviceName: String, type: Int) {
        // A new MainScope is created for each call and not kept, so the request is not tied to any
        // screen's lifecycle and this function returns before the request completes.
        MainScope().launch(Dispatchers.IO) {
            // runCatching discards both the result and any exception, so a failed request is
            // neither retried nor logged.
            runCatching {
                NewApiService.getInstance().collectDeviceFunctionClickEvent(CollectDeviceFuncRequestBean(deviceName, type))
            }
        }
    }

    /**
     * 活动点击请求
     * @param source      页面来源：1首页banner曝光，2首页banner点击，3首页banner详情浏览，4设备页banner曝光5设备页banner点击，6设备页banner详情浏览，7推荐商品点击，8推荐商品详情浏览9更多商品点击
     * @param column      页面顺序号：(1,2,3表示从左顺次1、2、3；4，5表示从右顺次1、2)
     * @param marketingId 活动id
     * @param alias       别名
     * @param type        点击类型：1点击，2曝光
     * @param dwellTime   浏览时间(秒数)
     */
    fun reportMarketingActivitiesClickEvent(source: Int, column: Int? = null, marketingId: String? = null, alias: String? = null, type: Int, dwellTime: Int? = null) {
        // This follows the same pattern: omitted optional fields are sent as null, and only source
        // and type are required.
        MainScope().launch(Dispatchers.IO) {
            runCatching {
                NewApiService.getInstance().collectMarketingActivitiesClickEvent(
                    CollectMarketingActivitiesRequestBean(
                        source,
                        column,
                        marketingId,
                        alias,
                        type,
                        dwellTime
                    )
                )
            }
        }

    }
}
