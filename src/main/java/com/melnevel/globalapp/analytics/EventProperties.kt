/*
 * Holds optional properties for an analytics event and turns them into a map or JSON text with
 * fixed snake_case keys. A caller sets only the fields an event needs, since every field defaults
 * to null. toJson builds on toMap, so the key names and their order are defined in one place. The
 * object has no mutable state, and the two methods can be called in any order.
 */
package com.melnevel.globalapp.analytics

import com.google.gson.Gson

/**
 * 事件属性
 */
data class EventProperties(
    // 持续时间
    val duration: Int? = null,
    // 页面来源
    val pageSource: String? = null,
    // 开启广告ID
    val launchAdvertisementId: String? = null,
    // Banner广告ID
    val bannerAdvertisementId: String? = null,
    // 运动记录ID
    val sportsRecordId: Long? = null,
    // 设备名称
    val deviceName: String? = null,
    // 车队ID
    val clubId: Int? = null,
    // 路书ID
    val roadBookId: Int? = null,
    // 赛段ID
    val stageId: String? = null,
    // 训练课程ID
    val trainingCourseId: String? = null,
    // 训练计划ID
    val trainingPlanId: String? = null,
    // 扫描对象类型
    val scanObjectType: String? = null,
    // 设备状态
    val deviceState: String? = null,
    // 训练计划类型
    val trainingPlanType: String? = null,
    // 车队来源
    val fleetPosition: String? = null,
    // 车队创建来源
    val clubCreatePosition: String? = null,
    // 功能设置来源
    val functionSettingPosition: String? = null,
    // 功能设置类型
    val functionSettingType: String? = null,
    // 第三方登录类型
    val thirdPartyLoginsType: String? = null,
    // 功能设置更多功能类型
    val functionSettingMoreType: String? = null,
    // 扫描来源
    val scanPosition: String? = null,
    // 返回事件
    val returnResult: String? = null,
    // 赛事ID
    val competitionId: String? = null,
    // 触发方式
    val evokeType: String? = null,
    // 分销渠道
    val distributionChannels: Int? = null,
    // 分享成员ID
    val shareMemberId: Int? = null,
    // 上报环境
    val reportEnvironment: Int? = null,
    // 浏览设备
    val browserDevice: Int? = null,
    // banner位置
    val bannerPosition: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
) {
    /**
     * 转换为 JSON 字符串
     */
    fun toJson(): String {
        // A new Gson instance is made on each call, so calls share no serializer state.
        val gson = Gson()
        // Serializing the map instead of the object means the JSON keys come from toMap and not
        // from the Kotlin property names. With Gson's default settings, null entries are dropped.
        // For example, EventProperties(duration = 30, clubId = 5).toJson() gives
        // {"duration":30,"club_id":5}.
        return gson.toJson(this.toMap())
    }

    /**
     * 转换为 Map
     */
    fun toMap(): Map<String, Any?> {
        // mapOf keeps insertion order, so the keys come out in the order listed here. Keys are
        // written exactly as spelled, including case: competitionId goes out as "competition_ID"
        // and pageSource as "page_sourse". Null values stay in this map as entries.
        return mapOf(
            "duration" to duration,
            "page_sourse" to pageSource,
            "launch_advertisement_id" to launchAdvertisementId,
            "banner_advertisement_id" to bannerAdvertisementId,
            "sports_record_id" to sportsRecordId,
            "device_name" to deviceName,
            "club_id" to clubId,
            "road_book_id" to roadBookId,
            "stage_id" to stageId,
            "training_course_id" to trainingCourseId,
            "training_plan_id" to trainingPlanId,
            "scan_object_type" to scanObjectType,
            "device_state" to deviceState,
            "training_plan_type" to trainingPlanType,
            "fleet_position" to fleetPosition,
            "club_create_position" to clubCreatePosition,
            "function_setting_position" to functionSettingPosition,
            "function_setting_type" to functionSettingType,
            "third_party_logins_type" to thirdPartyLoginsType,
            "function_setting_more_type" to functionSettingMoreType,
            "scan_position" to scanPosition,
            "return_result" to returnResult,
            "competition_ID" to competitionId,
            "evoke_type" to evokeType,
            "distribution_channels" to distributionChannels,
            "share_member_id" to shareMemberId,
            "report_environment" to reportEnvironment,
            "browser_device" to browserDevice,
            "banner_position" to bannerPosition,
            "start_time" to startTime,
            "end_time" to endTime,
        )
    }
}
