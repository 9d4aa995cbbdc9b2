/*
 * Shows a bottom sheet listing the page plans held in the activity-scoped Bg1PageSettingViewModel,
 * where the user can pick a plan, delete one or ask for a new one. onViewCreated chooses between
 * an empty-state layout and the list, then wires the adapter. Each adapter refresh rereads the
 * view model through mDataList, so view model calls must run before the adapter is reset. Deletion
 * runs through a popup menu, then a server flow collected in lifecycleScope, then deletePlan.
 * Adding is handed to onAddPlanListener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogPagePlanSelectionBinding
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.Bg1PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.PagePlanSelectionAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PagePlanSelectionDialog : DialogFragment() {

    companion object {

        fun newInstance(): PagePlanSelectionDialog {
            return PagePlanSelectionDialog()
        }
    }

    private val binding by lazy { DialogPagePlanSelectionBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so the dialog shares plan state with the screen that opened it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(Bg1PageSettingViewModel::class.java)
    }

    /**
     * Called just before dismiss by both add controls; if it is left null, those taps only close
     * the dialog.
     */
    var onAddPlanListener: (() -> Unit)? = null

    private val pagePlanSelectionAdapter by lazy { PagePlanSelectionAdapter() }

    /**
     * A getter, not a cached copy: each access reads the view model's current value, so it
     * reflects selectOnePlan and deletePlanAndRefresh.
     */
    private val mDataList get() = viewModel.bg1PagePlanInfoBeanList.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // A fixed 400dp height, converted to pixels for the window attributes.
        attributes.height = SizeUtils.dp2px(400F)
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // One plan or fewer counts as empty, so a list of size 1 shows the no-content page.
            // The return skips all list and adapter setup.
            if (mDataList!!.size <= 1){
                showNoContentPage()
                return
            }
            llAbnormal.visibility = View.GONE
            llPagePlan.visibility = View.VISIBLE
            // The add row is hidden only at exactly 7 plans; a list of 6 still shows it.
            llAdd.isVisible = mDataList!!.size != 7
            llAdd.setOnClickListener {
                onAddPlanListener?.invoke()
                dismiss()
            }
            rvPlans.layoutManager = LinearLayoutManager(rvPlans.context)
            pagePlanSelectionAdapter.apply {
                setNewData(mDataList)

                setOnItemClickListener { adapter, view, position ->
                    viewModel.selectOnePlan(position)
                    // Resets the adapter after selection so it shows the list as selectOnePlan
                    // left it.
                    pagePlanSelectionAdapter.setNewData(mDataList)
                    dismiss()
                }

                setOnItemLongClickListener { adapter, view, position ->
                    if(position == 0)
                        return@setOnItemLongClickListener false
                    val item = getItem(position)
                    PopupMenu(rvPlans.context,view).apply {
                        menuInflater.inflate(R.menu.simple_delete,menu)
                        setOnMenuItemClickListener {
                            lifecycleScope.launch {
                                item?.planId?.let {
                                    // Every emission of the delete flow calls deletePlan with the
                                    // position captured at long-press time.
                                    viewModel.deleteServerPlan(it).collectLatest {
                                        deletePlan(position)
                                    }
                                }
                            }
                            return@setOnMenuItemClickListener true
                        }
                        show()
                    }
                    return@setOnItemLongClickListener true
                }
            }
            rvPlans.adapter = pagePlanSelectionAdapter
        }
    }
    /**
     * Removes the plan locally through the view model, then either closes the dialog or redraws
     * the list.
     */
    private fun deletePlan(position: Int){
        viewModel.deletePlanAndRefresh(position)
        // With 2 plans, deleting one leaves 1 and the dialog closes, matching the size <= 1 empty
        // rule in onViewCreated.
        if(mDataList!!.size == 1) //只剩一个方案时关闭
            dismiss()
        else
            pagePlanSelectionAdapter.setNewData(mDataList)
    }
    /**
     * Empty state: hides the list and routes the add button through onAddPlanListener before
     * closing.
     */
    private fun showNoContentPage() {
        binding.apply {
            llAbnormal.visibility = View.VISIBLE
            llPagePlan.visibility = View.GONE
            btnAdd.setOnClickListener {
                onAddPlanListener?.invoke()
                dismiss()
            }

        }
    }
}
