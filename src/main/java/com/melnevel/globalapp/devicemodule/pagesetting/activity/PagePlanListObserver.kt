/*
 * Rebuilds the page-setting pager whenever the plan list changes. The selected plan's visible
 * pages become data-setting or chart fragments. The list is padded with a copy of the last page at
 * the front and the first page at the end, so swiping wraps around. A pager callback jumps
 * silently from a padding slot to its real twin and reports real positions to the activity and
 * guide dots. Afterwards, one-shot activity flags for the first request and an undone edit are
 * cleared.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PixelLcdChartPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PixelLcdPageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * Registered as the plan list observer; it writes the pager adapter, the guide adapter and the
 * activity's flags back into the activity.
 */
class PagePlanListObserver(
    private val binding: ActivityGenericPageSettingBinding,
    private val activity: GenericPageSettingActivity
) : (List<PagePlanInfo>?) -> Unit {
    override fun invoke(pagePlanInfoList: List<PagePlanInfo>?) {
        pagePlanInfoList?.let {
            val fragmentList = mutableListOf<Fragment>()
            // Only the first selected plan is used; with none selected, currentPageList is null
            // and nothing is rebuilt.
            val currentPlanInfo = it.firstOrNull { info -> info.isSelected }
            val currentPageList = currentPlanInfo?.pageList
            // A page is visible if switched on or its type is always displayed for this device.
            // Data pages get the data setting fragment, all others the chart fragment.
            currentPageList?.forEach { bean ->
                if (bean.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(
                        activity.viewModel.deviceName
                    ).contains(bean.pageType)
                )
                    fragmentList.add(
                        if (bean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                            PixelLcdPageDataSettingFragment.newInstance(bean.pageIndex)
                        else  PixelLcdChartPageFragment.newInstance(bean.pageIndex)
                    )
            }
            // Uses the same visibility test as above, so firstOpenPage is null exactly when
            // fragmentList is empty, and then nothing is touched.
            val firstOpenPage = currentPageList?.firstOrNull {
                it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(activity.viewModel.deviceName)
                    .contains(it.pageType)
            }
            // A fresh fragment instance is built for the padding slot rather than reusing the one
            // already in fragmentList.
            val firstPage = firstOpenPage?.let { bean ->
                if (bean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                    PixelLcdPageDataSettingFragment.newInstance(bean.pageIndex)
                else  PixelLcdChartPageFragment.newInstance(bean.pageIndex)
            }
            firstPage?.let { first ->
                LogUtils.d("页面配置-> firstPage = $first")
                // Searched only when a first visible page exists, so it is never null here; with
                // one visible page it is the same bean.
                val lastOpenPage = currentPageList?.lastOrNull {
                    it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(activity.viewModel.deviceName)
                        .contains(it.pageType)
                }
                val lastPage = lastOpenPage?.let { bean ->
                    if (bean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                        PixelLcdPageDataSettingFragment.newInstance(bean.pageIndex)
                    else PixelLcdChartPageFragment.newInstance(bean.pageIndex)
                }
                lastPage?.let { last ->
                    LogUtils.d("页面配置-> lastPage = $last")
                    // Extra copies of the last and first page at both ends make the pager loop
                    fragmentList.add(0, last)
                    fragmentList.add(first)
                    binding.viewPager.apply {
                        activity.pageFragmentAdapter =
                            PageFragmentAdapter(activity as FragmentActivity, fragmentList)
                        adapter = activity.pageFragmentAdapter
                        // The position must be set before the guide adapter below is built,
                        // because that adapter takes currentPagePosition minus one as its selected
                        // dot.
                        activity.setCurrentPagePositionToFirstPage()
                        setCurrentItem(activity.currentPagePosition, false)
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrollStateChanged(state: Int) {
                                super.onPageScrollStateChanged(state)
                                // Wrapping waits for idle so the jump happens after the swipe
                                // settles. With pages A, B and C the items are [C, A, B, C, A] and
                                // itemCount is 5. Resting on 0 jumps to 3, the real C; resting on
                                // 4 jumps to 1, the real A.
                                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                    val itemCount = activity.pageFragmentAdapter!!.itemCount
                                    val currentItem = binding.viewPager.currentItem
                                    if (currentItem == 0) {
                                        setCurrentItem(itemCount - 2, false)
                                    } else if (currentItem == itemCount - 1) {
                                        setCurrentItem(1, false)
                                    }
                                }
                            }

                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                LogUtils.d("onPageSelected = $position")
                                val itemCount = activity.pageFragmentAdapter!!.itemCount
                                // Padding slots are ignored here, since the jump that follows
                                // selects the real item. Position p maps to guide index p - 1, so
                                // item 1 is dot 0.
                                if (position != 0 && position != itemCount - 1) {
                                    LogUtils.d("onPageSelected-> = $position")
                                    activity.currentPagePosition = position
                                    activity.pageGuideAdapter.refresh(position - 1)
                                    // The header and add button depend on the current page only
                                    // while editing.
                                    if (activity.viewModel.isEditStatus.value == true) {
                                        activity.refreshHeadStyle()
                                        activity.refreshAddBtnStatus()
                                    }
                                }
                            }
                        })
                    }
                    // The dot count is the real page count: the list size minus the two padding
                    // fragments.
                    activity.binding.rvGuide.let { rv ->
                        activity.pageGuideAdapter =
                            PageGuideAdapter(
                                fragmentList.size - 2,
                                activity.currentPagePosition - 1,
                                activity as OnPageSettingModuleListener
                            )
                        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                        rv.adapter = activity.pageGuideAdapter
                    }
                    // Only the first rebuild after opening forces non-edit mode.
                    if (activity.isFirstRequest) {
                        activity.refreshEditStatus(false)
                        activity.isFirstRequest = false
                    }
                    // After an undo, the rebuilt list leaves edit mode and resets the operation,
                    // then the flag is cleared so later updates keep their state.
                    if (activity.isUndoEdit) {
                        LogUtils.e("isUndoEdit")
                        activity.refreshEditStatus(false)
                        activity.viewModel.isEditStatus.postValue(false)
                        activity.currentOperation = Operation.Idle
                        activity.isUndoEdit = false
                    }
                }
            }
        }
    }
}
