package com.melnevel.globalapp.segment

/** A segment saved (its id), or refused because these segments already cover its stretch. */
data class SegmentCreateResponseBean(
    val isSucceed: Boolean,
    val id: String,
    val repetitionSegments: List<RepetitionSegmentBean> = emptyList()
)
