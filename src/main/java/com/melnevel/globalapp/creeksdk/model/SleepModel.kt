package com.melnevel.globalapp.creeksdk.model

/**
 * desc: 睡眠基本数据
 */
data class SleepModel(
    /**
     * id
     */
    var id: Int?,

    /**
     * 用户ID
     */
    var userID: Int?,

    /**
     * 醒来日期 日期格式：yyyy-MM-dd
     */
    var get_up_date: String?,

    /**
     * 入睡时间 UTC基础时间：yyyy-MM-dd HH:mm:ss
     */
    var fall_asleep_time: String?,

    /**
     * 醒来时间 UTC基础时间：yyyy-MM-dd HH:mm:ss
     */
    var get_up_time: String?,

    /**
     * 总睡眠时长 单位：分
     */
    var total_sleep_time_mins: Int?,

    /**
     * 清醒时间 单位：分
     */
    var wake_mins: Int?,

    /**
     * 浅睡时间 单位：分
     */
    var light_sleep_mins: Int?,

    /**
     * 深睡时间 单位：分
     */
    var deep_sleep_mins: Int?,

    /**
     * 快速眼动时间 单位：分
     */
    var rem_mins: Int?,

    /**
     * 清醒次数
     */
    var wake_count: Int?,

    /**
     * 浅睡次数
     */
    var light_sleep_count: Int?,

    /**
     * 深睡次数
     */
    var deep_sleep_count: Int?,

    /**
     * 快速眼动次数
     */
    var rem_count: Int?,

    /**
     * 睡眠得分
     */
    var sleep_score: Int?,

    /**
     * 上传状态，只供手机端匹配数据上传标记，非API数据，不需解析
     */
    var uploadStatus: Int?,

    /**
     * 睡眠详细数据
     */
    var datas: List<SleepDataModel>?


)
