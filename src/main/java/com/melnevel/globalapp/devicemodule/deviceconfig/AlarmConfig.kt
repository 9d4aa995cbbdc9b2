package com.melnevel.globalapp.devicemodule.deviceconfig

//Ble提醒设置
data class AlarmConfig(
    var alarmParamSetMsgList:MutableList<AlarmParamsSetMsg>,//设置提醒消息
    var alarmIntervalTime: Int? =null//提醒间隔
)
