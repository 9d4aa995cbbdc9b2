/*
 * Shows a bottom-anchored dialog listing FeedbackTypeBean items, where a tap marks one item
 * selected and passes it to onItemClick. newInstance puts the list, and optionally a list height
 * in dp, into the arguments bundle. onCreateView reads both back, onStart sizes and animates the
 * window, and onViewCreated applies the height and fills the adapter. Selection is kept in each
 * bean's isSelected flag.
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
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FeedbackTypeBean
import com.melnevel.globalapp.databinding.DialogProblemTypeListBinding
import com.melnevel.globalapp.dialog.adapter.ProblemTypeListAdapter

//反馈问题弹窗
class ProblemTypeListDialog : DialogFragment() {

    companion object {
        //意向码
        private const val PROBLEM_TYPE_LIST_INTENT_KEY = "problem_type_list_intent_key"
        // 弹窗高度 Int
        private const val PROBLEM_TYPE_DIALOG_HEIGHT = "problem_type_dialog_height"
        fun newInstance(
            list: ArrayList<FeedbackTypeBean>,
            problemTypeDialogHeight: Int? = null
        ): ProblemTypeListDialog {
            return ProblemTypeListDialog().apply {
                val bundle = Bundle()
                bundle.putParcelableArrayList(PROBLEM_TYPE_LIST_INTENT_KEY, list)
                // A null height adds no key, so the list keeps the height from its layout.
                problemTypeDialogHeight?.let { bundle.putInt(PROBLEM_TYPE_DIALOG_HEIGHT, it) }
                arguments = bundle
            }
        }
    }

    private val problemTypeListAdapter by lazy { ProblemTypeListAdapter() }

    //弹窗高度
    private var problemTypeDialogHeight: Int? = null
    //问题列表
    var problemTypeList: ArrayList<FeedbackTypeBean>? = null

    //点击回调
    var onItemClick: ((bean: FeedbackTypeBean) -> Unit)? = null

    private lateinit var binding: DialogProblemTypeListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_problem_type_list,
            container, false
        )
        // Overwrites any value assigned to problemTypeList from outside, so the list has to come
        // through newInstance.
        problemTypeList =
            arguments?.getParcelableArrayList(PROBLEM_TYPE_LIST_INTENT_KEY)
        // getInt returns 0 for a missing key, and takeIf turns 0 into null; an explicit height of
        // 0 is therefore ignored as well.
        problemTypeDialogHeight = arguments?.getInt(PROBLEM_TYPE_DIALOG_HEIGHT).takeIf { it != 0 }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.BOTTOM
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width spans the screen, and the transparent background leaves only the layout's own
        // background visible.
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        problemTypeDialogHeight?.let {
            binding.rvProblemType.updateLayoutParams<ViewGroup.LayoutParams> {
                // The stored value is in dp, so an argument of 300 becomes SizeUtils.dp2px(300f)
                // pixels for the list height.
                height = SizeUtils.dp2px(it.toFloat())
            }
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvProblemType.layoutManager = LinearLayoutManager(context)
        binding.rvProblemType.adapter = problemTypeListAdapter
        problemTypeListAdapter.setNewData(problemTypeList)
        problemTypeListAdapter.setOnItemClickListener { _, _, position ->
            val item = problemTypeListAdapter.getItem(position)
            item ?: return@setOnItemClickListener
            // Keeps at most one item selected: the first selected item is cleared and redrawn,
            // then the tapped one is set. Tapping the item that is already selected clears and
            // re-sets the same position.
            val index = problemTypeListAdapter.data.indexOfFirst { it.isSelected }
            if (index != -1) {
                problemTypeListAdapter.data[index].isSelected = false
                problemTypeListAdapter.notifyItemChanged(index)
            }
            problemTypeListAdapter.data[position].isSelected = true
            problemTypeListAdapter.notifyItemChanged(position)
            // The dialog stays open after the callback, because nothing here dismisses it.
            onItemClick?.invoke(item)
        }
    }
}
