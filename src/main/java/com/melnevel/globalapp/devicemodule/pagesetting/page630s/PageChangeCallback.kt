/*
 * Keeps a ViewPager2 looping over pages whose adapter adds one extra item at each end. Once
 * scrolling settles on an end item, it jumps without animation to the matching real page. Each
 * selected real page is reported to the activity's current position, guide indicator and add
 * button.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.viewpager2.widget.ViewPager2

import com.melnevel.globalapp.common.LogUtils

class PageChangeCallback(private val activity: PageSettingFor630sActivity, private val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            //为什么要切换？ 因为要系向中间位置切换实现无限循环
            val adapter = activity.pageFragmentAdapter
            var itemCount = adapter.itemCount
            val currentItem = pager.currentItem
            if (currentItem == 0) {
                // With 5 items (real pages 1 to 3), settling on 0 jumps to 3, the last real page,
                // and settling on 4 jumps to 1.
                itemCount -= 2
                pager.setCurrentItem(itemCount, false)
            } else if (currentItem == itemCount - 1) {
                pager.setCurrentItem(1, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val adapter = activity.pageFragmentAdapter
        val itemCount = adapter.itemCount
        if (position == 0 || position == itemCount - 1) {
            //第一个轮播和最后一个轮播无需处理
        } else {
            LogUtils.d("页面viewPager-> onPageSelected = $position")
            //应该比实际Fragment位置+1
            activity.currentPosition = position
            activity.pageGuideAdapter.refresh(position - 1)
            activity.refreshAddBtnStatus(position)
        }
    }
}
