/*
 * Lists accounts, and each row shows a check mark, an avatar, a display name, the member id and an
 * activity count. Taps are reported by adapter position. Selection appears in two ways: the check
 * icon changes, and rlContent's selected state is set so the layout's state drawables can react.
 * The listener only receives the position, and this adapter never changes isSelected. The caller
 * must update the data and notify for the marks to move.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AccountInfo
import de.hdodenhof.circleimageview.CircleImageView

class IGSAccountListAdapter(
    private val mData: List<AccountInfo>,
    val mContext: Context
) :
    RecyclerView.Adapter<IGSAccountListAdapter.ViewHolder>() {
    private var listener: OnItemClick? = null
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.ivCheckStatus.setImageResource(if (bean.isSelected) R.mipmap.icon_checked_circle else R.mipmap.icon_uncheck)
        // Coil loads the avatar asynchronously into the circular view.
        holder.cvImage.load(bean.avatar)
        // Shows account, or nickName when account is null.
        holder.tvAccount.text = bean.account ?: bean.nickName
        holder.tvUserId.text = bean.memberId.toString()
        // The label and the count are joined with no separator added here. A count of 12 gives the
        // ride_time text followed directly by "12".
        holder.tvActivityCount.text = mContext.getString(R.string.ride_time) + bean.activityCount
        holder.rlContent.apply {
            // Set on every bind so a recycled row drops the selected state of the item it showed
            // before.
            isSelected = bean.isSelected
            setOnClickListener {
                listener?.onItemClick(position)
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_account_info, parent, false)
        )
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout = mView.findViewById(R.id.rlContent)
        val ivCheckStatus: ImageView = mView.findViewById(R.id.ivCheckStatus)
        val cvImage: CircleImageView = mView.findViewById(R.id.cvImage)
        val tvAccount: TextView = mView.findViewById(R.id.tvAccount)
        val tvUserId: TextView = mView.findViewById(R.id.tvUserId)
        val tvActivityCount: TextView = mView.findViewById(R.id.tvActivityCount)
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }
}
