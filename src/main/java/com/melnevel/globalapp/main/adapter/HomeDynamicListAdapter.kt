package com.melnevel.globalapp.main.adapter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.features.community.ListItemCardForSportsRecords
import com.melnevel.globalapp.features.community.ListItemWelcomeCard
import android.view.ViewGroup

/**
 * Home dynamic list adapter with multiple view types:
 * - Welcome items
 * - Sports record items
 * - Empty items for any other type
 *
 * All items in this adapter are backed by:
 * [DynamicListBean]
 */
class HomeDynamicListAdapter : RecyclerView.Adapter<HomeDynamicListAdapter.BaseViewHolder>() {

    /**
     * The current user's id, used to check whether an item belongs to the current user.
     */
    private val userId: Int = UserIdentity().userId

    /**
     * Internal collection for holding current all data of this adapter.
     */
    private val itemList: MutableList<DynamicListBean> = mutableListOf()

    /**
     * Appends after the current last item; an empty list notifies a zero-length range.
     */
    fun appendData(newData: List<DynamicListBean>) {
        val startIndex = itemList.size
        itemList.addAll(newData)
        notifyItemRangeInserted(startIndex, newData.size)
    }

    /**
     * Base view holder class with common functionality for all dynamic list item types.
     *
     * @param view The ComposeView that will host the Compose UI for each item.
     */
    abstract class BaseViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view) {
        /**
         * Binds the dynamic list data to the view holder.
         *
         * @param item The dynamic list data to bind to this view holder.
         */
        abstract fun bind(item: DynamicListBean)

        /*
         * Updates only changed fields for better performance.
         *
         * @param item The updated dynamic list data.
         */
        open fun updatePartialData(item: DynamicListBean) {
            // Default implementation, override in subclasses for optimized updates
        }
    }

    /**
     * Sports record view holder with full functionality including user info and route map.
     */
    inner class SportsRecordViewHolder(
        private val composeView: ComposeView,
        val onItemClick: ((DynamicListBean) -> Unit)? = null,
        val onLikeClick: ((DynamicListBean, Int) -> Unit)? = null,
        val onShareClick: ((DynamicListBean, Int) -> Unit)? = null,
        val onMoreClick: ((DynamicListBean, Int) -> Unit)? = null,
        val onAvatarClick: ((DynamicListBean) -> Unit)? = null
    ) : BaseViewHolder(composeView) {
        /**
         * Renders a full-featured dynamic list item card with user info, route map, and detailed metrics.
         *
         * @param bean The cycling dynamic social data bean to display in the card.
         */
        @Composable
        fun RenderItemCard(bean: DynamicListBean) {
            // The click lambdas read item.value, so after recomposition with a new bean they
            // report the latest bean rather than the one first captured.
            val item = rememberUpdatedState(bean)

            val noAchievement = item.value.achievementData == null
            val imageExists = item.value.sportData?.thumbnail != null
            // measuredSizeMap is shared by every holder and keyed by item type, so one measured
            // card sets the size for all later cards of that type. Both values are pixels; only
            // the second one becomes the fixed height, through SizeUtils.px2dp (900 px at density 3
            // gives about 300 dp).
            val imageHeight = measuredSizeMap[item.value.type]?.first ?: 0
            val cardHeight =
                measuredSizeMap[item.value.type]?.second ?: 0

            // A fixed height applies only to cards with neither achievement data nor a thumbnail,
            // and only once a positive size is recorded for the type; every other card wraps its
            // content.
            ListItemCardForSportsRecords(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (!(noAchievement && !imageExists) || imageHeight <= 0 || cardHeight <= 0) Modifier else Modifier.height(
                        SizeUtils.px2dp(cardHeight.toFloat()).dp
                    )),
                avatar = item.value.avatar,
                nickName = item.value.alias ?: item.value.nickName,
                publishTime = item.value.publishTime,
                exerciseType = item.value.sportData?.exerciseType,
                hidden = item.value.sportData?.hidden,
                privacy = item.value.privacy,
                achievementCount = item.value.achievementData?.achievementCount,
                achievementTip = item.value.achievementData?.achievementTip,
                deviceIcon = item.value.sportData?.deviceIcon,
                deviceName = item.value.sportData?.deviceName,
                content = item.value.content,
                rideDistance = item.value.sportData?.rideDistance,
                avgSpeed = item.value.sportData?.avgSpeed,
                totalAscent = item.value.sportData?.totalAscent,
                totalMovingTime = item.value.sportData?.totalMovingTime,
                thumbnail = item.value.sportData?.thumbnail,
                location = item.value.location,
                startTime = (item.value.sportData?.startTime ?: "").let {
                    // A missing start time is passed on as an empty string. A null result from the
                    // conversion becomes "", so the card always receives a string.
                    ValueHelper.convertTime(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
                } ?: "",
                likeTimes = item.value.likeTimes,
                likeStatus = item.value.likeStatus,
                showMore = item.value.memberId != null && item.value.memberId == userId,
                onLikeClick = {
                    onLikeClick?.invoke(
                        item.value,
                        bindingAdapterPosition
                    )
                },
                onItemClick = { onItemClick?.invoke(item.value) },
                onShareClick = {
                    onShareClick?.invoke(item.value, bindingAdapterPosition)
                },
                onMoreClick = {
                    onMoreClick?.invoke(item.value, bindingAdapterPosition)
                },
                onAvatarClick = {
                    onAvatarClick?.invoke(item.value)
                },
                onSizeChange = { width, height ->
                    if (noAchievement && !imageExists) {
                        // Only cards with neither achievement data nor a thumbnail record a size,
                        // and a null type is never stored.
                        item.value.type?.let { measuredSizeMap[it] = width to height }
                    }
                }
            )
        }

        override fun bind(item: DynamicListBean) {
            composeView.setContent {
                RenderItemCard(item)
            }
        }

        /**
         * setContent replaces the whole composition, so a partial update costs the same as a full
         * bind.
         */
        override fun updatePartialData(item: DynamicListBean) {
            // Simply rebind the complete data
            composeView.setContent {
                RenderItemCard(item)
            }
        }
    }

    inner class WelcomeViewHolder(
        private val composeView: ComposeView,
        val onLikeClick: ((DynamicListBean, Int) -> Unit)? = null,
        val onMoreClick: ((DynamicListBean, Int) -> Unit)? = null,
        val onAvatarClick: ((DynamicListBean) -> Unit)? = null
    ) : BaseViewHolder(composeView) {
        /**
         * Renders a welcome item card with user info and a cover image.
         *
         * @param bean The dynamic social data bean to display in the card.
         */
        @Composable
        fun RenderItemCard(bean: DynamicListBean) {
            ListItemWelcomeCard(
                avatar = bean.avatar,
                nickName = bean.nickName,
                publishTime = bean.publishTime,
                thumbnail = bean.images?.firstOrNull(),
                likeTimes = bean.likeTimes,
                likeStatus = bean.likeStatus,
                showMore = bean.memberId != null && bean.memberId == userId,
                onLikeClick = {
                    onLikeClick?.invoke(bean, bindingAdapterPosition)
                },
                onItemClick = { /*Do Nothing*/ },
                onMoreClick = {
                    onMoreClick?.invoke(bean, bindingAdapterPosition)
                },
                onAvatarClick = {
                    onAvatarClick?.invoke(bean)
                },
            )
        }

        override fun bind(item: DynamicListBean) {
            composeView.setContent {
                RenderItemCard(item)
            }
        }

        override fun updatePartialData(item: DynamicListBean) {
            // Simply rebind the complete data
            composeView.setContent {
                RenderItemCard(item)
            }
        }
    }

    inner class EmptyViewHolder(private val composeView: ComposeView) :
        BaseViewHolder(composeView) {
        override fun bind(item: DynamicListBean) {
            // Clears any content so this row draws nothing.
            composeView.setContent {
            }
        }
    }

    inner class BannerViewHolder(private val composeView: ComposeView) :
        BaseViewHolder(composeView) {
        @Composable
        fun ADBanner(
            list: List<SlideshowBean>,
            onBannerClick: (SlideshowBean) -> Unit = {},
        ) {
            // An empty slideshow renders nothing, leaving only the Box padding.
            if (list.isNotEmpty()) {
                com.melnevel.globalapp.uic.compose.Banner(
                    bannerList = list,
                    imageUrl = { idx -> list[idx].image },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.925f),
                    contentScale = ContentScale.FillBounds,
                    pointColor = androidx.compose.ui.res.colorResource(R.color.white),
                    play = list.size > 1,
                    itemClick = { idx ->
                        LogUtils.e("Device banner index = $idx")
                        onBannerClick(list[idx])
                    },
                )
            }
        }

        override fun bind(item: DynamicListBean) {
            val avatar = item.banner?.slideshow?.firstOrNull()?.image
            composeView.setContent {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                    contentAlignment = androidx.compose.ui.Alignment.TopStart
                ) {
                    ADBanner(
                        list = item.banner?.slideshow ?: listOf()
                    )
                }
            }
        }
    }

    /**
     * Callback invoked when item is clicked.
     */
    var onItemClick: ((DynamicListBean) -> Unit)? = null

    /**
     * Callback invoked when the like button is clicked.
     */
    var onLikeClick: ((DynamicListBean, Int) -> Unit)? = null

    /**
     * Callback invoked when the share button is clicked.
     */
    var onShareClick: ((DynamicListBean, Int) -> Unit)? = null

    /**
     * Callback invoked when more action button is clicked.
     */
    var onMoreClick: ((DynamicListBean, Int) -> Unit)? = null

    /**
     * Callback invoked when the user's avatar is clicked.
     */
    var onAvatarClick: ((DynamicListBean) -> Unit)? = null

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The item count.
     */
    override fun getItemCount(): Int = itemList.size

    /**
     * Type 1 is a sports record, type 0 a welcome card; null and any other value render as an
     * empty row.
     */
    override fun getItemViewType(position: Int): Int =
        when (itemList[position].type) {
            1 -> TYPE_SPORTS_RECORD
            0 -> TYPE_WELCOME
            else -> TYPE_EMPTY
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the first payload is checked. Any other first payload leaves the holder unchanged,
        // and no payloads means a full bind.
        if (payloads.isNotEmpty()) {
            // Handle partial updates
            if (payloads[0] == "PARTIAL_UPDATE") {
                holder.updatePartialData(itemList[position])
            }
        } else {
            // Full update
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Creates a new ViewHolder hosting a ComposeView for the given view type.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new view holder matching the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val composeView = ComposeView(parent.context).apply {
            // WRAP_CONTENT height lets the Compose content decide each row's height. An empty row
            // therefore collapses to nothing.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Callbacks are copied into each holder when it is created, so the adapter's callbacks
        // must be assigned before the first holders are made; reassigning them later does not
        // reach existing holders.
        return when (viewType) {
            TYPE_SPORTS_RECORD -> SportsRecordViewHolder(
                composeView,
                onAvatarClick = onAvatarClick,
                onItemClick = onItemClick,
                onLikeClick = onLikeClick,
                onShareClick = onShareClick,
                onMoreClick = onMoreClick,
            )
            TYPE_WELCOME -> WelcomeViewHolder(
                composeView,
                onAvatarClick = onAvatarClick,
                onLikeClick = onLikeClick,
                onMoreClick = onMoreClick,
            )
            else -> EmptyViewHolder(composeView)
        }
    }

    /**
     * Removes an item from the adapter at the specified position.
     *
     * @param position The position of the item to remove.
     */
    fun removeItem(position: Int) {
        LogUtils.d("removeItem position:$position")
        // Remove item from list
        if (position in 0..<itemList.size) {
            itemList.removeAt(position)
            // Notify item removed
            notifyItemRemoved(position)
        }
    }

    /**
     * Sets new data to the adapter using DiffUtil for more efficient updates.
     *
     * @param newData The new list of cycling dynamic social data to display.
     */
    fun setNewData(newData: List<DynamicListBean>) {
        // DiffCallback keeps a reference to itemList itself, so the diff must be computed before
        // the list is cleared and refilled; after that, the "old" side would already hold the new
        // items.
        val diffCallback = DiffCallback(itemList, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        itemList.clear()
        itemList.addAll(newData)

        // Dispatching after the list is replaced keeps the adapter's count in step with what
        // RecyclerView is told.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Updates a specific item in the adapter.
     *
     * @param position The position of the item to update.
     * @param item The new data for the item.
     */
    fun updateItem(position: Int, item: DynamicListBean) {
        // Out-of-range positions are ignored.
        if (position in 0..<itemList.size) {
            itemList[position] = item
            // The "PARTIAL_UPDATE" payload must match the string checked in onBindViewHolder, or
            // the row is not redrawn.
            notifyItemChanged(position, "PARTIAL_UPDATE")
        }
    }

    /**
     * Gets the current list of dynamic list data.
     *
     * @return The current list of cycling dynamic social data.
     */
    fun getDataList(): List<DynamicListBean> = itemList

    /**
     * Finds the position of a dynamic list item by its ID.
     *
     * @param id The ID of the item to find.
     * @return The position of the item, or -1 if not found.
     */
    fun findPositionById(id: String): Int {
        // Returns -1 when no item has this id.
        return itemList.indexOfFirst { it.id == id }
    }

    /**
     * Updates only friend's note of an item.
     *
     * @param friendId The id of user.
     * @param note The new note of user.
     */
    fun updateFriendNoteItem(friendId: Long, note: String?) {
        itemList.forEachIndexed { index, item ->
            if (item.memberId?.toLong() == friendId) {
                // Mutates the bean in place, and every item by that member is refreshed, not just
                // the first. A null memberId never matches.
                itemList[index].alias = note
                notifyItemChanged(index, "PARTIAL_UPDATE")
            }
        }
    }

    private val measuredSizeMap = mutableMapOf<Int?, Pair<Int, Int>>()

    /**
     * DiffUtil callback for efficient dynamic list updates.
     */
    class DiffCallback(
        private val oldList: List<DynamicListBean>,
        private val newList: List<DynamicListBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        // Two items with null ids count as the same item.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are identified by their id
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on DynamicListBean equality. No change payload is supplied, so a changed row
            // gets an empty payload list and a full bind.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }


    companion object {
        const val TYPE_WELCOME = 0
        const val TYPE_SPORTS_RECORD = 1
        /**
         * Must not collide with any of the other view type values.
         */
        const val TYPE_EMPTY = -1
    }
}
