/*
 * Shows the user's saved custom page layouts as a horizontal list of plans, with a pager that
 * previews each page of the selected plan and a guide strip that follows the pager. The fragment
 * uses a view model scoped to the activity, so the plan list and edit flag it observes are the
 * same LiveData the host activity works with. Add, copy, use, rename and save are passed to the
 * host through the listener interface, while delete is handled here after a confirmation dialog.
 * The selection is stored as an isSelected flag on each plan, and every change is republished by
 * posting the same list back, which makes the observer rebuild the list, pager and guide.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCustomPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.util.ToastUtil

import kotlinx.coroutines.launch

class BSC100CustomPageFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments; the fragment reads all of its data from the shared view model.
         */
        fun newInstance(): BSC100CustomPageFragment {
            return BSC100CustomPageFragment()
        }
    }

    private lateinit var viewModel: BSC100PageSettingViewModel
    /**
     * Set in onAttach and cleared in onDetach, so the ?. calls made while detached do nothing.
     */
    private var listener: OnBSC100PageModuleListener? = null
    private var pagePlanListAdapter: PagePlanListAdapter? = null
    /**
     * Kept so the previous callback can be unregistered each time the observer rebuilds the pager;
     * without this, callbacks would pile up on the same ViewPager2.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private lateinit var customPageBsc100Binding: FragmentCustomPageBsc100Binding
    /**
     * Replaced with a new instance whenever the plan list is republished.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails here at attach time rather than
        // later, when a button is pressed.
        if (context is OnBSC100PageModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModelFactory = BaseViewModelFactory()
        // Scoping to requireActivity() gives this fragment and the host one shared view model
        // instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[BSC100PageSettingViewModel::class.java]
        customPageBsc100Binding = FragmentCustomPageBsc100Binding.inflate(inflater, container, false)
        customPageBsc100Binding.btnAdd.setOnClickListener {
            listener?.onAddDefaultPageLayout()
        }
        customPageBsc100Binding.llAdd.setOnClickListener {
            listener?.onAddDefaultPageLayout()
        }
        customPageBsc100Binding.llDelete.setOnClickListener {
            val message = StringBuilder(getString(R.string.can_it_be_recovered))
            // The selected plan's title is inserted just after the first "[", so it lands between
            // the brackets that showPromptDialog colours. For a template "A [] B" and the title
            // "Plan1", "[" is at index 2, the insert goes at 3, and the result is "A [Plan1] B".
            // If there is no "[", indexOf gives -1 and the title is inserted at 0.
            val startIndex = message.indexOf("[") + 1
            // With no list or no selected plan, an empty title is inserted.
            val layoutName = viewModel.customPagePlanList.value?.find { it.isSelected }?.title ?: ""
            message.insert(startIndex, layoutName)
            LogUtils.e("delete message = $message")
            showPromptDialog(message.toString()) {
                lifecycleScope.launch {
                    // The selected id is read again after confirmation, because the list may have
                    // changed while the dialog was open.
                    val layoutId = viewModel.customPagePlanList.value?.first { it.isSelected }?.id ?: return@launch
                    // Suspends until the delete finishes; the local list is edited only when it
                    // reports success.
                    val success = viewModel.deletePageLayout(layoutId)
                    if (success) {
                        (viewModel.customPagePlanList.value as MutableList<BSC100PagePlanInfo>?)?.removeAll { it.id == layoutId }
                        // 继续选中第一条
                        viewModel.customPagePlanList.value?.firstOrNull()?.isSelected = true
                        // Posting the same instance fires the observer, which either rebuilds for
                        // the newly selected first plan or shows the empty view when no plans are
                        // left.
                        viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                    } else {
                        ToastUtil.show(requireContext(), R.string.delete_failed_pls_try_again)
                    }
                }
            }
        }
        customPageBsc100Binding.btnCopy.setOnClickListener {
            // Copy and use both hand the selected plan's page list to the host.
            viewModel.customPagePlanList.value?.first { it.isSelected }?.let { layoutInfo ->
                listener?.onCopy(layoutInfo.pageList)
            }
        }
        customPageBsc100Binding.btnUse.setOnClickListener {
            viewModel.customPagePlanList.value?.first { it.isSelected }?.let { layoutInfo ->
                listener?.onUse(layoutInfo.pageList)
            }
        }
        customPageBsc100Binding.btnRename.setOnClickListener {
            listener?.onRename()
        }
        customPageBsc100Binding.btnSave.setOnClickListener {
            listener?.onSave()
        }
        with(customPageBsc100Binding.rvPlans) {
            val mLinearLayoutManager = LinearLayoutManager(context)
            mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = mLinearLayoutManager
            pagePlanListAdapter = PagePlanListAdapter(true)
            adapter = pagePlanListAdapter
        }
        pagePlanListAdapter?.setOnItemClickListener { _, _, position ->
            val selectedPosition = viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } ?: 0
            // Tapping the plan that is already selected changes nothing.
            if (position == selectedPosition) {
                return@setOnItemClickListener
            }
            // 调整position
            val finalPos = if (position == 0 || position == viewModel.customPagePlanList.value?.size?.minus(1)) {
                // Except at the two ends, the scroll target is one step past the tapped item in
                // the direction of travel, so the plan beyond it is also scrolled into view.
                // Example with five plans and plan 1 selected: tapping 3 scrolls to 4, tapping 4
                // scrolls to 4, and tapping 0 scrolls to 0.
                position
            } else {
                if (position > selectedPosition) {
                    position + 1
                } else if (position < selectedPosition) {
                    position - 1
                } else {
                    position
                }
            }
            customPageBsc100Binding.rvPlans.scrollToPosition(finalPos)
            // Only the tapped index keeps isSelected; the adjusted scroll position does not affect
            // the selection.
            viewModel.customPagePlanList.value?.forEachIndexed { index, bsc100PagePlanInfo ->
                bsc100PagePlanInfo.isSelected = index == position
            }
            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
        }

        // Runs on every post to the list, so the whole preview is rebuilt after each selection
        // change or delete.
        viewModel.customPagePlanList.observe(viewLifecycleOwner) { planInfoList ->
            planInfoList?.also {
                if (planInfoList.isEmpty()) {
                    customPageBsc100Binding.llNoData.visibility = View.VISIBLE
                    customPageBsc100Binding.llContent.visibility = View.GONE
                    // With no plans left, the host hides its edit button.
                    listener?.onRefreshEditButtonVisibility(false)
                } else {
                    customPageBsc100Binding.llNoData.visibility = View.GONE
                    customPageBsc100Binding.llContent.visibility = View.VISIBLE
                    // While editing, the host's edit button visibility is left alone.
                    if (viewModel.isEditStatus.value != true) {
                        listener?.onRefreshEditButtonVisibility(true)
                    }
                    pagePlanListAdapter?.setNewData(planInfoList)
                    // The add entry is hidden once exactly six plans exist.
                    customPageBsc100Binding.llAdd.visibility = if (it.size == 6) View.GONE else View.VISIBLE
                    planInfoList.first { it.isSelected }?.let { layoutInfo ->
                        val fragmentList = ArrayList<Fragment>()
                        for (index in layoutInfo.pageList.indices) {
                            // One preview fragment is created for each page of the selected plan,
                            // passing that page's index.
                            fragmentList.add(BSC100PageDataSettingFragment.newInstance(0, index))
                        }
                        // The pager gets a new adapter built from the selected plan's pages each
                        // time the list is republished.
                        customPageBsc100Binding.viewPager.adapter = PageFragmentAdapter(requireActivity(), fragmentList)
                        // The callback reads pageGuideAdapter when it fires, so it uses the
                        // adapter assigned below; the previous callback is removed before a new one is registered.
                        pageChangeCallback?.let { customPageBsc100Binding.viewPager.unregisterOnPageChangeCallback(it) }
                        customPageBsc100Binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // The guide is told the new position and then fully redrawn.
                                pageGuideAdapter.refresh(position)
                                pageGuideAdapter.notifyDataSetChanged()
                            }
                        }.also { pageChangeCallback = it })
                        // Assigned after the callback is registered; this works because the
                        // callback reads the property only when a page is selected.
                        pageGuideAdapter = PageGuideAdapter(layoutInfo.pageList.size, 0)
                        with(customPageBsc100Binding.rvGuide) {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = pageGuideAdapter
                        }
                    }
                }
            }
        }
        viewModel.isEditStatus.observe(viewLifecycleOwner) { isEditStatus ->
            isEditStatus?.also {
                if (isEditStatus) {
                    // 编辑状态
                    customPageBsc100Binding.flPlan.visibility = View.INVISIBLE
                    customPageBsc100Binding.llFuncInPreview.visibility = View.GONE
                    customPageBsc100Binding.llFuncInEdit.visibility = View.VISIBLE
                } else {
                    // 列表状态
                    customPageBsc100Binding.flPlan.visibility = View.VISIBLE
                    customPageBsc100Binding.llFuncInPreview.visibility = View.VISIBLE
                    customPageBsc100Binding.llFuncInEdit.visibility = View.GONE
                }
            }
        }
        lifecycleScope.launch {
            // Loads only when nothing is loaded yet. A recreated view then reuses the list already
            // held by the shared view model, with its current selection.
            if (viewModel.customPagePlanList.value == null) {
                viewModel.getPageLayoutList(1)
            }
        }
        return customPageBsc100Binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so it is not kept after detach.
        listener = null
    }

    /**
     * The callback runs only from the confirm button, after the dialog is dismissed; cancel or an
     * outside tap closes the dialog without calling it.
     */
    private fun showPromptDialog(message: String, callback: (() -> Unit)? = null) {
        MaterialDialog(requireContext()).show {
            customView(R.layout.dialog_page_delete_prompt)
            cancelable(true)
            val dialogView: View = getCustomView()
            val tvMessage: TextView = dialogView.findViewById(R.id.tvMessage)
            // Confirm and cancel are looked up as nullable, so a layout without either view simply
            // gets no listener for it.
            val tvConfirm: TextView? = dialogView.findViewById(R.id.tvConfirm)
            val span = SpannableStringBuilder(message)
            val color = dialogView.context.resources.getColor(R.color.colorPrimary)
            // Colours from "[" through "]" inclusive. In "A [Plan1] B", "[" is at 2 and "]" is at
            // 8, so the span covers indices 2 to 9 exclusive.
            span.setSpan(ForegroundColorSpan(color),
                message.indexOf("["),
                message.indexOf("]") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvMessage.text = span
            tvConfirm?.setOnClickListener {
                dismiss()
                callback?.invoke()
            }
            val tvCancel: TextView? = dialogView.findViewById(R.id.tvCancel)
            tvCancel?.setOnClickListener { dismiss() }
        }
    }
}
