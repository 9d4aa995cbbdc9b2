/*
 * Hosts three route-book pages (recommended, mine, collected) in a ViewPager2 with custom tab
 * headers, and switches to the mine page when asked. Arguments from newInstance are read in
 * onCreateView, then used to build the pager adapter and pick the starting tab. Page changes are
 * written to an activity-scoped RoadBookAndSegmentViewModel, which other screens share. Requests
 * to show the mine page come from an RxBus RefreshMyRoadListEvent or from the ViewModel's
 * isJumpToMyRoutePage flag.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 顶部Tab+viewpager
 */
class RoadBookFragment : Fragment() {

    /**
     * These keys must match the literal strings written in newInstance, or the flags read back as
     * false.
     */
    private val IS_JUMP_TO_MINE_PAGE: String = "IS_JUMP_TO_MINE_PAGE"
    private val IS_FORM_SPORTS_DETAILS: String = "is_form_sports_details"

    lateinit var binding: FragmentRoadBookBinding
    private var isJumpToMinePage = false                                        //是否跳转到 我的
    private var refreshListSubscription: Disposable? = null
    /**
     * Scoped to the activity, so every fragment in it sees the same currentTab and jump flags. It
     * needs an attached fragment on first access.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]
    }
    private var isFormSportsDetails = false

    companion object {
        /**
         * Both flags default to false, which gives the recommended tab first and a normal pager
         * adapter.
         */
        fun newInstance(
            isJumpToMinePage: Boolean = false,
            isFormSportsDetails: Boolean = false
        ) = RoadBookFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_JUMP_TO_MINE_PAGE", isJumpToMinePage)
                putBoolean("is_form_sports_details", isFormSportsDetails)
            }
        }
    }

    //设置TabView
    private fun getTabView(title: String): View {

        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.custom_tab_layout, null)

        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val indicator: View = view.findViewById(R.id.indicator)

        //1、设置新的标题
        tvContent.text = title

        //2、计算文本宽度
        tvContent.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // UNSPECIFIED specs give the text's natural width with no parent limit, so the indicator
        // spans exactly the title.
        val textWidth = tvContent.measuredWidth

        //3、动态修改指示器宽度
        val layoutParams = indicator.layoutParams as RelativeLayout.LayoutParams
        // The cast above requires the indicator's parent in custom_tab_layout to be a
        // RelativeLayout.
        layoutParams.width = textWidth
        indicator.layoutParams = layoutParams

        return view
    }

    //注册RxBus
    private fun registerRxBus() {
        // Drops any earlier subscription first, so a recreated view does not stack a second
        // listener.
        RxSubscriptions.remove(refreshListSubscription)
        refreshListSubscription = RxBus.default.toObservable(RefreshMyRoadListEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                // Only LoadData acts; every other operate value is ignored.
                when (it.operate) {
                    RefreshMyRoadListEvent.Companion.Operate.LoadData -> {
                        // Index 1 is the mine tab, following the tabList order.
                        selectTab(1)
                    }

                    else -> {}
                }
            }
        RxSubscriptions.add(refreshListSubscription)
    }

    private fun selectTab(index: Int) {
        // Passing false jumps straight to the page without scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRoadBookBinding.inflate(inflater, container, false)

        arguments?.apply {
            // Missing arguments leave both flags false.
            isJumpToMinePage = getBoolean(IS_JUMP_TO_MINE_PAGE, false)
            isFormSportsDetails = getBoolean(IS_FORM_SPORTS_DETAILS, false)
        }

        // Runs on every view creation; the subscription is removed only in onDestroy.
        registerRxBus()

        val tabList = arrayOf(
            getString(R.string.recommend),
            getString(R.string.mine),
            getString(R.string.collected),
        )

        //关联ViewPager
        binding.viewPager.adapter =
            RoadBookFragmentPagerAdapter(requireActivity(), isFormSportsDetails)
        // Each tab's custom view takes its title from tabList by position.
        TabLayoutMediator(
            binding.tab.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.customView = getTabView(tabList[position])
        }.attach()

        //设置监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Publishes the selected page index to the shared ViewModel.
                viewModel.currentTab.value = position

                //循环切换指示器，只显示选中页签的指示器
                for (index in 0..tabList.size) {
                    // Positions that have no tab return null, and the safe calls skip them.
                    val tabView = binding.tab.tabLayout.getTabAt(index)
                    tabView?.customView?.findViewById<View>(R.id.indicator)?.visibility =
                        if (index == position) View.VISIBLE else View.GONE
                }
            }
        })

        //如果是 从我的Tab跳转过来的话默认选中他
        if (isJumpToMinePage) {
            // Runs after the adapter is set, so page 1 exists.
            selectTab(1)
        }

        //需要跳转到我的路书页时 选中tab
        viewModel.isJumpToMyRoutePage.observe(viewLifecycleOwner, Observer {
            LogUtils.e("isJumpToMyRoutePage = $it")

            // Only a true value continues; null and false are ignored. A true value selects the
            // mine page if needed and then posts isRefreshingMyRoute = true.
            if (it == null) return@Observer

            if (!it)
                return@Observer

            //当前不在MyRoad页签时 才选中跳转到MyRoad页签
            if (binding.viewPager.currentItem != 1) {
                selectTab(1)
            }
            //观察跳转到我的路书页, 标记需要刷新我的路线
            viewModel.isRefreshingMyRoute.postValue(true)
        })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released when the fragment is destroyed, not when its view is, so it outlives view
        // recreation until then.
        RxSubscriptions.remove(refreshListSubscription)
    }
}
