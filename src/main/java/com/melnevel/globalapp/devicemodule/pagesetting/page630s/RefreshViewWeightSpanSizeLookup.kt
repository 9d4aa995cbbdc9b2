/*
 * Gives each grid position the spanSize of the data field at that index, or 2 when the field has
 * no span.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.recyclerview.widget.GridLayoutManager

import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean

class RefreshViewWeightSpanSizeLookup(private val pageBean: GeneralPageBean) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return pageBean.dataFieldList[position].spanSize ?: 2
    }
}
