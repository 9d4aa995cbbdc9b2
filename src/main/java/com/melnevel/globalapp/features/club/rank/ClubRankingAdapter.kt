/*
 * Fills one club ranking row: tapping it opens that member's personal center, ranks 1 to 3 show a
 * medal image in place of the number, and the name carries a role badge and the mileage text.
 * Every visual state is set in both branches because rows are recycled, so a value left from an
 * earlier item would otherwise linger.
 */
package com.melnevel.globalapp.features.club.rank

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubRankingInfo
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.util.CommonUtils

class ClubRankingAdapter : BaseQuickAdapter<ClubRankingInfo, BaseViewHolder>(R.layout.item_club_ranking) {
    override fun convert(helper: BaseViewHolder?, item: ClubRankingInfo?) {
        if (null == helper || null == item) return
        helper.itemView.setOnClickListener {
            // Casts the context to Activity, so the list must be hosted in an activity.
            PersonalCenterActivity.jump(mContext as Activity, item.memberId)
        }

        val ranking = item.ranking
        // the top three show a medal instead of the number
        if (ranking in 1..3) {
            // The boolean means visible: true shows the medal, false hides the number.
            helper.setGone(R.id.ivMedals, true)
            helper.setGone(R.id.tvRanking, false)
            helper.setImageResource(
                R.id.ivMedals, when (ranking) {
                    1 -> R.mipmap.ic_club_medal_first
                    2 -> R.mipmap.ic_club_medal_second
                    else -> R.mipmap.ic_club_medal_third
                }
            )

        } else {
            helper.setGone(R.id.ivMedals, false)
            helper.setGone(R.id.tvRanking, true)
            // For example, ranking 7 hides the medal and shows the text 7.
            helper.setText(R.id.tvRanking, ranking.toString())
        }
        helper.getView<ImageView>(R.id.ivAvatar).load(item.avatar)
        helper.getView<TextView>(R.id.tvName).let {
            it?.text =
                item.alias ?: item.nickName ?: ""
            when (item.roleType) {
                1 -> {
                    it?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(mContext, R.mipmap.ic_club_captain), null
                    )
                }

                2 -> {
                    it?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(mContext, R.mipmap.ic_club_vice_captain),
                        null
                    )
                }

                else -> {
                    // Clears any badge a recycled row kept from a captain or vice-captain.
                    it?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            it?.compoundDrawablePadding = SizeUtils.dp2px(4f)
        }
        // The pair's first and second parts are joined after the mileage label with a space
        // between.
        val disPair = CommonUtils.formatDistance2(item.totalDistance)
        val mileage1 = mContext.getString(R.string.mileage1)
        helper.setText(R.id.tvMileage, "$mileage1: ${disPair.first} ${disPair.second}")

    }
}
