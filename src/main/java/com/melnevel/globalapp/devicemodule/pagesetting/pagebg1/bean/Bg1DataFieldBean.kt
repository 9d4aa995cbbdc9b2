package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean

import java.io.Serializable

/**
 * 描述：数据域对象
 *
 */
data class Bg1DataFieldBean(
    /**
     *作用：存储value的值
     */
    var value: Int,
    /**
     *作用：界面上最终显示的值
     */
    var displayedDefaultValue: String,
    /**
     *作用:界面上显示的时候，是否处理选择状态用
     */
    var isEditStatus: Boolean? = null,
    /**
     *作用：权重
     */
    var heightWeight: Int? = null,
    /**
     *作用：占几格
     */
    var spanSize: Int? = null,
    /**
     *作用：界面上显示的时候，标记是否显示折线图
     */
    var isShowGraph: Boolean? = null,
    /**
     *作用：当前标记的图片ID
     */
    var imageResId: Int? = null,
    /**
     *作用：当前标记的数据域名称ID
     */
    var dataFieldResId: Int? = null
):Serializable
