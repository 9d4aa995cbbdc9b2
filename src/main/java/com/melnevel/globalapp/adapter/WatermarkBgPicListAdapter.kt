/*
 * Lays out watermark background pictures in rows of up to two square tiles. Each adapter item is
 * an inner list whose first entry fills the left tile and whose optional second entry fills the
 * right tile. A tap reports the row and the column (0 or 1) to the listener set through
 * setOnItemClickListener. Selection only changes the tile's border, so callers update isSelected
 * and rebind to move the highlight.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.WatermarkedPicsInfo

class WatermarkBgPicListAdapter(private val mData: List<List<WatermarkedPicsInfo>>,val mContext:Context,private val pictureWidth:Int) :
    RecyclerView.Adapter<WatermarkBgPicListAdapter.ViewHolder>() {
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val ivPicture1 = mView.findViewById<ImageFilterView>(R.id.ivPicture1)
        val ivPicture2 = mView.findViewById<ImageFilterView>(R.id.ivPicture2)
    }

    private var listener: OnItemClick? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder,  position: Int) {

            val dataList = mData[position]
            LogUtils.e("dataList = $dataList")
            holder.ivPicture1.setOnClickListener {
                listener?.onItemClick(position, 0)
            }
            // Index 0 is read without a check, so every inner list needs at least one entry.
            val pictureInfo1 = dataList[0]
            // With no background, the left tile shows a camera placeholder instead of a picture.
            if (pictureInfo1.defaultBackground == null) {
                holder.ivPicture1.setImageResource(R.mipmap.icon_camera_1)
                holder.ivPicture1.setBackgroundResource(R.color.white)
                holder.ivPicture1.setPadding(0,0,0,0)
            } else {
                holder.ivPicture1.load(pictureInfo1.defaultBackground)
                if (pictureInfo1.isSelected) {
                    // A selected tile gets the bordered drawable with 5 px of padding so the
                    // border shows around the image. Unselected tiles drop both.
                    holder.ivPicture1.setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                    holder.ivPicture1.setPadding(5,5,5,5)
                } else {
                    holder.ivPicture1.setBackgroundResource(R.color.white)
                    holder.ivPicture1.setPadding(0,0,0,0)
                }
            }
            // Both tiles are forced to a pictureWidth by pictureWidth square, whatever the layout
            // file declares.
            val params1 = holder.ivPicture1.layoutParams
            params1.width = pictureWidth
            params1.height = pictureWidth





            // A missing second entry makes the right tile INVISIBLE rather than GONE, so it still
            // takes its space and the left tile keeps its column width.
            if (dataList.size > 1) {
                holder.ivPicture2.visibility = View.VISIBLE
                val pictureInfo2 = dataList[1]
                if (pictureInfo2.defaultBackground != null) {
                    holder.ivPicture2.load(pictureInfo2.defaultBackground)
                    if (pictureInfo2.isSelected) {
                        holder.ivPicture2.setBackgroundResource(R.drawable.shape_o_ff3c1f_w_2dp_4dp)
                        holder.ivPicture2.setPadding(5,5,5,5)
                    } else {
                        holder.ivPicture2.setBackgroundResource(R.color.white)
                        holder.ivPicture2.setPadding(0,0,0,0)
                    }
                }
                holder.ivPicture2.setOnClickListener {
                    listener?.onItemClick(position, 1)
                }

                val params2 = holder.ivPicture2.layoutParams
                params2.width = pictureWidth
                params2.height = pictureWidth

            } else {
                holder.ivPicture2.visibility = View.INVISIBLE
            }

            // Marks the holder as not recyclable, so RecyclerView does not reuse it and no state
            // from an earlier row is carried over.
            holder.setIsRecyclable(false)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_watermark_bg,parent,false))
    }

    fun setOnItemClickListener(listener:OnItemClick){
        this.listener=listener
    }
    /**
     * firstPosition is the row index and secondPosition is the tile index within that row.
     */
    interface OnItemClick{
        fun onItemClick(firstPosition:Int,secondPosition:Int)
    }
}
