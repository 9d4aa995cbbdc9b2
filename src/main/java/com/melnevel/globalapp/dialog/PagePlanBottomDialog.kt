/*
 * Shows a bottom sheet of page plans and reports the user's choices through PagePlanListener.
 * newInstance puts the list in the arguments, and onCreate copies it into mDataList. onCreateView
 * then builds either the plan list, for more than one plan, or an empty page with an add button.
 * Add and select close the dialog. A delete tap is only forwarded; deletePlan is what removes the
 * row and then refreshes or closes.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogPagePlanBottomBinding
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.MyPagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import java.io.Serializable

class PagePlanBottomDialog: DialogFragment() {

    lateinit var binding: DialogPagePlanBottomBinding
    /**
     * Filled in onCreate, which runs before onCreateView, so its size is known when the layout is
     * chosen.
     */
    private val mDataList = mutableListOf<PagePlanInfo>()
    /**
     * Stays null on the empty page, hence the safe call in deletePlan.
     */
    private var mAdapter: MyPagePlanListAdapter? = null
    var listener: PagePlanListener? = null

    companion object {
        private const val PLAN_LIST = "PLAN_LIST"

        fun newInstance(data: MutableList<PagePlanInfo>) = PagePlanBottomDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(PLAN_LIST, data as Serializable)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // STYLE_NO_TITLE removes the dialog's title bar.
        arguments?.let {
            (it.getSerializable(PLAN_LIST) as MutableList<PagePlanInfo>?)?.let { planList ->
                mDataList.addAll(planList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_page_plan_bottom, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        with(binding) {
            // Zero or one plan shows the empty page instead, so a single plan gives the same view
            // as none.
            if (mDataList.size > 1) {
                llAbnormal.visibility = View.GONE
                llPagePlan.visibility = View.VISIBLE
                // The add row is hidden when exactly seven plans are listed.
                llAdd.visibility = if (mDataList.size == 7) View.GONE else View.VISIBLE
                llAdd.setOnClickListener {
                    listener?.onAddPlan()
                    dismiss()
                }
                with(rvPlans) {
                    layoutManager = LinearLayoutManager(context)
                    mAdapter = MyPagePlanListAdapter(mDataList, context)
                    mAdapter!!.setOnItemOperateListener(object :
                        MyPagePlanListAdapter.OnItemOperateListener {
                        // Does not change mDataList; the row stays until deletePlan is called.
                        override fun onDelete(position: Int) {
                            listener?.onDeletePlan(position)
                        }

                        override fun onItemClick(position: Int) {
                            listener?.onSelectOnePlan(position)
                            dismiss()
                        }

                    })
                    adapter = mAdapter
                }
            } else {
                showNoContentPage()
            }
            return root
        }
    }

    private fun showNoContentPage() {
        with(binding) {
            llAbnormal.visibility = View.VISIBLE
            llPagePlan.visibility = View.GONE
            btnAdd.setOnClickListener {
                listener?.onAddPlan()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        //位置设置在底部
        params.gravity = Gravity.BOTTOM
        //宽度设置为全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度固定为1200像素
        params.height = 1200
        window.attributes = params
        //设置Dialog的背景为透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * position must be within the current list. After removal, the first remaining plan becomes
     * the selected one and all others are cleared. For example, deleting index 1 of three plans
     * leaves two, with index 0 selected.
     */
    fun deletePlan(position: Int) {
        mDataList.removeAt(position)
        mDataList.forEachIndexed { index, pagePlanInfo ->
            pagePlanInfo.isSelected = index == 0
        }
        // One remaining plan closes the dialog, matching the rule that the list view needs more
        // than one plan.
        if (mDataList.size == 1) {
            dismiss()
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

     /**
      * onAddPlan and onSelectOnePlan are each followed by dismiss; onDeletePlan leaves the dialog
      * open.
      */
     interface PagePlanListener {
        fun onDeletePlan(position: Int)
        fun onAddPlan()
        fun onSelectOnePlan(position: Int)
    }
}
