/*
 * Picture-page version of the data grid: a null list becomes empty, dataListWeight stands in for
 * totalRows, and the delete icon never shows.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1DataFieldBean

/**
 * BG1 图片页下方的数据字段：高度按数据区的行数 dataListWeight 分配，不可删除
 */
class Bg1PictureDataPageAdapter(list: MutableList<Bg1DataFieldBean>?, dataListWeight: Int) :
    Bg1DataPageAdapter(list ?: mutableListOf(), dataListWeight) {

    override val deletable = false
}
