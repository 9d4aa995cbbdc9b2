/*
 * Tells a GridLayoutManager how many spans each data-field item takes, reading spanSize from the
 * list entry at the same position. A null spanSize falls back to 2, and every lookup is logged.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.recyclerview.widget.GridLayoutManager

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean

class SpanSizeLookupForDataFields(
    private val dataList: List<CommonDataFieldBean>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        LogUtils.d("position = $position ,getSpanSize = ${dataList[position].spanSize}")
        return dataList[position].spanSize ?: 2
    }

}
