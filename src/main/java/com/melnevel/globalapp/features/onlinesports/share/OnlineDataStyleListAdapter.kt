/*
 * Shows watermark data style choices in a RecyclerView as square image tiles, each pictureWidth
 * pixels wide, and frames the tile whose isSelected is true. A click on a tile passes its position
 * to the one OnItemClick listener set through setOnItemClickListener. The adapter never changes
 * isSelected itself, so the caller must update the data and refresh the list.
 */
package com.melnevel.globalapp.features.onlinesports.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.WatermarkDataStyleInfo

class OnlineDataStyleListAdapter (
    private val mData: List<WatermarkDataStyleInfo>,
    val mContext: Context,
    private val pictureWidth: Int
) : RecyclerView.Adapter<OnlineDataStyleListAdapter.ViewHolder>() {

    private var listener: OnItemClick? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: WatermarkDataStyleInfo = mData[position]

        val ivPicture = holder.ivPicture
        // An imgResId of -1 means no image, so no image resource is set for that tile.
        if(data.imgResId != -1){
            ivPicture.setImageResource(data.imgResId)
        }
        if(data.isSelected){
            ivPicture.setBackgroundResource(R.drawable.shape_online_2dp_4dp)
            // The padding is in raw pixels, not dp, so 4px of the background shape shows as a
            // frame around the image.
            ivPicture.setPadding(4, 4, 4, 4)
        }else {
            ivPicture.setBackgroundResource(R.color.black_alpha_24)
            ivPicture.setPadding(0, 0, 0, 0)
        }
        ivPicture.setOnClickListener {
            // Uses the position captured at bind time; if no listener is set, the click is
            // ignored.
            listener?.onItemClick(position)
        }

        // Makes the tile a pictureWidth square by changing the existing layout params object in
        // place.
        val layoutParams = holder.ivPicture.layoutParams
        layoutParams.width = pictureWidth
        layoutParams.height = pictureWidth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        // Passing parent with attachToRoot false lets the parent supply the right layout params
        // without adding the view yet.
        val view: View = inflater.inflate(R.layout.item_data_style_bg, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val ivPicture: ImageFilterView = mView.findViewById(R.id.ivPicture)
    }

}
