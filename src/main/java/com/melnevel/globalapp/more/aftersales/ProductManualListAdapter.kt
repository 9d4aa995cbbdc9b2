/*
 * Renders a flat list of ProductManualShowBean rows in which a row with a header name becomes a
 * section title and any other row becomes a nested four-column grid of products. The nested
 * adapter binds each ProductManualInfo's image and name, and opens ManualLanguageSelectActivity
 * with the product's id when the item is tapped.
 */
package com.melnevel.globalapp.more.aftersales

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ProductManualInfo
import android.view.View

class ProductManualListAdapter(private val mContext: Context, private val mValues: List<ProductManualShowBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * HEADER and CONTENT are the view types that getItemViewType returns and
         * onCreateViewHolder matches on.
         */
        private const val HEADER = 0
        private const val CONTENT = 1

    }

    /**
     * A null or empty headerName makes the row content; for example, a bean with headerName "" is
     * shown as a grid row, not a header.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = mValues[position]
        return if (bean.headerName.isNullOrEmpty()) CONTENT else HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_manual_header, parent, false))
        } else {
            ProductListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_list, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mValues[position]
        // The holder type follows getItemViewType, so the header branch reads only headerName and
        // the grid branch reads only dataList.
        if (holder is HeaderViewHolder) {
            holder.tvHeader.text = bean.headerName
        } else if (holder is ProductListViewHolder) {
            // Binding happens only when dataList is non-null, and a new grid adapter and layout
            // manager are created on every bind.
            bean.dataList?.let {
                holder.rvProductList.layoutManager = GridLayoutManager(mContext, 4)
                holder.rvProductList.adapter = ProductListAdapter(it)
                holder.rvProductList.isNestedScrollingEnabled = true
            }
        }
    }

    inner class HeaderViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvHeader: TextView = mView.findViewById(R.id.tvHeader)
    }

    inner class ProductListViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rvProductList: RecyclerView = mView.findViewById(R.id.rvProductList)
    }

    /**
     * Declared as an inner class so it can reach the outer mContext for navigation; its own
     * mValues shadows the outer list.
     */
    inner class ProductListAdapter(private val mValues: List<ProductManualInfo>) :
        RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))
        }

        override fun getItemCount(): Int {
            return mValues.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mValues[position]

            // Coil loads item.image into the ImageView asynchronously.
            holder.ivDevice.load(item.image)
            holder.tvName.text = item.name
            holder.mView.setOnClickListener {
                ManualLanguageSelectActivity.jump(mContext, item.id)
            }
        }

        inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
            val ivDevice: ImageView = mView.findViewById(R.id.ivProduct)
            val tvName: TextView = mView.findViewById(R.id.tvName)
        }
    }
}
