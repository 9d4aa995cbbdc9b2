package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * ClassName: com.melnevel.globalapp.devicemodule.pagesetting.beans
 * @desc:   图表页面
 */
data class ChartPageConfig(
    val pageName :String,
    val chartImgResId : Int,
)
