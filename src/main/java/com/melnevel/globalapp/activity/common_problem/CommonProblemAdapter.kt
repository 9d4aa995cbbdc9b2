/*
 * Shows a flat list of CommonProblemBean rows in a RecyclerView, using each row's itemType to pick
 * one of three layouts: a section title with an optional more area, a clickable content row, or a
 * static divider. onCreateViewHolder inflates the layout for the type that getItemViewType
 * returns, and onBindViewHolder fills title and content holders from the same position. The list
 * is held by reference, so a caller that changes it must then call a notify method.
 */
package com.melnevel.globalapp.activity.common_problem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.common_problem.bean.CommonProblemBean
import com.melnevel.globalapp.databinding.ItemCommonProblemContentBinding
import com.melnevel.globalapp.databinding.ItemCommonProblemDividerLineBinding
import com.melnevel.globalapp.databinding.ItemCommonProblemTitleBinding

class CommonProblemAdapter(val dataList: List<CommonProblemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position of a tapped content row; while null, taps do nothing.
     */
    var onContentItemClickListener: ((position: Int) -> Unit)? = null
    /**
     * Receives the position of the title row whose more area was tapped, not the position of one
     * of its content rows.
     */
    var onMoreClickListener: ((position: Int) -> Unit)? = null

    companion object {
        /**
         * Only these three values are accepted in itemType; any other value makes
         * onCreateViewHolder throw.
         */
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
        const val TYPE_DIVIDER_LINE = 3
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Divider holders match neither branch because their layout has no data to fill.
        when (holder) {
            is ViewHolderTitle -> {
                holder.bindData(item)
            }
            is ViewHolderContent -> {
                holder.bindData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val titleBinding: ItemCommonProblemTitleBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_common_problem_title,
                    parent,
                    false
                )
                ViewHolderTitle(titleBinding)
            }
            TYPE_CONTENT -> {
                val contentBinding: ItemCommonProblemContentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_common_problem_content,
                    parent,
                    false
                )
                ViewHolderContent(contentBinding)
            }
            TYPE_DIVIDER_LINE -> {
                val dividerLineBinding: ItemCommonProblemDividerLineBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_common_problem_divider_line,
                    parent,
                    false
                )
                ViewHolderDividerLine(dividerLineBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ViewHolderTitle(val binding: ItemCommonProblemTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llMore.setOnClickListener {
                // The listener is set once per holder, so the position is read at tap time.
                // NO_POSITION means the row is no longer mapped, for example after
                // notifyDataSetChanged and before the next layout, and such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onMoreClickListener?.invoke(position)
                }
            }
        }

        fun bindData(item: CommonProblemBean) {
            binding.tvTitle.text = item.itemTypeTitle
            // Both branches set visibility because holders are reused, so a hidden or shown state
            // would otherwise carry over from the previous row.
            if (item.isShowMore) {
                binding.llMore.visibility = View.VISIBLE
            } else {
                binding.llMore.visibility = View.GONE
            }
        }
    }

    inner class ViewHolderContent(val binding: ItemCommonProblemContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onContentItemClickListener?.invoke(position)
                }
            }
        }

        fun bindData(item: CommonProblemBean) {
            // A null helpListBean clears the text, so a reused row does not keep its previous
            // text.
            binding.tvContent.text = item.helpListBean?.title ?: ""
            // The corners follow the row's place in its group. A lone entry has isFirst and isLast
            // both true and is fully rounded. In a group of three, the first row gets top corners,
            // the last gets bottom corners and the middle one is plain white.
            when {
                item.isFirst && item.isLast -> {
                    binding.root.setBackgroundResource(R.drawable.shape_ffffff_16dp)
                }
                item.isFirst -> {
                    binding.root.setBackgroundResource(R.drawable.shape_ffffff_16dp_top)
                }
                item.isLast -> {
                    binding.root.setBackgroundResource(R.drawable.shape_ffffff_16dp_bottom)
                }
                else -> {
                    binding.root.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    inner class ViewHolderDividerLine(val binding: ItemCommonProblemDividerLineBinding) :
        RecyclerView.ViewHolder(binding.root)
}
