/*
 * Shows three tabbed pages in a ViewPager2, giving each tab a custom view whose indicator is as
 * wide as its title. Each page change records an analytics event, writes the position to a view
 * model scoped to the activity, and shows only the selected tab's indicator. Page 1 is opened
 * directly when the creation argument asks for it or when a SegmentCreateDataEvent arrives on the
 * RxBus. That subscription is opened in onCreateView and disposed in onDestroyView.
 */
package com.melnevel.globalapp.segment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentSegmentBinding
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentFragmentPagerAdapter
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SegmentFragment : Fragment() {

    lateinit var binding: FragmentSegmentBinding
    private var isJumpToMinePage = false
    private var rxBusDisposable: Disposable? = null

    /**
     * Scoped to the activity, so other fragments in the same activity see the same currentTab
     * value.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SegmentListViewModel::class.java)
    }

    /**
     * The cast below needs the indicator's parent in custom_tab_layout to be a RelativeLayout, or
     * it throws ClassCastException.
     */
    private fun getTabView(text: String): View {
        val tabView = LayoutInflater.from(requireContext())
            .inflate(R.layout.custom_tab_layout, null)
        val tvContent = tabView.findViewById<TextView>(R.id.tvContent)
        val indicator = tabView.findViewById<View>(R.id.indicator)
        tvContent.text = text

        // The view is not laid out yet, so measuredWidth would be 0. Measuring with UNSPECIFIED
        // gives the text's natural width, which the indicator then copies.
        tvContent.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val contentWidth = tvContent.measuredWidth

        val indicatorParams = indicator.layoutParams as RelativeLayout.LayoutParams
        indicatorParams.width = contentWidth
        indicator.layoutParams = indicatorParams
        return tabView
    }

    // 注册RxBus事件
    private fun registerExBusEvent() {
        // If getDefault() returns null, the safe-call chain leaves rxBusDisposable null and no
        // event is ever handled.
        rxBusDisposable = RxBus.getDefault()?.toObservable(SegmentCreateDataEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe{
                selectTab(1)
            }
    }

    private fun selectTab(index: Int) {
        binding.run {
            // Passing false switches pages at once, without the smooth-scroll animation.
            viewPager.setCurrentItem(index, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSegmentBinding.inflate(inflater, container, false)

        // Registered after binding is assigned, so an event that arrives later can use it.
        registerExBusEvent()

        arguments?.let {
            isJumpToMinePage = it.getBoolean(IS_JUMP_TO_MINE_PAGE, false)
        }

        val tabList =
            arrayOf(getString(R.string.recommend), getString(R.string.mine), getString(R.string.collected))

        binding.run {
            viewPager.adapter = SegmentFragmentPagerAdapter(requireActivity())
            // The adapter must be set before attach(), because TabLayoutMediator throws if the
            // ViewPager2 has no adapter.
            TabLayoutMediator(tab.tabLayout, viewPager) { tab, pos ->
                tab.customView = getTabView(tabList[pos])
            }.attach()

            // Registered before the jump at the end of this method, so the jump to page 1 also
            // runs this callback.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LogUtils.d("OnPageChangeCallback-> position = $position")
                    // 添加列表数据收集分析
                    SegmentAddEvent.instance.addEvent(if (position == 0) 13 else if (position == 1) 14 else 15)

                    // 修改当前的导航标识
                    viewModel.currentTab.value = position

                    // 只显示当前选中标签的指示器
                    for (i in 0..tabList.size) {
                        tab.tabLayout.getTabAt(i)?.customView?.findViewById<View>(R.id.indicator)?.apply {
                            visibility = if (i == position) View.VISIBLE else View.GONE
                        }
                    }
                }
            })
        }

        // Page 1 is the tab titled with R.string.mine.
        if (isJumpToMinePage) {
            selectTab(1)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Disposed before super so no event can reach the binding of a destroyed view. Setting it
        // to null drops the old subscription.
        rxBusDisposable?.dispose()
        rxBusDisposable = null
        super.onDestroyView()
    }

    companion object {
        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"

        /**
         * With the default false, the fragment opens on page 0.
         */
        fun newInstance(isJumpToMinePage: Boolean = false): SegmentFragment {
            val segmentFragment = SegmentFragment()
            Bundle().apply {
                putBoolean(IS_JUMP_TO_MINE_PAGE, isJumpToMinePage)
                segmentFragment.arguments = this
            }
            return segmentFragment
        }
    }
}
