/*
 * Shows a fixed list of watermark data styles as square thumbnails and reports taps by adapter
 * position. Each bind reads the item's image and isSelected flag and draws selection as a bordered
 * background with padding. Nothing here changes isSelected, so the highlight moves only after the
 * caller updates the list and notifies the adapter.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.WatermarkDataStyleInfo

class DataStyleListAdapter(
    private val mData: List<WatermarkDataStyleInfo>,
    val mContext: Context,
    private val pictureWidth: Int
) :
    RecyclerView.Adapter<DataStyleListAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, and taps do nothing until then.
     */
    private var listener: OnItemClick? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataStyleInfo = mData[position]
        holder.ivPicture.apply {

            setImageResource(dataStyleInfo.imgResId)
            // Both branches set the background and the padding because holders are recycled.
            // Otherwise a reused view would keep the previous item's border.
            if (dataStyleInfo.isSelected) {
                setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                // setPadding takes pixels, so a 4 px ring of the bordered background shows around
                // the image.
                setPadding(4, 4, 4, 4)
            } else {
                setBackgroundResource(R.color.white)
                setPadding(0, 0, 0, 0)
            }
            setOnClickListener {
                listener?.onItemClick(position)
            }
        }
        // Width and height both take pictureWidth, so every thumbnail is square. For example, a
        // pictureWidth of 200 gives 200×200 px. The params exist because inflation passes the
        // parent.
        holder.ivPicture.layoutParams.apply {
            width = pictureWidth
            height = pictureWidth
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_data_style_bg, parent, false)
        )
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val ivPicture: ImageFilterView = mView.findViewById(R.id.ivPicture)
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }
}
