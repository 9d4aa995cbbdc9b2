/*
 * Shows a ranking list in which each row holds an avatar, a nickname, a total distance with its
 * unit, and either a medal or a rank number. Rows are bound from the fixed list given at
 * construction. Taps go to the optional listener with the row's position, its item and the
 * viewer's own member id. Colors, drawables and unit settings are read through the context of the
 * RecyclerView captured on attach, and that context is cast to RankActivity, so the adapter must
 * be attached to a list hosted by that activity before any row is bound.
 */
package com.melnevel.globalapp.more.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.MonthRankingItem

import de.hdodenhof.circleimageview.CircleImageView

class RankListAdapter(private val mContext: Context, private val mDataList: List<MonthRankingItem>, private val mListener: RankModuleListener?, private val selfMemberId: Int) :
    RecyclerView.Adapter<RankListAdapter.ViewHolder>() {
    /**
     * Set only in onAttachedToRecyclerView and null until then; each mRecyclerView!! in
     * onBindViewHolder throws if a row is bound before attachment.
     */
    var mRecyclerView: RecyclerView? = null
    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rankItem = mDataList[position]
        holder.mView.tag = rankItem
        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        holder.mView.setOnClickListener { mListener?.onItemClicked(position, rankItem, selfMemberId) }
        // A non-empty avatar string is loaded by Coil into the circular view, and an empty one
        // takes the else branch.
        if (rankItem.avatar.isNotEmpty()) {
            val avatarView = holder.myRankAvatar
            Coil.imageLoader(avatarView.context).enqueue(ImageRequest.Builder(avatarView.context).data(rankItem.avatar).target(avatarView).build())
        } else {
            // A request with no data replaces any pending load for this view and leaves it empty.
            val avatarView = holder.myRankAvatar
            avatarView.setImageDrawable(null)
            Coil.imageLoader(avatarView.context).enqueue(ImageRequest.Builder(avatarView.context).data(null).target(avatarView).build())
        }
        holder.myRankName.text = rankItem.nickName
        // Only the viewer's own row gets the primary color. Every other row is set back to black
        // because a recycled view keeps the color from its previous item.
        if (rankItem.memberId == selfMemberId) {
            holder.myRankName.setTextColor(mRecyclerView!!.context.resources.getColor(R.color.colorPrimary))
        } else {
            holder.myRankName.setTextColor(mRecyclerView!!.context.resources.getColor(R.color.black))
        }
        // The total distance is converted to the activity's current length unit and shown as an
        // integer. The next line looks up the label in unitMap with the same unit type, so the
        // number and the label always agree.
        holder.tvDistance.text = ValueUnitConverter.getDistanceKmInteger((rankItem.totalDistance), (mRecyclerView!!.context as RankActivity).mUnitTypeLength).toString()
        holder.tvDistanceUnit.text = (mRecyclerView!!.context as RankActivity).unitMap[(mRecyclerView!!.context as RankActivity).mUnitTypeLength]
        //显示奖牌
        if (rankItem.index in 1..3) {
            val medal: Int = when (rankItem.index) {
                1 -> R.drawable.ranke1
                2 -> R.drawable.rank2
                3 -> R.drawable.rank3
                else -> R.drawable.ranke1
            }
            holder.myRankMedal.visibility = View.VISIBLE
            holder.myRankMedal.setImageResource(medal)
            holder.myRankIndex.visibility = View.GONE
        } else {
            holder.myRankMedal.visibility = View.GONE
            holder.myRankIndex.visibility = View.VISIBLE
            holder.myRankIndex.text = (rankItem.index).toString()
        }
        //显示背景
        holder.myRankLayout.background =
            if (position == 0) mRecyclerView!!.context.resources.getDrawable(R.drawable.bg_half_card) else mRecyclerView!!.context.resources.getDrawable(R.drawable.bg_white)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rank_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val myRankLayout: LinearLayout = mView.findViewById(R.id.myRankLayout)
        val myRankAvatar: CircleImageView = mView.findViewById(R.id.myRankAvatar)
        val myRankName: TextView = mView.findViewById(R.id.myRankName)
        val tvDistance: TextView = mView.findViewById(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val myRankMedal: ImageView = mView.findViewById(R.id.iv_rank_medal)
        val myRankIndex: TextView = mView.findViewById(R.id.myRankIndex)
    }
}
