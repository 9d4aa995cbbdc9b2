/*
 * Binds each club activity member to an item_club_join_list row, loading the avatar image and
 * showing a display name.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubActivityMemberInfo

class ClubDetailAdapter : BaseQuickAdapter<ClubActivityMemberInfo, BaseViewHolder>(R.layout.item_club_join_list) {
    override fun convert(helper: BaseViewHolder?, item: ClubActivityMemberInfo?) {
        if (helper == null || item == null) return

        val ivAvatar= helper.getView<ImageView>(R.id.ivAvatar)
        ivAvatar.load(item.avatar)
        // Alias takes priority; nickName is shown only when alias is null.
        helper.setText(R.id.tvNickName, item.alias ?: item.nickName)

    }

}
