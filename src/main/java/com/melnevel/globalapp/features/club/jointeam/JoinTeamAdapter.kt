/*
 * Binds each pending joining application to a list row, showing the applicant's avatar and
 * nickname and wiring the row's two review buttons.
 */
package com.melnevel.globalapp.features.club.jointeam

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.JoiningApplicationItem

class JoinTeamAdapter : BaseQuickAdapter<JoiningApplicationItem, BaseViewHolder>(R.layout.item_join_team) {
    override fun convert(helper: BaseViewHolder?, item: JoiningApplicationItem?) {
        if (null == helper || null == item) return
        helper.getView<ImageView>(R.id.ivAvatar).load(item.avatar)
        helper.setText(R.id.tvName, item.nickName)
        // Taps on agree and refuse go to the adapter's child-click listener rather than the whole
        // row, so the host decides how to review.
        helper.addOnClickListener(R.id.agree)
        helper.addOnClickListener(R.id.refuse)
    }
}
