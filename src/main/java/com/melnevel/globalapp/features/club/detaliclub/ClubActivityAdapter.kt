/*
 * Binds each club activity member to a join-list row by loading the avatar into the image view
 * through Coil's shared loader and showing the nickname. Tapping the row opens that member's
 * personal center.
 */
package com.melnevel.globalapp.features.club.detaliclub

import android.app.Activity
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubActivityMemberInfo
import com.melnevel.globalapp.personal.PersonalCenterActivity

class ClubActivityAdapter : BaseQuickAdapter<ClubActivityMemberInfo, BaseViewHolder>(R.layout.item_club_join_list) {

    override fun convert(helper: BaseViewHolder?, item: ClubActivityMemberInfo?) {
        // A null holder or item leaves the row unbound, so a recycled view keeps its old content.
        helper ?: return
        item ?: return
        (helper.getView<View>(R.id.ivAvatar) as ImageView).run {
            val url = item.avatar
            val loader: ImageLoader = Coil.imageLoader(context)
            loader.enqueue(ImageRequest.Builder(context).data(url).target(this).build())
        }

        helper.setText(R.id.tvNickName, item.nickName)
        // The adapter's context must be an Activity, or this cast fails.
        helper.itemView.setOnClickListener { PersonalCenterActivity.jump(mContext as Activity, item.memberId) }
    }
}
