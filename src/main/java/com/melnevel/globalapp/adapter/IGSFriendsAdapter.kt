/*
 * Shows a paged list of followed members through PagingDataAdapter. COMPARATOR treats rows with
 * the same memberId as the same item and compares contents with equals, so only rows whose data
 * changed are rebound. Each bind looks up its views with findViewById instead of caching them in
 * the holder. Taps pass the FollowingItem itself rather than a position.
 */
package com.melnevel.globalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FollowingItem
import com.squareup.picasso.Picasso

class IGSFriendsAdapter : PagingDataAdapter<FollowingItem, IGSFriendsAdapter.ViewHolder>(COMPARATOR) {
    
    companion object {
        /**
         * Example: an entry keeps its memberId but its alias changes. It counts as the same item
         * with different contents, so its row is rebound in place instead of being removed and
         * reinserted.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<FollowingItem>() {
            override fun areItemsTheSame(oldItem: FollowingItem, newItem: FollowingItem): Boolean =
                (oldItem.memberId == newItem.memberId)
            override fun areContentsTheSame(oldItem: FollowingItem, newItem: FollowingItem): Boolean =
                oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: FollowingItem)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a placeholder slot, and in that case nothing is bound.
        item?.let {
            with(holder.itemView) {
                Picasso.get().load(it.avatar).into(findViewById<ImageView>(R.id.cv_avatar))
                // Only gender 1 shows the male icon. Any other value, including 0, shows the
                // female icon.
                findViewById<ImageView>(R.id.ivGender).setImageResource(
                    if (it.gender == 1) R.mipmap.icon_male else R.mipmap.icon_female
                )
                // The alias is preferred, and nickName is used when alias is null.
                findViewById<TextView>(R.id.tvNickname).text = it.alias ?: it.nickName
                
                findViewById<LinearLayout>(R.id.rlContent).setOnClickListener {
                    // Passes the item captured at bind time, so the listener gets the data object
                    // without looking it up by position.
                    listener?.onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_friend_send, parent, false)
        )
    }

    /**
     * Holds no view fields; onBindViewHolder resolves its views from itemView each time.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
