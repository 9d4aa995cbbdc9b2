package com.melnevel.globalapp.core

// 會員等級
data class UserLevelInfoResponse(

    val level:Int = 1, //等級
    val weekGrowthValue:Int = 0,//週增長值
    val growthValue:Int = 0,//當前積分
    val levelGrowthValue:Int = 1,//目前等級起始積分
    val surplusGrowthValue:Int = 0, //距離下一等級
    val nextLevel:Int = 2, //下一等級
)
