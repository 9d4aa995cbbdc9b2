/*
 * Shows the avatar images of users who liked something, one per row, from a list of image URL
 * strings. Each row loads its URL into a round image view and draws a thin border only when the
 * URL matches the logged-in user's avatar.
 */
package com.melnevel.globalapp.main.adapter

import androidx.core.content.ContextCompat
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import de.hdodenhof.circleimageview.CircleImageView

class AvatarsOfLikedUsersAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatars_of_liked_users) {

    //当前登陆的用户信息
    val localUserInformation: UserInformation by lazy {
        UserIdentity().getUserInformation()
    }
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val cIvAvatar = helper?.getView<CircleImageView>(R.id.ivAvatar)
        cIvAvatar?.apply {
            //加载头像
            load(item) {
                // A URL that fails to load shows the default avatar icon instead.
                error(R.mipmap.icon_avatar_new)
            }
            if (item == localUserInformation.avatar) {
                this.borderWidth = SizeUtils.dp2px(1f)
                this.borderColor = ContextCompat.getColor(mContext, R.color.color_ff3c1f)
            } else {
                // Recycled rows can still carry the border from an earlier match, so the width is
                // reset to zero here.
                this.borderWidth = 0
            }
        }
    }
}
