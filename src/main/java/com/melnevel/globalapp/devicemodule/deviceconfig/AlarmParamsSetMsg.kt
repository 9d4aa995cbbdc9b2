/*
 * Holds one reminder setting: a Config alarm type, its max and min values, and a status.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

data class AlarmParamsSetMsg(
    var alarmType: Config.ALARM_TYPE,//提醒类型
    var maxValue: Int,//最大值
    var minValue: Int, //最小值
    var status: Int,//状态
)
