/*
 * Builds the share sheet for a segment detail screen and runs whichever share target the user
 * taps. showShareDialog is the public entry point. It puts label, icon and action triples in a
 * list and hands that list to IgsCommonShareDialog. The WeChat items fetch share info and pass its
 * title, description, thumbnail and URL to ShareUtil. The "more" item draws a watermark image
 * around a map screenshot, uploads it to OSS, asks the server for a share link with that key and
 * opens the system chooser. All flows read the activity's SegmentDetailViewModel, and the friend
 * and "more" flows toggle its isRequesting flag around their requests.
 */
package com.melnevel.globalapp.segment.util

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RoutesBriefDataResponse
import com.melnevel.globalapp.databinding.ShareRoadWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.segment.SegmentDetailViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.common.Util
import com.melnevel.ui.dialog.IgsCommonShareDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields; every method works only on the activity, scope and map passed in, so any
 * instance from get() behaves the same.
 */
class SegmentShareHelper {

    // 对地图截图
    private suspend fun getMapScreenShot(mapInterface:MapViewAbstractLayer): Bitmap {
        // Turns the callback-based map screenshot into a suspend call: the coroutine stays
        // suspended until the callback runs, then resumes with the bitmap it delivered.
        return suspendCoroutine {
            mapInterface.getMapScreenShot { bitmap ->
                it.resume(bitmap)
            }
        }
    }

    /**
     * 获取 赛段的分享链接 相关信息
     */
    private suspend fun getSegmentShareUrl(segmentsId:String): RoutesBriefDataResponse? {
        // Returns the response data, which may itself be null; a thrown error also ends as null,
        // after it is logged and a network toast is shown.
        val routesBriefDataResponse = runCatching{
            NewApiService.create().getSegmentShareInfo(segmentsId).data
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here; otherwise a cancelled
            // scope would be reported to the user as a network failure.
            if (it is CancellationException) throw it
            LogUtils.d("获取赛段分享信息 失败 ${it.stackTraceToString()}")
            ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
        }.getOrNull()
        return routesBriefDataResponse
    }
    
    /**
     * Runs three steps in order inside the lifecycle scope: upload the watermark image, request
     * the segment's share link with the returned key, then send the link as plain text through the
     * system chooser. The key is null when no image was made or the upload failed, and the link
     * request is still made with it.
     */
    private fun shareRouteToMore(activity:BaseActivity<SegmentDetailViewModel>,lifecycleScope: LifecycleCoroutineScope,mapInterface:MapViewAbstractLayer){
        val segmentDetailViewModel = activity.viewModel
        val segmentsId = segmentDetailViewModel.segmentsId
        lifecycleScope.launch {
            segmentDetailViewModel.isRequesting.postValue(true)
            val result = kotlin.runCatching {
                val imageKey = uploadWatermarkImageToOSS(activity, mapInterface)
                NewApiService.create().getSegmentShareUrl(segmentsId,imageKey).data
            }
            // Both branches post isRequesting false, so the busy state ends whether the link came
            // back or not.
            result.onSuccess {
                LogUtils.d("uploadWatermarkImageToOSS  6  $it")
                segmentDetailViewModel.isRequesting.postValue(false)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT,it)
                }
                activity.startActivity(Intent.createChooser(intent,activity.getString(R.string.share)))
            }.onFailure {
                segmentDetailViewModel.isRequesting.postValue(false)
                LogUtils.d("uploadWatermarkImageToOSS onFailure ${it.stackTraceToString()}")
                ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
            }
        }
    }
    
    /**
     * 分享给IGS好友
     */
    private fun shareToIGSFriends(activity:BaseActivity<SegmentDetailViewModel>,lifecycleScope: LifecycleCoroutineScope){
        // Opens the friend picker. Tapping send posts a share message for this segment to the
        // chosen member. After that it dismisses the picker and opens the chat with that member.
        val segmentDetailViewModel = activity.viewModel
        IGSFriendsShareBottomDialog.newInstance()
            .apply {
                listener = object :IGSFriendsShareBottomDialog.Listener{
                    override fun onClickSend(userName:String,memberId: String) {
                        LogUtils.e("Send to friend memberId= "+memberId)
                        segmentDetailViewModel.isRequesting.postValue(true)
                        lifecycleScope.launch {
                            try {
                                val api = NewApiService.getInstance()
                                // memberId.toInt() runs inside the try, so a non-numeric id ends
                                // in the catch below rather than crashing.
                                api.sendShareMessage(AddLetterRequestBean(memberId.toInt(), segmentDetailViewModel.segmentsId, 5))
                                // Dismissing, clearing the busy flag and opening the chat all run
                                // on Main, and only after the message request returned without
                                // throwing.
                                withContext(Dispatchers.Main){
                                    dismiss()
                                    segmentDetailViewModel.isRequesting.postValue(false)
                                    ChatActivity.jump(activity,userName,memberId.toInt())
                                }
                                
                            }catch (e:Exception){
                                // Any failure clears the busy flag and shows the error's message;
                                // the picker is not dismissed, so the user can try again.
                                segmentDetailViewModel.isRequesting.postValue(false)
                                e.printStackTrace()
                                e.toastErrorMessage()
                            }
                        }
                    }
                }
                // Shows the picker with an empty fragment tag.
                show(activity.supportFragmentManager,"")
            }
    }

    // 普通版 中文或英文环境下
    private fun showShareDialogCnOrEn(activity: BaseActivity<SegmentDetailViewModel>, lifecycleScope: LifecycleCoroutineScope,mapInterface:MapViewAbstractLayer) {
        // The id is read once when the sheet is built, so every item's action uses this value even
        // if the view model changes later.
        val segmentsId = activity.viewModel.segmentsId
        // Each entry is label, icon resource and click action; the list's type allows a null
        // action, though every item built here has one.
        val itemIGSFriends = Triple<String, Int, (() -> Unit)?>(
            activity.getString(R.string.private_msg_friend),
            R.mipmap.ic_share_to_friends
        ) {
            shareToIGSFriends(activity,lifecycleScope)
        }
        val itemWeChat = Triple<String, Int, (() -> Unit)>(
            "微信好友",
            R.mipmap.ic_we_chat_friends
        ) {
            lifecycleScope.launch {
                val segmentShareUrl = getSegmentShareUrl(segmentsId)
                // A null result means the info request failed, so nothing is shared; the error
                // message was already shown.
                if(segmentShareUrl!=null){
                    // The title falls back to a fixed text and the description to an empty string
                    // when the server leaves them null.
                    ShareUtil.shareWebToWeChat(
                        activity,
                        1,
                        segmentShareUrl.title.let { it ?: "赛段分享" },
                        segmentShareUrl.description.let { it ?: "" },
                        segmentShareUrl.thumbnail,
                        segmentShareUrl.url
                    )
                }
            }
        }
        val itemWeChatCircle = Triple<String, Int, (() -> Unit)>(
            activity.getString(R.string.moments), R.mipmap.ic_we_chat_circle_of_friends
        ) {
            lifecycleScope.launch {
                val segmentShareUrl = getSegmentShareUrl(segmentsId)
                if(segmentShareUrl!=null) {
                    ShareUtil.shareWebToWeChat(
                        activity,
                        2,
                        "${segmentShareUrl.title ?: ""} ｜${segmentShareUrl.description ?: ""}",
                        "",
                        segmentShareUrl.thumbnail,
                        segmentShareUrl.url
                    )
                }
            }
        }
        // The "more" action needs the map view, because its image is rendered from a screenshot.
        val itemMore = Triple<String, Int, (() -> Unit)?>(
            activity.getString(R.string.more),
            R.mipmap.icon_share_to_more
        ) {
            shareRouteToMore(activity,lifecycleScope,mapInterface)
        }

        // 要显示的列表集合
        val displayList = mutableListOf<Triple<String, Int, (() -> Unit)?>>()
        // Item order is fixed: private message first, "more" last.
        displayList.add(itemIGSFriends)
        // The two WeChat items are added only when Util.isCN() is true; otherwise the sheet has
        // two items.
        if(Util.isCN()){
            displayList.add(itemWeChat)
            displayList.add(itemWeChatCircle)
        }
        displayList.add(itemMore)


        IgsCommonShareDialog.showCommonBottomShareDialog(activity.supportFragmentManager,displayList)
    }

    /**
     * 通过 地图截图 生成分享图片 并上传到 OSS
     * @return 返回这张分享图片 在OSS上的 key
     */
    private suspend fun uploadWatermarkImageToOSS(activity: BaseActivity<SegmentDetailViewModel>,mapInterface:MapViewAbstractLayer): String? {
        // The layout is filled in here and then rendered by viewToBitmap. Returning null at any
        // step means "no image key", not an error, and shareRouteToMore goes on to request the
        // link anyway.
        val shareRoadWatermarkImageBinding = ShareRoadWatermarkImageBinding.inflate(activity.layoutInflater)
        LogUtils.d("uploadWatermarkImageToOSS  1")
        val segmentDetailBean = activity.viewModel.segmentDetailBean
        // Without loaded segment details there is nothing to draw, so no image is made.
        if(null==segmentDetailBean)
            return null
        LogUtils.d("uploadWatermarkImageToOSS  2  ${segmentDetailBean.isRectangleWatermarkingThumbnail}")
        // 如果 长方形 分享图片 已存在 则 不需要再次生成
        if(segmentDetailBean.isRectangleWatermarkingThumbnail){
            return null
        }

        LogUtils.d("uploadWatermarkImageToOSS  3")

        // 如果是 oem 隐藏 底部的 logo
        if(Util.isOEM()){
            shareRoadWatermarkImageBinding.ivLogo.visibility = View.GONE
        }

        // 计算 长方形 图的 宽高比
        val shareImageWidth = ScreenUtils.getScreenWidth()
        // The height is the width divided by 1.91 and truncated, e.g. width 1080 gives 565.45, so
        // 565.
        val shareImageHeight = (ScreenUtils.getScreenWidth()/1.91).toInt()

        // 设置 长方形 ImageView 的宽高
        shareRoadWatermarkImageBinding.ivRoad.let {
            // Writes the new size back through layoutParams so the map image fills the computed
            // rectangle before the view is rendered.
            val lp = shareRoadWatermarkImageBinding.ivRoad.layoutParams
            lp.width = shareImageWidth
            lp.height = shareImageHeight
            it.layoutParams = lp
        }


        // 设置 字体
        val fontFile = FontUtil.getTypeface(activity,"DIN-Medium.otf")
        shareRoadWatermarkImageBinding.tvRouteMileage.typeface = fontFile
        shareRoadWatermarkImageBinding.tvCumulativeClimb.typeface = fontFile
        shareRoadWatermarkImageBinding.tvCumulativeDecline.typeface = fontFile


        // 路线全览 控件（地图截图）
        val segmentMapView = getMapScreenShot(mapInterface)
        shareRoadWatermarkImageBinding.ivRoad.setImageBitmap(segmentMapView)
        LogUtils.d("uploadWatermarkImageToOSS  4  ${segmentDetailBean.thumbnail}")

    
        val showDistance = segmentDetailBean.showDistance
        // formatDistance2 returns a pair: the number text first, then the unit text.
        CommonUtils.formatDistance2(showDistance).let {
            shareRoadWatermarkImageBinding.tvRouteMileage.text = it.first
            shareRoadWatermarkImageBinding.tvRouteMileageUnit.text = it.second
            shareRoadWatermarkImageBinding.tvTitleRouteMileage.text = activity.getString(R.string.route_mileage)
        }
        // 累计爬升
        segmentDetailBean.totalAscent?.let {
            CommonUtils.formatAltitude(it.toInt().toDouble()).let {
                shareRoadWatermarkImageBinding.tvCumulativeClimb.text = it.first
                shareRoadWatermarkImageBinding.tvCumulativeClimbUnit.text = it.second
                shareRoadWatermarkImageBinding.tvTitleCumulativeClimb.text = activity.getString(R.string.cumulative_climb)
            }
        }
        // 累计下坡
        segmentDetailBean.totalDecline?.let {
            CommonUtils.formatAltitude(it.toInt().toDouble()).let {
                shareRoadWatermarkImageBinding.tvCumulativeDecline.text = it.first
                shareRoadWatermarkImageBinding.tvCumulativeDeclineUnit.text = it.second
                shareRoadWatermarkImageBinding.tvTitleCumulativeDecline.text = activity.getString(R.string.cumulative_decline)
            }
        }


        // 转换为 Bitmap
        val picBitmap = CommonUtils.viewToBitmap(shareRoadWatermarkImageBinding.root)
        return if(null==picBitmap) null else {
            // Saving and uploading run on the IO dispatcher after a one-second wait, so the file
            // work stays off the main thread.
            withContext(Dispatchers.IO){
                delay(1000)
                val image = CommonUtils.saveBitmapWithTime(picBitmap,"shareRoadWatermarkImage")
                LogUtils.d("uploadWatermarkImageToOSS  5")
                // Yields the OSS key, or null if the upload throws. The temp file is deleted
                // either way.
                runCatching {
                    OssUtil.uploadFileToOSS(image.path)
                }.onSuccess {
                    LogUtils.d("uploadWatermarkImageToOSS  onSuccess->$it")
                    image.delete()
                }.onFailure {
                    LogUtils.d("uploadWatermarkImageToOSS  onFailure->$it")
                    image.delete()
                }.getOrNull()
            }
        }
    }

    /**
     * The only public entry point: it forwards to the sheet builder with the same activity, scope
     * and map view.
     */
    fun showShareDialog(
        activity: BaseActivity<SegmentDetailViewModel>,
        lifecycleScope: LifecycleCoroutineScope,
        mapInterface:MapViewAbstractLayer
    ) {
            showShareDialogCnOrEn(activity, lifecycleScope,mapInterface)
    }

    companion object {

        /**
         * Returns a new instance on each call, not a shared one.
         */
        fun get(): SegmentShareHelper {
            return SegmentShareHelper()
        }

    }
}
