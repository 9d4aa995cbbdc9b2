/*
 * Makes each grid cell span its data field's spanSize, or 2 when that is null.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.recyclerview.widget.GridLayoutManager

import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean

class InitRecyclerViewSpanSizeLookup(private val pageBean:GeneralPageBean): GridLayoutManager.SpanSizeLookup(){
    override fun getSpanSize(position: Int): Int {
        return pageBean.dataFieldList[position].spanSize?: 2
    }
}
