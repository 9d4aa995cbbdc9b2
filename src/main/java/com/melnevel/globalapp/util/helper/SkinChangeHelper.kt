/*
 * Applies a time-limited festival skin to home, tab bar, device and share screens, in both View
 * and Compose code, when a cached festival entry covers the current time. queryFestivalInfo
 * fetches the festival list and writes it to a local file. The lazy localFestivalInfo reads that
 * file once per instance and keeps the first entry whose time range contains the current time.
 * Each public method is gated by isSkinChange, which also sends the festival (or an empty string)
 * to updateAppTheme on every call. Because the property is evaluated only once, a list saved after
 * its first read is not seen by that same instance.
 */
package com.melnevel.globalapp.util.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.FestivalDataListItem
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentHomeNew2Binding
import com.melnevel.globalapp.features.community.GlideImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SkinChangeHelper {

    //节日信息
    private val localFestivalInfo: FestivalDataListItem? by lazy {
        // runCatching turns a failed read or parse into null, which means no skin. find keeps the
        // first entry whose range is inclusive at both ends, so with beginTime 1000 and endTime
        // 2000, a current time of exactly 2000 still matches.
        runCatching {
            LocalCacheManager.instance.getFestivalInfoListFromLocalFile()?.find {
                System.currentTimeMillis() in (it.beginTime)..(it.endTime)
            }
        }.getOrNull()
    }

    // 两张图都加载完成后，回调选中/未选中状态的 StateListDrawable
    private fun createStateSelector(
        context: Context,
        imageUrl1: String,
        imageUrl2: String,
        onComplete: (StateListDrawable) -> Unit
    ) {
        // These three locals are shared by the two Glide callbacks below. Glide delivers both
        // callbacks on the main thread, so the counter updates one at a time and whichever load
        // finishes second completes the drawable.
        val stateListDrawable = StateListDrawable()
        var drawablesLoaded = 0
        var defaultDrawable: Drawable? = null

        Glide.with(context)
            .asDrawable()
            .load(imageUrl1)
            .into(object : CustomTarget<Drawable>() {
                // Nothing is done on clear; the drawable already handed to the StateListDrawable
                // stays there.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // A StateListDrawable uses the first added entry whose state set matches, and
                    // an empty state set matches every state, so the empty one from the second
                    // load is added last, once both loads are done.
                    stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), resource)
                    // Counts finished loads. If either image fails, there is no failure callback,
                    // so the count stops below 2 and onComplete is never called. The menu item
                    // then keeps its current icon.
                    drawablesLoaded++
                    if (drawablesLoaded == 2) {
                        // The empty state set is the fallback for every state the checked entry
                        // above does not match, which here means the unselected look.
                        stateListDrawable.addState(intArrayOf(), defaultDrawable)
                        LogUtils.d("FestivalInfo createStateSelector 图片加载完成并且返回了 ------>")
                        // onComplete is called only from the callback that brings the count to 2,
                        // so it runs at most once per createStateSelector call.
                        onComplete(stateListDrawable)
                    }
                }
            })

        Glide.with(context)
            .asDrawable()
            .load(imageUrl2)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Stored rather than added at once, so that the checked entry from the other
                    // load is always added ahead of this catch-all entry.
                    defaultDrawable = resource
                    drawablesLoaded++
                    if (drawablesLoaded == 2) {
                        stateListDrawable.addState(intArrayOf(), defaultDrawable)
                        LogUtils.d("FestivalInfo createStateSelector 图片加载完成并且返回了 ------>")
                        onComplete(stateListDrawable)
                    }
                }
            })
    }


    /**
     * Does nothing while no festival is active. Color.parseColor throws on a null or malformed
     * color string. The catch logs the error, but the steps after the failing one are skipped,
     * while the views changed before it keep their new look.
     */
    fun initHomeSkinChangeSetting(binding: FragmentHomeNew2Binding){
        if (isSkinChange())
            try {
                binding.coordinatorLayout.setBackgroundColor(Color.TRANSPARENT) // 背景透明

                //背景
                binding.skinBg.visibility = View.VISIBLE
                Glide.with(binding.skinBg.context).load(localFestivalInfo?.topBgPicUrl)
                    .into(binding.skinBg)

                //字体颜色
                binding.tvNickNameInner.setTextColor(Color.parseColor(localFestivalInfo?.topTextAndIconColor))

                binding.tvMonthRidingPercentTitle.setTextColor(Color.parseColor(localFestivalInfo?.topTextAndIconColor))

                //图标颜色
                binding.ivMsgNotificationInner.setColorFilter(Color.parseColor(localFestivalInfo?.topTextAndIconColor))
                binding.ivMsgNotification.setColorFilter(Color.parseColor(localFestivalInfo?.topTextAndIconColor))

                binding.ivAddFriendInner.setColorFilter(Color.parseColor(localFestivalInfo?.topTextAndIconColor))
                binding.ivAddFriend.setColorFilter(Color.parseColor(localFestivalInfo?.topTextAndIconColor))

                // A fixed ARGB color for the unfinished part of the progress ring; it is not taken
                // from the festival data.
                binding.progressMonthlyRidingTitle.setUnfinishedStrokeColor(Color.parseColor("#4DFFFFFF"))


                //切换主头像边框
                binding.skinHeadBg.visibility = View.VISIBLE
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                Glide.with(binding.skinHeadBg.context).load(localFestivalInfo?.avatarMaskPicUrl)
                    .into(binding.skinHeadBg)

                // + 图标
                val layoutParams = binding.cardViewPostUpdates.layoutParams as FrameLayout.LayoutParams
                binding.cardViewPostUpdates.radius = 0f // 设置为0表示直角
                binding.cardViewPostUpdates.setBackgroundColor(Color.TRANSPARENT)
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT // 设置宽度为 wrap content
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度为 wrap content
                // Both margins are converted with dpToPx and truncated, so 16dp at density 2.75
                // gives 44px.
                layoutParams.marginEnd = dpToPx(16f).toInt()
                layoutParams.bottomMargin = dpToPx(16f).toInt()
                // The params object is assigned back so that the view is laid out again with the
                // new size and margins.
                binding.cardViewPostUpdates.layoutParams = layoutParams

                // The image is decoded at 55×98 dp converted to pixels, so at density 3.0 the
                // decode size is 165×294 px.
                Glide.with(binding.ivPostUpdates.context).load(localFestivalInfo?.addIconPicUrl)
                    .override(dpToPx(55f).toInt(), dpToPx(98f).toInt())
                    .into(binding.ivPostUpdates)

            }catch (e:Exception){
                LogUtils.e("FestivalInfo initHomeSkinChangeSetting message->${e.message}")
            }

    }

    /**
     * Each of the five tabs looks up its bottomIconInfoList entry by type, and a missing entry
     * gives empty URLs. The icon is set later, inside the callback, so the try/catch covers only
     * starting the loads and not the code that assigns the icons. The type "My" is assigned to
     * item_more.
     */
    fun bottomTabIconChange(bottomNavigationView: BottomNavigationView) {
        if (isSkinChange()){
            try{
                val menu  = bottomNavigationView.menu
                val context = bottomNavigationView.context

                //底部菜单 Home
                createStateSelector(context,
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Home" }?.selectedPicUrl ?: "",
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Home" }?.unselectedPicUrl ?: ""
                ) {
                    menu.findItem(R.id.item_home).icon = it
                }

                //底部菜单 Club
                createStateSelector(context,
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Club" }?.selectedPicUrl ?: "",
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Club" }?.unselectedPicUrl ?: ""
                ) {
                    menu.findItem(R.id.item_club).icon = it
                }

                //底部菜单 Sport
                createStateSelector(context,
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Sport" }?.selectedPicUrl ?: "",
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Sport" }?.unselectedPicUrl ?: ""
                ) {
                    menu.findItem(R.id.item_sport).icon = it
                }

                //底部菜单 Device
                createStateSelector(context,
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Device" }?.selectedPicUrl ?: "",
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "Device" }?.unselectedPicUrl ?: ""
                ) {
                    menu.findItem(R.id.item_device).icon = it
                }

                //底部菜单 My
                createStateSelector(context,
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "My" }?.selectedPicUrl ?: "",
                    localFestivalInfo?.bottomIconInfoList?.find { it.type == "My" }?.unselectedPicUrl ?: ""
                ) {
                    menu.findItem(R.id.item_more).icon = it
                }




            }catch (e:Exception){
                LogUtils.e("FestivalInfo bottomTabIconChange message->${e.message}")
            }

        }
    }

    /**
     * Uses the system display density rather than a context's resources, so 16dp at density 3.0
     * gives 48f. Callers truncate the result with toInt.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    //主首页Bottom 运动按钮图标变更
    fun ivSportBigIconChange(ivSportBig: ImageView) {
        if (isSkinChange()){
            // Uses only the Sport tab's selected image, as a plain image without a selector.
            Glide.with(ivSportBig.context).load(localFestivalInfo?.bottomIconInfoList?.find { it.type == "Sport" }?.selectedPicUrl ?: "").into(ivSportBig)
        }
    }

    //更改状态栏电量时间颜色
    fun setStatusTextColor(activity: Activity, useDart: Boolean) {

        if (isSkinChange()){
            val window: Window = activity.getWindow()

            // Setting isAppearanceLightStatusBars to true gives dark status bar icons, so useDart
            // = true means dark time and battery text. StatusBarUtils is then called with the same
            // flag.
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = useDart

            StatusBarUtils.setStatusTextColor(useDart, activity)

        }
    }

    //查询节日信息
    fun queryFestivalInfo(){
        // MainScope runs the request in a coroutine on the main dispatcher. A failure is only
        // logged and leaves the cached file as it was. A null data or dataList is saved as an
        // empty list, so a later read finds no festival.
        MainScope().launch {
            runCatching {
                NewApiService.instance.getFestival().data
            }.onSuccess {
                LogUtils.d("FestivalInfo queryFestivalInfo info ------> $it")
                LocalCacheManager.instance.saveFestivalInfoListToLocalFile(it?.dataList ?: emptyList())
            }.onFailure {
                LogUtils.e("FestivalInfo queryFestivalInfo message->${it.message}")
            }
        }
    }

    //判断是否在活动时间区间内,是就换肤
    fun isSkinChange():Boolean{

        LogUtils.d("FestivalInfo isSkinChange localFestivalInfo  ------> $localFestivalInfo")

        if (localFestivalInfo == null){
            MelnevelApp.mApplication?.mIpgFlutterChannel?.updateAppTheme("")
            return false
        }
        // The time range is re-checked because the cached festival may have been picked before its
        // endTime passed. Once it has expired, false is returned and an empty theme is sent.
        val currentTime = System.currentTimeMillis()
        // With beginTime 1000 and endTime 2000, a current time of 2500 gives false, so an empty
        // theme is sent and the skin is not applied.
        val isValid = (currentTime <= (localFestivalInfo?.endTime ?: 0)) && ((localFestivalInfo?.beginTime ?: 0)<=currentTime)
        if (isValid){
            // The festival entry is sent serialized by GsonHelper.toString only while it is still
            // valid.
            MelnevelApp.mApplication?.mIpgFlutterChannel?.updateAppTheme(GsonHelper.toString(localFestivalInfo))
        } else {
            MelnevelApp.mApplication?.mIpgFlutterChannel?.updateAppTheme("")
        }
        LogUtils.d("FestivalInfo isSkinChange 是否可以更换皮肤 ------> $isValid localFestivalInfo $localFestivalInfo  currentTime $currentTime")
        return  isValid
    }

    /**
     * Emits nothing when no festival is active or the avatar is null or empty. Otherwise it shows
     * the 48dp avatar-mask image in a clickable row without ripple, and clicks are throttled to
     * one every 800 ms. lastClickTime lives in remember, so it survives recomposition but not
     * leaving the composition.
     */
    @Composable
    fun AvatarMask(avatar: String?, onAvatarClick:()->Unit) {
        if (isSkinChange()) {
            if (avatar.isNullOrEmpty())
                return
            var lastClickTime by remember { mutableStateOf(0L) }
            // 定义点击效果的交互源
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 16.dp)
                    .height(48.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,                // 移除点击反馈（涟漪效果）
                        enabled = true,
                    ) {
                        // lastClickTime starts at 0, so the first click always passes. If a click
                        // is accepted at 10000 ms, a click at 10500 gives 500 and is ignored,
                        // while one at 10800 is accepted and becomes the new reference.
                        val clickTime = System.currentTimeMillis()
                        val duration = clickTime - lastClickTime
                        if (duration >= 800) {
                            onAvatarClick()
                            lastClickTime = clickTime
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val url = localFestivalInfo?.avatarMaskPicUrl ?: ""

                GlideImage(
                    imageUrl = url,
                    modifier = Modifier.size(48.dp)
                )
            }
        }
    }

    //分享页头像框
    fun shareAvatarMask(avatar: String?, headerView: ImageView) {
        // The frame view is made visible and loaded only when a festival is active and an avatar
        // exists. In every other case its visibility is left as it was.
        if (isSkinChange()){
            if (avatar.isNullOrEmpty())
                return
            headerView.visibility = View.VISIBLE
            Glide.with(headerView.context)
                .load(localFestivalInfo?.avatarMaskPicUrl).into(headerView)
        }
    }

    /**
     * Works the same way as AvatarMask, with the same 800 ms click throttle. Only the row layout
     * differs: it fills the full width and uses a start padding of 20dp and a top padding of 4dp.
     */
    @Composable
    fun AvatarMask1(avatar: String?, onAvatarClick:()->Unit) {
        if (isSkinChange()) {
            if (avatar.isNullOrEmpty())
                return
            var lastClickTime by remember { mutableStateOf(0L) }
            // 定义点击效果的交互源
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 4.dp, end = 16.dp)
                    .height(48.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,                // 移除点击反馈（涟漪效果）
                        enabled = true,
                    ) {
                        val clickTime = System.currentTimeMillis()
                        val duration = clickTime - lastClickTime
                        if (duration >= 800) {
                            onAvatarClick()
                            lastClickTime = clickTime
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val url = localFestivalInfo?.avatarMaskPicUrl ?: ""

                GlideImage(
                    imageUrl = url,
                    modifier = Modifier.size(48.dp)
                )
            }

        }
    }

    //分享图
    fun shareQrCode(qrCodeView: ImageView) {
        // Replaces the QR image only while a festival is active; otherwise the view keeps whatever
        // it shows.
        if (isSkinChange()){
            Glide.with(qrCodeView.context)
                .load(localFestivalInfo?.qrCodePicUrl).into(qrCodeView)
        }
    }

    /**
     * Loads the top background with Coil instead of Glide. FillWidth scales the image to the full
     * width, and the wrapped height follows the image's aspect ratio.
     */
    @Composable
    fun DeviceSkinHeaderBg() {
        if (isSkinChange()) {
            val url = localFestivalInfo?.topBgPicUrl
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(url).build(),
                    imageLoader = LocalImageLoader.current
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentDescription = "skin header bg",
                contentScale = ContentScale.FillWidth
            )
        }
    }

    /**
     * Returns "" when no festival was found. It does not call isSkinChange, so it still returns
     * the color after the festival's endTime has passed on an instance that already read it.
     */
    fun getColorStr() = localFestivalInfo?.topTextAndIconColor ?: ""

    fun setHomeSkinBgAlpha(binding: FragmentHomeNew2Binding, constrainedAlpha: Float) {
        if (isSkinChange()) {
            // The formula reduces to 1 - constrainedAlpha, so 0.3 gives 0.7. Header and avatar
            // fade out as the input rises from 0 toward 1.
            val alpha = (255 - constrainedAlpha * 255) / 255
            binding.llHeader.alpha = alpha
            binding.ivAvatar.alpha = alpha
        }
    }

    //创建一个单例变量instance
    companion object {
        /**
         * A lazy property is initialized once under synchronization, so every caller of instance
         * shares one SkinChangeHelper and its single festival read.
         */
        val instance : SkinChangeHelper by lazy { SkinChangeHelper() }

        /**
         * The property's getter already has the JVM name getInstance, so this function is renamed
         * and Java callers reach it as instanceOf.
         */
        @JvmName("instanceOf")
        fun getInstance(): SkinChangeHelper = instance
    }



}
