/*
 * Lays out BG1 data fields in a grid. Each field's column span comes from its spanSize. Its height
 * is a share of the RecyclerView's own height: containerHeight * heightWeight / totalRows.
 * onAttachedToRecyclerView must run before convert binds items, because it stores the RecyclerView
 * and installs the span lookup; until then rows fall back to WRAP_CONTENT. Taps on a field's
 * delete icon reach the base adapter's child-click listener, which the owner sets up.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1DataFieldBean

/**
 * BG1 数据页的数据字段：每项占 spanSize 列（共 2 列），高度为容器高度按 heightWeight / totalRows 分配
 */
open class Bg1DataPageAdapter(list: MutableList<Bg1DataFieldBean>, private val totalRows: Int) :
    BaseItemDraggableAdapter<Bg1DataFieldBean, BaseViewHolder>(R.layout.item_bg1_data_page, list) {

    /**
     * Set in onAttachedToRecyclerView so convert can read the container height; while null, rows
     * wrap their content.
     */
    private var recyclerView: RecyclerView? = null

    //编辑状态下是否显示删除按钮
    protected open val deletable = true

    /**
     * The span lookup is installed only when the layout manager is a GridLayoutManager; any other
     * layout manager keeps its own sizing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Positions outside data, such as header or footer views from the base adapter,
                // and fields without a spanSize take 2 columns.
                override fun getSpanSize(position: Int): Int = data.getOrNull(position)?.spanSize ?: 2
            }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun convert(helper: BaseViewHolder?, item: Bg1DataFieldBean?) {
        helper ?: return
        item ?: return
        // The height reads 0 before the RecyclerView's first layout pass, so rows bound that early
        // wrap their content.
        val containerHeight = recyclerView?.height ?: 0
        helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
            height = if (containerHeight > 0 && totalRows > 0)
                // A null heightWeight counts as 1. Example: container 600 px, totalRows 3, weight
                // 2 gives 600 * 2 / 3 = 400 px. Integer division drops remainders, so the rows can
                // add up to slightly less than the container.
                containerHeight * (item.heightWeight ?: 1) / totalRows
            else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        helper.getView<TextView>(R.id.tvDataFieldName).text =
            item.dataFieldResId?.let { mContext.getString(it) } ?: ""
        helper.getView<TextView>(R.id.tvDataValue).apply {
            text = item.displayedDefaultValue
            // The value text and the graph image are exclusive: the graph shows only when
            // isShowGraph is true and an image resource exists, otherwise the text shows.
            isVisible = item.isShowGraph != true || item.imageResId == null
        }
        helper.getView<ImageView>(R.id.ivGraph).apply {
            isVisible = item.isShowGraph == true && item.imageResId != null
            item.imageResId?.let { setImageResource(it) }
        }
        helper.getView<ImageView>(R.id.ivDelete).isVisible = deletable && item.isEditStatus == true
        // Registered on every bind so the click listener can tell delete taps apart by view id;
        // while the icon is hidden it can't be tapped.
        helper.addOnClickListener(R.id.ivDelete)
    }
}
