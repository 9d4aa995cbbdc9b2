package com.melnevel.globalapp.segment

/** 排行榜顶部返回按钮 click action 的 Wrapper 类。 */
internal class SegmentRankBackClick(private val onBackPressed: () -> Unit) : () -> Unit {
    /**
     * Calls onBackPressed on every invocation and adds nothing else.
     */
    override fun invoke() = onBackPressed()
}
