/*
 * Shows the monthly cycling leaderboard: a two-tab pager whose tabs are titled global and
 * national, and a header with the month's average distance, duration and speed. Page changes write
 * the tab index into the view model's selectedTab. The ranking requests in onCreate and onFetch
 * read that index together with the current year and month. Tapping a ranking item opens that
 * member's personal center.
 */
package com.melnevel.globalapp.more.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.core.MonthRankingItem
import com.melnevel.globalapp.databinding.RankActivityBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

class RankActivity : UIBaseActivity<RankActivityViewModel>(), RankModuleListener {

    companion object {
        /**
         * Starts the screen with no extras; it always opens on the first tab.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, RankActivity::class.java))
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        RankActivityBinding.inflate(layoutInflater)
    }

    /**
     * The viewModels() delegate scopes the view model to this activity, so selectedTab survives
     * configuration changes.
     */
    override fun initViewModel(): RankActivityViewModel {
        val viewModel: RankActivityViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.include.llBack.setOnClickListener { onBackPressed() }
        binding.include.tvTitle.text = getString(R.string.month_cycling_rank)
        binding.include.ivRightImg.setImageResource(R.mipmap.ic_tips_black)
        binding.include.rlFunction.visibility = View.VISIBLE
        binding.include.rlFunction.setOnClickListener {
            showPromptDialog(content = getString(R.string.leaderboard_rule))
        }
        // Titles are in pager order, so tabList[pos] labels page pos: 0 is global, 1 is national.
        val tabList = intArrayOf(R.string.global, R.string.national)
            .map { getString(it) }.toTypedArray()
        binding.viewPager.adapter = RankFragmentAdapter(this)
        TabLayoutMediator(binding.tab.tabLayout, binding.viewPager) { tab, pos ->
            tab.customView = getTabView(tabList[pos])
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position here is the leftmost visible page, so during a swipe from page 0 to 1
                // this keeps writing 0 until the pager settles on 1.
                viewModel.selectedTab.value = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectedTab.value = position
                // Shows the indicator only on the selected tab; with position 1, tab 0's indicator
                // is hidden and tab 1's is shown. Tabs without a custom view are skipped by the
                // safe calls.
                repeat(tabList.size) {
                    val indicator =
                        binding.tab.tabLayout.getTabAt(it)?.customView?.findViewById<View>(R.id.indicator)
                    indicator?.isVisible = it == position
                }
            }
        })
        // Jumps to the first page without animation.
        binding.viewPager.setCurrentItem(0, false)
        // Unit labels are looked up by the current length unit type, so they match the converted
        // values set below.
        binding.tvMonthAvgRideDistanceUnit.text = unitMap[mUnitTypeLength]
        binding.tvMonthAvgSpdUnit.text = speedUnitMap[mUnitTypeLength]

        // selectedTab must hold a value here, or the !! throws.
        viewModel.getMonthRideRanking(
            DateUtils.getYear(),
            DateUtils.getMonth(),
            viewModel.selectedTab.value!!
        ).observe(
            this
        ) {
            // A null result leaves the header fields unchanged.
            if (it != null) {
                binding.tvMonthAvgRideDistance.typeface =
                    FontUtil.getTypeface(this, "DIN-Medium.otf")
                binding.tvMonthAvgRideDistance.text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.monthAvgDistance, mUnitTypeLength
                    )
                binding.tvMonthAvgRideDuration.typeface =
                    FontUtil.getTypeface(this, "DIN-Medium.otf")
                // monthAvgMin is passed to secondToTime as is.
                binding.tvMonthAvgRideDuration.text = DigitalDisplayUtil.secondToTime(it.monthAvgMin)
                binding.tvMonthAvgSpd.typeface = FontUtil.getTypeface(this, "DIN-Medium.otf")
                // m/s to km/h
                binding.tvMonthAvgSpd.text =
                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                        it.monthAvgSpeed * 3.6F, mUnitTypeLength
                    )
            }
        }
    }

    override fun onFetch() {
        // Reloads the ranking with the current year, month and selected tab, then fills the same
        // three header fields as onCreate.
        viewModel.getMonthRideRanking(
            DateUtils.getYear(),
            DateUtils.getMonth(),
            viewModel.selectedTab.value!!
        ).observe(
            this
        ) {
            if (it != null) {
                binding.tvMonthAvgRideDistance.typeface =
                    FontUtil.getTypeface(this, "DIN-Medium.otf")
                binding.tvMonthAvgRideDistance.text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.monthAvgDistance, mUnitTypeLength
                    )
                binding.tvMonthAvgRideDuration.typeface =
                    FontUtil.getTypeface(this, "DIN-Medium.otf")
                binding.tvMonthAvgRideDuration.text = DigitalDisplayUtil.secondToTime(it.monthAvgMin)
                binding.tvMonthAvgSpd.typeface = FontUtil.getTypeface(this, "DIN-Medium.otf")
                // The speed arrives in m/s and is scaled by 3.6 to km/h before unit conversion;
                // for example 5 m/s becomes 18 km/h.
                binding.tvMonthAvgSpd.text =
                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                        it.monthAvgSpeed * 3.6F, mUnitTypeLength
                    )
            }

        }
    }

    override fun onItemClicked(position: Int, item: MonthRankingItem, selfMemberId: Int) {
        // Only the tapped item's memberId is used to open that member's personal center.
        PersonalCenterActivity.jump(this, item.memberId)
    }


}
