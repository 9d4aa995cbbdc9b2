package com.melnevel.globalapp.competition.my_activities

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MyActivitiesResponse

/**
 * The challenges the user joined: cover picture, title, period and state (not started, in
 * progress, ended).
 */
class MyActivitiesAdapter : BaseQuickAdapter<MyActivitiesResponse, BaseViewHolder>(R.layout.item_my_activities) {
    override fun convert(helper: BaseViewHolder?, item: MyActivitiesResponse?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvTitle, item.title ?: "")
        val period = listOfNotNull(item.startTime, item.endTime).joinToString(" - ")
        helper.setText(R.id.tvTime, period)
        helper.setText(
            R.id.tvStatus, when (item.status) {
                0 -> mContext.getString(R.string.not_started)
                1 -> mContext.getString(R.string.in_progress)
                2 -> mContext.getString(R.string.ended)
                else -> ""
            }
        )
        val cover = helper.getView<ImageView>(R.id.ivCover)
        if (cover != null) {
            // A missing link still goes through the loader, which clears the recycled view.
            cover.context.imageLoader.enqueue(
                ImageRequest.Builder(cover.context).data(item.imageUrl?.takeIf { it.isNotEmpty() }).target(cover).build()
            )
        }
    }
}
