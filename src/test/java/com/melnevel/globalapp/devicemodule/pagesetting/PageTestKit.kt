package com.melnevel.globalapp.devicemodule.pagesetting

import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer

/** The data pages the bike computer holds: each page's index with its field values, in page order. */
internal fun BikeComputer.pagesOnDevice() =
    settings[Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE].orEmpty().filter { it.number == 5 }
        .map { Config.page_msg.parseFrom(it.bytes) }.sortedBy { it.pageIndex }.map { it.pageIndex to it.dataList }

/** The row at [position] of a list laid out on a phone-sized screen. */
internal fun RecyclerView.itemAt(position: Int) = run {
    measure(0, 0)
    layout(0, 0, 1080, 1500)
    findViewHolderForAdapterPosition(position)!!.itemView
}
