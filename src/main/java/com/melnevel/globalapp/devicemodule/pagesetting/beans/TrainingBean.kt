package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * Description:训练中的页面
 */
data class TrainingBean(

    //页面数据项
    var dataFieldList: List<CommonDataFieldBean>
)
