package com.melnevel.globalapp.core

import java.io.Serializable

/** One page of the segments a ride passed, in the reply envelope. */
class ActivitySegmentDialogListResponse(
    val code: Int = 0,
    val message: String? = null,
    val data: Page = Page()
) : Serializable {
    class Page(
        val total: Int = 0,
        val items: List<SegmentDialogBeanItem> = emptyList()
    ) : Serializable
}
