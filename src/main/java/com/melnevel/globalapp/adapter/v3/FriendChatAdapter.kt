/*
 * Renders a one-to-one chat thread as a RecyclerView list of Letter items, laying out sent and
 * received messages differently and giving each message kind its own card. getItemViewType picks a
 * view-type constant from who sent the item and its numeric type. onCreateViewHolder inflates the
 * matching layout into an inner holder class, and onBindViewHolder branches on the holder's class
 * to fill it. Every branch stamps a time label built by getDisplayTime. Tappable cards pass the
 * holder's root view and the Letter to the one OnItemClickListener, if one is set.
 */
package com.melnevel.globalapp.adapter.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.ActivityRouteContent
import com.melnevel.globalapp.core.Letter
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.sportsdetail.ActivityExerciseType
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.uic.BubbleImageView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The adapter holds a reference to the caller's mutable list and reads it by position, so the
 * caller must notify the adapter after changing it. unitTypeLength is used only by the route cards
 * when they format distances and units.
 */
class FriendChatAdapter(
    private val context: Context,
    val unitTypeLength: UnitType,
    private val list: MutableList<Letter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The one click target for every card. It is read when a tap happens rather than when the item
     * is bound, so setting or clearing it later affects views that are already bound.
     */
    private var listener: OnItemClickListener? = null

    companion object {

        /**
         * The pattern that getDisplayTime expects for the raw send time, both for
         * SimpleDateFormat.parse and as the source pattern passed to ValueHelper.convertTime.
         */
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        /**
         * The view-type codes follow a scheme: received kinds are 0 to 3, sent kinds are 4 to 7,
         * group track is 8 and 9, club activity is 10 and 11, and community activity is 12 and 13.
         * The community codes share the club holders and layouts in onCreateViewHolder. The ids in
         * each holder carry the same number as a suffix, for example chat_item_date5 for
         * SEND_IMAGE.
         */
        private const val ACCEPT_TEXT: Int = 0
        private const val ACCEPT_IMAGE: Int = 1
        private const val ACCEPT_ACTIVITY: Int = 2
        private const val ACCEPT_ROUTE: Int = 3
        private const val SEND_TEXT: Int = 4
        private const val SEND_IMAGE: Int = 5
        private const val SEND_ACTIVITY: Int = 6
        private const val SEND_ROUTE: Int = 7
        private const val ACCEPT_GROUP: Int = 8
        private const val SEND_GROUP: Int = 9
        private const val ACCEPT_CLUB_ACTIVITY: Int = 10
        private const val SEND_CLUB_ACTIVITY: Int = 11
        private const val ACCEPT_COMMUNITY_ACTIVITY: Int = 12
        private const val SEND_COMMUNITY_ACTIVITY: Int = 13
    }

    // Today: "HH:mm"; one day ago: "yesterday" + "HH:mm"; earlier: "yyyy-MM-dd HH:mm"
    private fun getDisplayTime(item: Letter): String {
        // Items with id -1 supply sendTime as a ready formatted string. All other items are
        // formatted from sendTimestamp, so both paths must produce text in DATE_FORMAT for the
        // parsing below to work.
        var originalSendTime: String
        originalSendTime = if (item.id == -1) {
            item.sendTime
        } else {
            DigitalDisplayUtil.getDisplayTimeByTimestamp(item.sendTimestamp)
        }
        LogUtils.e("originalSendTime = $originalSendTime")
        // -1 is the fallback used when parsing fails. It matches neither the yesterday branch nor
        // the older branch.
        var differentDays = -1
        try {
            // A new SimpleDateFormat is built on each call, using the default locale and time
            // zone. A string that does not match DATE_FORMAT throws ParseException, which is
            // logged and swallowed.
            val time =
                SimpleDateFormat(DATE_FORMAT).parse(originalSendTime)
            // Util.differentDays is given the parsed send time and now. Its result drives the two
            // later branches, where 1 means yesterday and more than 1 means earlier.
            differentDays = Util.differentDays(time, Date())
        } catch (e: ParseException) {
            LogUtils.e(e.toString())
        }
        // If the item is not today and differentDays is 0 or below, for example after a parse
        // failure, this empty string is returned and the date label shows blank.
        var displayTime = ""
        // The today check re-parses the same string down to "yyyy-MM-dd" through ValueHelper
        // rather than using differentDays. That way a time before midnight still counts as today
        // even if the day difference is computed another way.
        if (Util.isToday(
                ValueHelper.convertTime(
                    originalSendTime,
                    DATE_FORMAT,
                    "yyyy-MM-dd"
                )
            )
        ) {
            displayTime =
                ValueHelper.convertTime(originalSendTime, DATE_FORMAT, "HH:mm")
        } else if (differentDays == 1) {
            // The localized yesterday label and the time are joined with no separator. Any spacing
            // has to come from the string resource.
            displayTime = context.getString(R.string.yesterday) + ValueHelper.convertTime(originalSendTime,
                DATE_FORMAT, "HH:mm")
        } else if (differentDays > 1) {
            // Older messages keep the full date but drop the seconds. For example, a send time
            // three days back becomes "yyyy-MM-dd HH:mm".
            displayTime = ValueHelper.convertTime(originalSendTime, DATE_FORMAT, "yyyy-MM-dd HH:mm")
        }
        return displayTime
    }

    override fun getItemCount(): Int {
        // There are no headers or footers, so each position maps directly to one Letter.
        return list.size
    }

    /**
     * The view type comes from two keys: whether the current user sent the item, and the item's
     * numeric type. Any type not listed falls back to the plain text type for that side.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // A UserIdentity is created on every call, and its userId is compared with sendMemberId. A
        // match selects the send layouts and anything else selects the accept layouts.
        if (item.sendMemberId == UserIdentity().userId) { //发送出去的消息
            return when (item.type) {
                0 -> SEND_TEXT
                1 -> SEND_IMAGE
                2 -> SEND_ACTIVITY
                // Types 3 and 5 share the route layout. onBindViewHolder tells them apart only by
                // the caption, using the route text for 3 and the segment text otherwise.
                3, 5 -> SEND_ROUTE
                4 -> SEND_GROUP
                16 -> SEND_CLUB_ACTIVITY
                // For example, a sent item of type 98 returns SEND_COMMUNITY_ACTIVITY, which is
                // 13, and onCreateViewHolder then gives it the same holder as club activity.
                98 -> SEND_COMMUNITY_ACTIVITY
                else -> SEND_TEXT
            }

        } else { //接收到的消息
            // This is the mirror of the send mapping. For example, a received item of type 5
            // returns ACCEPT_ROUTE, which is 3, and an unknown type such as 7 returns ACCEPT_TEXT,
            // which is 0.
            return when (item.type) {
                0 -> return ACCEPT_TEXT
                1 -> return ACCEPT_IMAGE
                2 -> return ACCEPT_ACTIVITY
                3, 5 -> return ACCEPT_ROUTE
                4 -> return ACCEPT_GROUP
                16 -> return ACCEPT_CLUB_ACTIVITY
                98 -> return ACCEPT_COMMUNITY_ACTIVITY
                else -> ACCEPT_TEXT
            }

        }
    }

    /**
     * The holder's class decides the branch, so this chain must stay in step with
     * onCreateViewHolder. A holder class missing here would be left unbound and show data from
     * whatever item it last held.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = list[position]
        if (holder is ChatAcceptTextViewHolder) {
            // Every branch sets the date label first, and it does so for each bind, so recycled
            // rows always get a fresh time.
            holder.tvMsgDate.text =
                getDisplayTime(message)
            if (message.content != null) {
                holder.tvContent.text = message.content
            }
            // When content is null, the bubble shows the localized download-new-version text in
            // square brackets instead of leaving stale text behind.
            holder.tvContent.text =
                message.content ?: "[${context.getString(R.string.download_new_version)}]"
        } else if (holder is ChatAcceptImgViewHolder) {
            holder.tvMsgDate.text =
                getDisplayTime(message)

            // The content is copied to a local value so the null check also lets Kotlin smart-cast
            // it when it is passed to Glide.
            val content = message.content
            if (content != null) {
                Glide.with(context).load(content).into(holder.ivImage)
                holder.ivImage.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            } else {
                // Clearing cancels any pending Glide load into this view and removes the old
                // image. It also drops the click listener, so a recycled bubble without content
                // neither shows nor opens a previous image.
                Glide.with(context).clear(holder.ivImage)
                holder.ivImage.setOnClickListener(null)
            }
        } else if (holder is ChatAcceptActivityViewHolder) {
            holder.tvMsgDate.text =
                getDisplayTime(message)

            // With no activityRouteContent, only the date is bound and the card is cleared.
            val data: ActivityRouteContent? = message.activityRouteContent
            // Each view is reset here because holders are reused. A null payload would otherwise
            // keep the previous activity's title, map, distance and tap action.
            if (data == null) {
                holder.tvNickname.text = ""
                Glide.with(context).clear(holder.ivRideMap)
                holder.tvTitle.text = ""
                holder.tvStartTime.text = ""
                holder.tvDistance.text = ""
                holder.tvUnit.text = ""
                holder.llActivity.setOnClickListener(null)
            }
            data?.let {
                if (data.nickName != null) {
                    holder.tvNickname.text = data.nickName
                } else {
                    holder.tvNickname.text = ""
                }
                if (data.thumbnail != null) {
                    Glide.with(context).
                    load(data.thumbnail).into(holder.ivRideMap)
                } else {
                    Glide.with(context).clear(holder.ivRideMap)
                }
                holder.tvTitle.text = data.title
                holder.tvStartTime.text =
                    DigitalDisplayUtil.getDisplayDate(this.context, data.createTime)
                // A null exerciseType is looked up as 0. The resulting type decides whether the
                // card shows calories or distance.
                val activityExerciseType =
                    ActivityExerciseType.findActivityExerciseTypeByValue(data.exerciseType?.toInt() ?: 0)
                val isOtherExercise = activityExerciseType.isOther()
                // For "other" exercises the number is calories truncated to an Int, so 352.8 shows
                // as "352", and null shows "0". Otherwise rideDistance goes through the
                // getDistance extension.
                holder.tvDistance.text =
                    if (isOtherExercise) (data.totalCalories?.toInt()
                        ?: 0).toString() else data.rideDistance.getDistance()
                holder.tvDistance.typeface = FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")
                // The unit label follows the same choice: the literal "kcal", or the unit from
                // getDistanceUnit, which is not tied to unitTypeLength here.
                holder.tvUnit.text = if (isOtherExercise) "kcal" else getDistanceUnit()
                holder.llActivity.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            }
        } else if (holder is ChatAcceptRouteViewHolder) {
            holder.tvMsgDate.text =
                getDisplayTime(message)
            // The route card is filled only when activityRouteContent is present. The nickname and
            // thumbnail are set only when they are not null.
            message.activityRouteContent?.let {
                if (it.nickName != null) {
                    holder.tvNickname.text = it.nickName
                }
                // Both captions make the map frame visible. Type 3 gets the route caption and
                // every other type reaching this holder, which means 5, gets the segment caption.
                if (message.type == 3) {
                    holder.tvMsg3.text = context.getString(R.string.share_a_route_to_you)
                    holder.flMap3.visibility = View.VISIBLE
                } else {
                    holder.tvMsg3.text = context.getString(R.string.shared_a_segment_to_you)
                    holder.flMap3.visibility = View.VISIBLE
                }
                if (it.thumbnail != null) {
                    Glide.with(context).
                    load(it.thumbnail).into(holder.ivRideMap)
                }
                holder.tvTitle.text = it.title
                holder.tvStartTime.text =
                    DigitalDisplayUtil.getDisplayDate(this.context, it.createTime)
                // The route distance is formatted with two decimals in the unit system given to
                // the constructor, unlike the activity card's getDistance.
                holder.tvDistance.text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.rideDistance, unitTypeLength)
                holder.tvDistance.typeface = FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")
                // The distance passed here is 0.0 and only the returned unit label is used. It
                // follows unitTypeLength.
                holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                holder.llRoute.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            }
        } else if (holder is ChatSendTextViewHolder) {
            holder.tvMsgDate.text =
                getDisplayTime(message)
            // Same fallback rule as the received text bubble: null content shows the bracketed
            // download-new-version text.
            if (message.content != null) {
                holder.tvContent.text = message.content
            }
            holder.tvContent.text =
                message.content ?: "[${context.getString(R.string.download_new_version)}]"
        } else if (holder is ChatSendImgViewHolder) {
            holder.tvMsgDate.text =
                getDisplayTime(message)

            // This is the sent-side counterpart of the image branch, including clearing the Glide
            // target and the listener for null content.
            if (message.content != null) {
                Glide.with(context).load(message.content).into(holder.ivImage)
                holder.ivImage.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            } else {
                Glide.with(context).clear(holder.ivImage)
                holder.ivImage.setOnClickListener(null)
            }
        } else if (holder is ChatSendActivityViewHolder) {
            // This branch mirrors ChatAcceptActivityViewHolder field by field. It uses the holder
            // with the suffix-6 ids.
            holder.tvMsgDate.text = getDisplayTime(message)

            // As on the accept side, a message without activityRouteContent clears the card.
            val itemData = message.activityRouteContent
            if (itemData == null) {
                holder.tvNickname.text = ""
                Glide.with(context).clear(holder.ivRideMap)
                holder.tvTitle.text = ""
                holder.tvStartTime.text = ""
                holder.tvDistance.text = ""
                holder.tvUnit.text = ""
                holder.llActivity.setOnClickListener(null)
            }
            itemData?.let { data ->
                if (data.nickName != null) {
                    holder.tvNickname.text = data.nickName
                } else {
                    holder.tvNickname.text = ""
                }
                if (data.thumbnail != null) {
                    Glide.with(context).
                    load(data.thumbnail).into(holder.ivRideMap)
                } else {
                    Glide.with(context).clear(holder.ivRideMap)
                }

                holder.tvTitle.text = data.title
                holder.tvStartTime.text =
                    DigitalDisplayUtil.getDisplayDate(this.context, data.createTime)
                val activityExerciseType =
                    ActivityExerciseType.findActivityExerciseTypeByValue(data.exerciseType?.toInt() ?: 0)
                val isOtherExercise = activityExerciseType.isOther()

                // Same choice as on the accept side: truncated calories for "other" exercise
                // types, formatted distance otherwise.
                holder.tvDistance.text =
                    if (isOtherExercise) (data.totalCalories?.toInt()
                        ?: 0).toString() else data.rideDistance.getDistance()
                holder.tvDistance.typeface = FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")
                holder.tvUnit.text = if (isOtherExercise) "kcal" else getDistanceUnit()

                holder.llActivity.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            }
        } else if (holder is ChatSendRouteViewHolder) {
            // This branch mirrors the received route branch, using tvMsg7 and flMap7. The captions
            // are the same resources as on the accept side.
            holder.tvMsgDate.text =
                getDisplayTime(message)
            message.activityRouteContent?.let {
                if (it.nickName != null) {
                    holder.tvNickname.text = it.nickName
                }
                if (message.type == 3) {
                    holder.tvMsg7.text = context.getString(R.string.share_a_route_to_you)
                    holder.flMap7.visibility = View.VISIBLE
                } else {
                    holder.tvMsg7.text = context.getString(R.string.shared_a_segment_to_you)
                    holder.flMap7.visibility = View.VISIBLE
                }
                if (it.thumbnail != null) {
                    Glide.with(context).
                    load(it.thumbnail).into(holder.ivRideMap)
                }
                holder.tvTitle.text = it.title
                holder.tvStartTime.text =
                    DigitalDisplayUtil.getDisplayDate(this.context, it.createTime)
                holder.tvDistance.text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.rideDistance, unitTypeLength)
                holder.tvDistance.typeface = FontUtil.getTypeface(holder.tvDistance.context, "DIN-Medium.otf")
                holder.tvUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                holder.llRoute.setOnClickListener {
                    listener?.onItemClick(holder.mView, message)
                }
            }
        } else if (holder is ChatSendGroupTrackViewHolder) {
            // The sent group-track bubble gets no click listener, unlike the received one.
            holder.tvStartTime.text =
                getDisplayTime(message)

            // Calling setContent on each bind replaces the ComposeView's composition, so the text
            // always reflects the current message. It builds one 14sp string from three coloured
            // spans: resource text, then content in a second colour (empty when null), then
            // closing resource text.
            holder.contentTextView.setContent {
                Text(buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = 14.sp)) {
                        withStyle(style = SpanStyle(color = Color(0xFF717173))) {
                            append(context.getString(R.string.share_group_track_1))
                        }
                        withStyle(style = SpanStyle(color = Color(0xFFFF3C1F))) {
                            append(message.content ?: "")
                        }
                        withStyle(style = SpanStyle(color = Color(0xFF717173))) {
                            // The sent bubble closes with share_group_track_2, while the received
                            // bubble uses share_group_track_3.
                            append(context.getString(R.string.share_group_track_2))
                        }
                    }
                }, modifier = Modifier.padding(8.dp, 4.dp))
            }
        } else if (holder is ChatAcceptGroupTrackViewHolder) {
            // This is the received group-track bubble. Its text is built the same way as the sent
            // one except for the closing string.
            holder.tvStartTime.text =
                getDisplayTime(message)

            holder.contentTextView.setContent {
                Text(buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = 14.sp)) {
                        withStyle(style = SpanStyle(color = Color(0xFF717173))) {
                            append(context.getString(R.string.share_group_track_1))
                        }
                        withStyle(style = SpanStyle(color = Color(0xFFFF3C1F))) {
                            append(message.content ?: "")
                        }
                        withStyle(style = SpanStyle(color = Color(0xFF717173))) {
                            append(context.getString(R.string.share_group_track_3))
                        }
                    }
                }, modifier = Modifier.padding(8.dp, 4.dp))
            }
            // The tap target is the bubble's RelativeLayout, found by the id
            // groupTrackAcceptLayout.
            holder.llRoute.setOnClickListener {
                listener?.onItemClick(holder.mView, message)
            }
        } else if (holder is ChatAcceptClubActivityViewHolder) {
            // The card is filled by the holder's own bind. The adapter only attaches the click
            // listener to llItem.
            holder.bind(message)

            holder.llItem.setOnClickListener {
                listener?.onItemClick(holder.mView, message)
            }
        } else if (holder is ChatSendClubActivityViewHolder) {
            holder.bind(message)

            holder.llItem.setOnClickListener {
                listener?.onItemClick(holder.mView, message)
            }
        }
    }

    /**
     * Each view-type constant maps to one layout and holder pair. Unknown codes fall through to
     * the received text bubble, matching the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ACCEPT_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_text_accept, parent, false)
                return ChatAcceptTextViewHolder(view)
            }
            ACCEPT_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_img_accept, parent, false)
                return ChatAcceptImgViewHolder(view)
            }
            ACCEPT_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_activity_accept, parent, false)
                return ChatAcceptActivityViewHolder(view)
            }
            ACCEPT_ROUTE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_route_accept, parent, false)
                return ChatAcceptRouteViewHolder(view)
            }
            SEND_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_text_send, parent, false)
                return ChatSendTextViewHolder(view)
            }
            SEND_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_img_send, parent, false)
                return ChatSendImgViewHolder(view)
            }
            SEND_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_activity_send, parent, false)
                return ChatSendActivityViewHolder(view)
            }
            SEND_ROUTE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_route_send, parent, false)
                return ChatSendRouteViewHolder(view)
            }
            ACCEPT_GROUP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_group_track_accept, parent, false)
                return ChatAcceptGroupTrackViewHolder(view)
            }
            SEND_GROUP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_group_track_send, parent, false)
                return ChatSendGroupTrackViewHolder(view)
            }
            // Club and community activity share one layout and holder per side. onBindViewHolder
            // therefore handles both through the same cardMessage fields.
            ACCEPT_CLUB_ACTIVITY, ACCEPT_COMMUNITY_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_club_activity_accept, parent, false)
                return ChatAcceptClubActivityViewHolder(view)
            }

            SEND_CLUB_ACTIVITY, SEND_COMMUNITY_ACTIVITY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_club_activity_send, parent, false)
                return ChatSendClubActivityViewHolder(view)
            }

            else -> {
                // This fallback is only reached if getItemViewType returns a value that is not
                // handled above. Its holder matches the ACCEPT_TEXT branch in onBindViewHolder.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_text_accept, parent, false)
                return ChatAcceptTextViewHolder(view)
            }
        }
    }

    /**
     * Passing null removes the listener. Cards still keep their click handlers, but taps then do
     * nothing, because the listener is looked up at tap time.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        /**
         * view is the holder's root view rather than the tapped child, and letter is the Letter
         * bound at that position.
         */
        fun onItemClick(view: View, letter: Letter)
    }

    /**
     * Holders are inner classes so they can reach adapter members. The club activity holders use
     * this to call getDisplayTime.
     */
    inner class ChatAcceptTextViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date)
        val tvContent: TextView = mView.findViewById(R.id.chat_item_content_text)
    }

    inner class ChatAcceptImgViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        /**
         * The id suffix 1 matches ACCEPT_IMAGE. The layout must define exactly these ids, or
         * findViewById returns null and assigning it to a non-null property fails when the holder
         * is created.
         */
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date1)
        val ivImage: BubbleImageView = mView.findViewById(R.id.chat_item_content_image)
    }

    inner class ChatAcceptActivityViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val llActivity: LinearLayout = mView.findViewById(R.id.llActivity2)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date2)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname2)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map2)
        val tvTitle: TextView = mView.findViewById(R.id.tv_title2)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time2)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance2)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit2)
    }

    inner class ChatAcceptRouteViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val llRoute: LinearLayout = mView.findViewById(R.id.llRoute3)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date3)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname3)
        val tvMsg3: TextView = mView.findViewById(R.id.tvMsg3)
        val flMap3: FrameLayout = mView.findViewById(R.id.flMap3)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map3)
        val tvTitle: TextView = mView.findViewById(R.id.tv_title3)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time3)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance3)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit3)
    }

    inner class ChatSendTextViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date4)
        val tvContent: TextView = mView.findViewById(R.id.chat_item_content_text4)
    }

    inner class ChatSendImgViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date5)
        val ivImage: BubbleImageView = mView.findViewById(R.id.chat_item_content_image5)
    }

    inner class ChatSendActivityViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val llActivity: LinearLayout = mView.findViewById(R.id.llActivity6)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date6)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname6)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map6)
        val tvTitle: TextView = mView.findViewById(R.id.tv_title6)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time6)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance6)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit6)
    }

    inner class ChatSendRouteViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val llRoute: LinearLayout = mView.findViewById(R.id.llRoute7)
        val tvMsgDate: TextView = mView.findViewById(R.id.chat_item_date7)
        val tvNickname: TextView = mView.findViewById(R.id.tvNickname7)
        val tvMsg7: TextView = mView.findViewById(R.id.tvMsg7)
        val flMap7: FrameLayout = mView.findViewById(R.id.flMap7)
        val ivRideMap: ImageView = mView.findViewById(R.id.iv_ride_map7)
        val tvTitle: TextView = mView.findViewById(R.id.tv_title7)
        val tvStartTime: TextView = mView.findViewById(R.id.tv_start_time7)
        val tvDistance: TextView = mView.findViewById(R.id.tv_ride_distance7)
        val tvUnit: TextView = mView.findViewById(R.id.tv_distance_unit7)
    }

    inner class ChatAcceptGroupTrackViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        /**
         * The sent and received group-track layouts reuse the same ids for the date and the
         * ComposeView. Only the received layout is looked up for a clickable container.
         */
        val llRoute: RelativeLayout = mView.findViewById(R.id.groupTrackAcceptLayout)
        val tvStartTime: TextView = mView.findViewById(R.id.groupTrackDateTextView)
        val contentTextView: ComposeView = mView.findViewById(R.id.contentTextView)
    }

    inner class ChatSendGroupTrackViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val tvStartTime: TextView = mView.findViewById(R.id.groupTrackDateTextView)
        val contentTextView: ComposeView = mView.findViewById(R.id.contentTextView)
    }

    /**
     * The fields use platform types inferred from findViewById with a type argument, so a missing
     * id shows up only when the field is first used.
     */
    inner class ChatAcceptClubActivityViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTime = mView.findViewById<TextView>(R.id.tvTime)
        val llItem = mView.findViewById<LinearLayout>(R.id.llItem)
        val ivImage = mView.findViewById<ImageView>(R.id.ivImage)
        val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = mView.findViewById<TextView>(R.id.tvContent)

        /**
         * Only this bind sets the date label through the adapter's getDisplayTime. The image,
         * title and description come from cardMessage.
         */
        fun bind(item: Letter) {
            this.tvTime.text = getDisplayTime(item)

            // When cardMessage is null, only the time is updated, and the other views keep what
            // was there before.
            item.cardMessage?.let { cardMessage ->
                this.ivImage.load(cardMessage.imageUrl) {
                    // Coil loads imageUrl and rounds its corners with a radius of 4 dp, converted
                    // to pixels by SizeUtils for the current screen density.
                    transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
                }
                // A null title or description becomes an empty string, so a reused card never
                // keeps old text when the field is missing.
                this.tvTitle.text = cardMessage.title ?: ""
                this.tvContent.text = cardMessage.description ?: ""
            }
        }
    }

    inner class ChatSendClubActivityViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTime = mView.findViewById<TextView>(R.id.tvTime)
        val llItem = mView.findViewById<LinearLayout>(R.id.llItem)
        val ivImage = mView.findViewById<ImageView>(R.id.ivImage)
        val tvTitle = mView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = mView.findViewById<TextView>(R.id.tvContent)

        /**
         * This is the sent-side copy of the club activity binding. It has the same time label,
         * Coil image loading with 4 dp rounded corners, and empty-string fallbacks.
         */
        fun bind(item: Letter) {
            this.tvTime.text = getDisplayTime(item)

            item.cardMessage?.let { cardMessage ->
                this.ivImage.load(cardMessage.imageUrl) {
                    transformations(RoundedCornersTransformation(SizeUtils.dp2px(4f).toFloat()))
                }
                this.tvTitle.text = cardMessage.title ?: ""
                this.tvContent.text = cardMessage.description ?: ""
            }
        }
    }
}
