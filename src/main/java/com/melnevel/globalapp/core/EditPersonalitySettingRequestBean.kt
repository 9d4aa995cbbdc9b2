package com.melnevel.globalapp.core

/**
 * 功    能：个性设置（请求）
 */
data class EditPersonalitySettingRequestBean(
    /**
     * 1/0  轨迹在地图上显示
     */
    val map: Int,
    /**
     * 1/0  消息提醒开关
     */
    val notice: Int,
    /**
     * 1/0  同步轨迹
     */
    val track: Int,
    /**
     * 1/0  邮箱提醒
     */
    val email: Int,
    /**
     * 1/0     好友消息提醒
     */
    val friend: Int,
    /**
     * 1/0  程序关闭上传
     */
    val upload: Int,
    /**
     * 1/0 同步轨迹方式
     */
    val wifi: Int
)
