/*
 * Reacts to taps on a title, but only when the tapped index lies within startIndex..endIndex, both
 * ends included. For type 14 it opens segment detail from expandInfo's segmentId. For other types
 * it builds a personal-center intent and starts it through the activity's launcher.
 */
package com.melnevel.globalapp.notice.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity

internal class TitleClickHandler(
    private val startIndex: Int,
    private val endIndex: Int,
    private val activity: GenericNoticeActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        //如果点击到了处理的区域
        if (index in startIndex..endIndex) {
            LogUtils.d(" title 被点击了 ====== $index")
            //类型 14 的标题跳转到分段详情页
            if (activity.messageInfo.type == 14) {
                activity.viewModel.expandInfo?.segmentId?.also {
                    SegmentDetailActivity.jump(activity, it)
                }

            } else {
                //其他类型的标题跳转到用户详情页
                PersonalCenterActivity.getIntent(
                    activity,
                    activity.viewModel.data?.memberId ?: 0
                )?.also {
                    activity.myActivityLauncher.launch(it)
                }
            }

        }
    }
}
