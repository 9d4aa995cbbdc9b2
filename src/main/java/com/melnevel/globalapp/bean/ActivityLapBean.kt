package com.melnevel.globalapp.bean

/**
 * Per-lap metrics. Null means a value is absent, as distinct from a zero reading; avgSpeed,
 * differ, distance and times default to 0 and lap to "".
 */
class ActivityLapBean {
    var avgAlt: Double? = null//平均高度
    var avgCad: Int? = null //平均踏频
    var avgHr: Int? = null //平均心率
    var avgNegGrade: Double? = null //平均下坡坡度(%)
    var avgNegVerticalSpeed: Double? = null //平均下坡速度(m/h)
    var avgPace: Int? = null //平均配速(s/km)
    var avgPosGrade: Double? = null //平均上坡坡度(%)
    var avgPosVerticalSpeed: Double? = null //平均上坡速度(m/h)
    var avgPower: Int? = null //平均功率(w)
    var avgSpeed = 0.0 //平均速度(km/h)
    var avgTemperature: Int? = null //平均温度(℃)
    /**
     * As an Int this holds at most 2,147,483,647 ms, about 24.8 days.
     */
    var differ = 0 //耗时(ms)
    var distance = 0 //距离(m)
    var leftBalance: Int? = null //左手平衡度
    var maxAlt: Double? = null //最大高度
    var maxCad: Int? = null //最大踏频
    var maxHr: Int? = null //最大心率
    var maxNegGrade: Double? = null //最大下坡坡度(%)
    var maxNegVerticalSpeed: Double? = null //最大下坡速度(m/h)
    var maxPosGrade: Double? = null//最大上坡坡度(%)
    var maxPosVerticalSpeed: Double? = null //最大上坡速度(m/h)
    var maxPower: Int? = null //最大功率(w)
    var maxSpeed: Double? = null //最大速度(km/h)
    var maxTemperature: Int? = null //最大温度(℃)
    var normalizedPower: Double? = null //标准功率
    var rightBalance: Int? = null //右手平衡度
    var times = 0 //创建时间(ms)
    var totalAscent: Int? = null //爬升高度(m)
    var totalCalories: Int? = null //卡路里
    var totalDescent: Int? = null //下降高度(m)
    var lap = "" //圈
}
