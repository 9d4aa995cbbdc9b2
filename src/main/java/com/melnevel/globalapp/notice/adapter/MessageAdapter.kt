/*
 * Builds each row in code as a vertical LinearLayout of three TextViews, so the view holder finds
 * its views by child index rather than by id. Rows come from PagingData and are compared with
 * DIFF. Taps and long taps go to the MessageModuleListener; a long tap also passes this adapter,
 * so the host can refresh the list after deleting.
 */
package com.melnevel.globalapp.notice.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.notice.activity.MessageModuleListener
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * The message-center list: title, text and time of each message, unread ones in bold. A tap opens
 * the message, a long tap deletes it.
 */
class MessageAdapter(
    private val context: Context,
    /** The notice list (group 0) rather than the message list. */
    val isNotice: Boolean = false,
    private val listener: MessageModuleListener? = null
) : PagingDataAdapter<MsgCenterBean, MessageAdapter.MessageViewHolder>(DIFF) {

    /**
     * Indexes 0, 1 and 2 must match the order in which onCreateViewHolder adds the views: title,
     * text, time.
     */
    class MessageViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.getChildAt(0) as TextView
        val tvContent: TextView = view.getChildAt(1) as TextView
        val tvTime: TextView = view.getChildAt(2) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // 16 dp converted to pixels for the sides; top and bottom get half of it, 8 dp.
        val padding = SizeUtils.dp2px(16f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Index 0 is the title (15 sp, dark); indexes 1 and 2 are grey at 12 sp, and only index 1
        // is capped at two lines with an ellipsis.
        repeat(3) {
            layout.addView(TextView(context).apply {
                setTextColor(if (it == 0) Color.parseColor("#242328") else Color.parseColor("#7C7C7E"))
                textSize = if (it == 0) 15f else 12f
                if (it == 1) {
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
            })
        }
        return MessageViewHolder(layout)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and this leaves the row's
        // views unchanged.
        val item = getItem(position) ?: return
        holder.tvTitle.text = item.title
        holder.tvTitle.paint.isFakeBoldText = !item.isRead
        holder.tvContent.text = item.descr
        // Null or empty text hides the middle line, so the row shrinks to title and time.
        holder.tvContent.visibility = if (item.descr.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A sendTime of 0 or less leaves the time blank.
        holder.tvTime.text = if (item.sendTime > 0) DigitalDisplayUtil.getDisplayTimeByTimestamp(item.sendTime) else ""
        // bindingAdapterPosition is read at click time, so the position stays correct after rows
        // above this one move; it is NO_POSITION (-1) once the row has been removed.
        holder.itemView.setOnClickListener {
            // The row shows as read at once; the activity tells the server.
            item.isRead = true
            // The rebind drops the bold title because isRead is now true.
            notifyItemChanged(holder.bindingAdapterPosition)
            listener?.onMessageClick(holder.bindingAdapterPosition, item)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onMessageDelete(holder.bindingAdapterPosition, item, this)
            // Returning true consumes the long press, so no normal click follows.
            true
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MsgCenterBean>() {
            override fun areItemsTheSame(oldItem: MsgCenterBean, newItem: MsgCenterBean) = oldItem.id == newItem.id

            // Contents compare only id, read state and title, so a change to the text or time
            // alone does not rebind a row.
            override fun areContentsTheSame(oldItem: MsgCenterBean, newItem: MsgCenterBean) =
                oldItem.id == newItem.id && oldItem.isRead == newItem.isRead && oldItem.title == newItem.title
        }
    }
}
