/*
 * Shows recommended page plans in a horizontal list and, below it, the pages of the selected plan
 * in a ViewPager2 with a row of guide indicators. The plan list comes from the activity-scoped
 * BSC100PageSettingViewModel, so other fragments of the same activity see the same selection
 * flags. Tapping a plan moves the isSelected flag to that plan in place and rebuilds the pager
 * through refreshPageLayout. The copy and use buttons pass the selected plan's pages to the host
 * activity, which must implement OnBSC100PageModuleListener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRecommendPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import kotlinx.coroutines.launch

class BSC100RecommendPageFragment : Fragment() {

    companion object {
        fun newInstance() = BSC100RecommendPageFragment()
    }

    private val pagePlanListAdapter by lazy { PagePlanListAdapter() }
    lateinit var pageGuideAdapter: PageGuideAdapter
    private lateinit var recommendPageBsc100Binding: FragmentRecommendPageBsc100Binding
    lateinit var viewModel: BSC100PageSettingViewModel
    private var listener: OnBSC100PageModuleListener? = null

    /**
     * Rebuilds the pager with one BSC100PageDataSettingFragment per page, where the second
     * argument is the page index, and resets the guide row to page 0. An empty pageList gives an
     * empty pager and a guide adapter sized 0.
     */
    fun refreshPageLayout(pageList: List<BSC100PageBean>) {
        val pageFragmentList = mutableListOf<Fragment>()
        for (i in 0 until pageList.size) {
            pageFragmentList.add(
                BSC100PageDataSettingFragment.newInstance(
                    2,
                    i
                )
            )
        }
        //生成PageFragmentAdapter
        recommendPageBsc100Binding.viewPager.apply {
            adapter = PageFragmentAdapter(requireActivity(), pageFragmentList)
            // The callback reads pageGuideAdapter only when a page is selected, not when it is
            // registered, so it uses whichever guide adapter was last assigned below.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageGuideAdapter.refresh(position)
                }
            })
        }
        //初始化PageGuideAdapter及RecyclerView
        recommendPageBsc100Binding.rvGuide.apply {
            pageGuideAdapter = PageGuideAdapter(pageList.size, 0)
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            adapter = pageGuideAdapter
        }
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener, so the
     * button handlers can count on a listener while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBSC100PageModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    /**
     * Clearing the reference stops the fragment from holding the activity after detach. The safe
     * calls in the button handlers then do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity rather than the fragment, so the plan list and its selection
        // outlive this view and are shared with the host.
        viewModel =
            ViewModelProvider(requireActivity(), BaseViewModelFactory())[BSC100PageSettingViewModel::class.java]
        recommendPageBsc100Binding = FragmentRecommendPageBsc100Binding.inflate(inflater, container, false)
        recommendPageBsc100Binding.apply {
            btnCopy.setOnClickListener {
                viewModel.recommendPagePlanList.value?.let {
                    // first throws if no plan is selected, so the list must always hold one
                    // selected plan when a button is pressed.
                    val checkedPlan = it.first { pagePlanInfo: BSC100PagePlanInfo ->
                        pagePlanInfo.isSelected
                    }
                    LogUtils.e("PagePlanInfo = $checkedPlan")
                    listener?.onCopy(checkedPlan.pageList)
                }
            }
            btnUse.setOnClickListener {
                viewModel.recommendPagePlanList.value?.let {
                    val checkedPlan = it.first { pagePlanInfo: BSC100PagePlanInfo ->
                        pagePlanInfo.isSelected
                    }
                    listener?.onUse(checkedPlan.pageList)
                }
            }
        }

        viewModel.recommendPagePlanList.observe(viewLifecycleOwner) {
            // Skipping null or empty lists also keeps the first call at the end of this block from
            // throwing on an empty list.
            if(it.isNullOrEmpty()) {
                return@observe
            }
            recommendPageBsc100Binding.rvPlans.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = pagePlanListAdapter.apply {
                    setNewData(it)
                    setOnItemClickListener { _, _, position ->
                        //防止重复点击
                        val checkedPlanIndex = viewModel.recommendPagePlanList.value?.indexOfFirst { pagePlanInfo: BSC100PagePlanInfo ->
                            pagePlanInfo.isSelected
                        } ?: 0
                        // Tapping the already selected plan is ignored, so the pager is not
                        // rebuilt for no change.
                        if (position == checkedPlanIndex) {
                            return@setOnItemClickListener
                        }

                        //实现位移滚动
                        var scrollPosition  = position
                        // Scrolls one item past the tapped one so its neighbour in the direction
                        // of travel comes into view. Example with 5 plans and plan 1 selected:
                        // tapping 3 scrolls to 4; then tapping 2 scrolls to 1. Tapping the first
                        // (0) or last (4) plan scrolls to that plan itself, so the index never
                        // leaves the list.
                        if (position != 0 && position != viewModel.recommendPagePlanList.value?.size?.minus(1)) {
                            when {
                                position > checkedPlanIndex -> {
                                    //向右滑动
                                    scrollPosition = position + 1
                                }
                                position < checkedPlanIndex -> {
                                    //向左滑动
                                    scrollPosition = position - 1
                                }
                            }
                        }
                        recommendPageBsc100Binding.rvPlans.scrollToPosition(scrollPosition)

                        //将在原来的item字节设置为未选中,然后再选中目标
                        viewModel.recommendPagePlanList.value?.forEachIndexed { index, pagePlanInfo ->
                            pagePlanInfo.isSelected = position == index
                        }
                        // Flags are changed on the shared objects in place, so the whole list is
                        // redrawn to show both the old and the new selection.
                        notifyDataSetChanged()
                        //更新页面布局
                        viewModel.recommendPagePlanList.value?.get(position)?.let { pagePlanInfo ->
                            refreshPageLayout(pagePlanInfo.pageList)
                        }
                    }
                }

                // Builds the pager for whichever plan is flagged on each new emission, including
                // the first.
                val checkedPlan = it.first { pagePlanInfo: BSC100PagePlanInfo ->
                    pagePlanInfo.isSelected
                }
                //更新页面布局
                refreshPageLayout(checkedPlan.pageList)
            }
        }

        // The call runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.getPageLayoutList(0)
        }
        return recommendPageBsc100Binding.root
    }
}
