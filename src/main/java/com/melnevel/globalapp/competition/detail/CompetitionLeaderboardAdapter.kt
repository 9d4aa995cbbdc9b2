/*
 * Binds each RankingBean to a row of the competition leaderboard. For every row, convert sets the
 * rank, name and total value text, loads the avatar through Coil's imageLoader, styles the divider
 * as either a full-width red line or an inset grey one, and shows a medal image instead of the
 * rank number for places one to three. Text turns red only for the signed-in user's own entry.
 * Because holders are recycled, each branch sets divider colour and margins, medal or number
 * visibility and text colour in both of its cases, so nothing from a previously bound item
 * remains.
 */
package com.melnevel.globalapp.competition.detail

import android.widget.ImageView
import android.widget.RelativeLayout
import android.view.View
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ScreenUnit
import com.melnevel.globalapp.core.RankingBean
import com.melnevel.globalapp.core.UserIdentity

/**
 * 赛事详情中的排行
 */
class CompetitionLeaderboardAdapter : BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_competition_leaderboard) {


    /**
     * Read once on first use and kept for the adapter's lifetime, so a later change of user is not
     * picked up by this adapter.
     */
    private val userId by lazy { UserIdentity().userId }
    /**
     * 排名显示奖牌样式
     */
    private fun rankingShowMedalStyle(helper: BaseViewHolder, showMedal: Boolean) {
        // The two calls are opposite, so exactly one of the medal image and the rank number is
        // visible.
        helper.setGone(R.id.ivMedal, showMedal)
        helper.setGone(R.id.ranking, !showMedal)
    }

    override fun convert(helper: BaseViewHolder?, item: RankingBean?) {
        // A null item returns early and leaves the row showing whatever it was last bound to.
        if (item == null) return
        helper?.run {
            setText(R.id.ranking, item.index.toString())
            val avatar = getView<ImageView>(R.id.ivAvatar)
            val avaterUrl = item.avater
            // The request runs asynchronously and Coil places the result into this ImageView when
            // it finishes.
            avatar.context.imageLoader.enqueue(
                ImageRequest.Builder(avatar.context)
                    .data(avaterUrl)
                    .target(avatar)
                    .build()
            )
            setText(R.id.tvName, item.nickName ?: "" )
            setText(R.id.tvDistance, item.totalValue ?: "")

            val viewLine = getView<View>(R.id.viewLine)
            // The cast requires the divider's parent in item_competition_leaderboard to be a
            // RelativeLayout; any other parent throws ClassCastException.
            val layoutParams = viewLine.layoutParams as RelativeLayout.LayoutParams
            if(item.isShowBottomRedLine){
                setBackgroundColor(R.id.viewLine, ContextCompat.getColor(mContext, R.color.color_ff3c1f))
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
            }else{
                setBackgroundColor(R.id.viewLine, ContextCompat.getColor(mContext, R.color.color_0f000000))
                layoutParams.marginStart = ScreenUnit.dp2px(mContext, 16)
                layoutParams.marginEnd = 0
            }
            // Reassigning layoutParams makes the view lay out again with the new margins.
            viewLine.layoutParams = layoutParams


            // 根据显示状态设置奖牌显示
            if (item.isMyRanking) {
                // The user's own entry always shows the plain number, even when it ranks in the
                // top three.
                rankingShowMedalStyle(this, false)
            } else {
                // For example index 2 shows the silver medal with the number hidden, while index 4
                // hides the medal and shows "4".
                when (item.index) {
                    1 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_gold_medal)
                        rankingShowMedalStyle(this, true)
                    }
                    2 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_silver_medal)
                        rankingShowMedalStyle(this, true)
                    }
                    3 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_bronze_medal)
                        rankingShowMedalStyle(this, true)
                    }
                    else -> {
                        rankingShowMedalStyle(this, false)
                    }
                }
            }
            //当前用户文字颜色变亮
            if (item.memberId == userId && item.isMyRanking) {
                // Red text needs both a matching memberId and isMyRanking; either one alone falls
                // through to the default dark colour.
                setTextColor(
                    R.id.ranking, ContextCompat.getColor(mContext, R.color.color_ff3c1f)
                )
                setTextColor(
                    R.id.tvName, ContextCompat.getColor(mContext, R.color.color_ff3c1f)
                )
                setTextColor(
                    R.id.tvDistance, ContextCompat.getColor(mContext, R.color.color_ff3c1f)
                )
            }else{
                // 设置排名颜色
                setTextColor(R.id.ranking, ContextCompat.getColor(mContext, R.color.color_242328))
                // 设置名字颜色
                setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.color_242328))
                // 设置距离颜色
                setTextColor(R.id.tvDistance, ContextCompat.getColor(mContext, R.color.color_242328))
            }
        }
    }


}
