package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.ui.dialog.IgsCommonShareDialog
import kotlinx.coroutines.launch
import java.io.Serializable

class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(), MapEventsCallback {

    /**
     * Compose reads this state, so assigning a new value through setTitle updates the title on
     * screen.
     */
    private val titleState: MutableState<String> = mutableStateOf("")

    companion object {
        fun start(activity: Activity, rideId: Int) {
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java).apply {
                // The ride id is passed under the "ROUTE_ID" extra key.
                putExtra("ROUTE_ID", rideId)
            }
            activity.startActivity(intent)
        }
    }

    private fun onBackClicked() {
        val intent = Intent()
        // Result code 200 carries the collect status as 1 for collected and 0 for not, so the
        // caller can refresh its own state.
        intent.putExtra("collect_status", if (getViewModel().isCollectedState()) 1 else 0)
        setResult(200, intent)
        finish()
    }

    private fun resetMapHeight() {
        // Integer division runs first, so the map is three quarters of the screen width tall; a
        // 1080 px wide screen gives 1080 / 4 = 270, times 3 = 810 px.
        val height = (ScreenUtils.getScreenWidth() / 4) * 3
        val layoutParams = binding.composeMapView.layoutParams
        layoutParams.height = height
        binding.composeMapView.layoutParams = layoutParams
    }

    private fun roadBookDetailsLogEvent(type: Int) {
        getViewModel().viewStates.value?.routeDetailV2?.summary
    }

    private fun setTitle(title: String) {
        titleState.value = title
    }

    private fun shareRouteToMore() {
        getViewModel().isRequesting().postValue(true)
        lifecycleScope.launch {
            // Any exception from the upload or the share-URL request ends up in onFailure, which
            // shows a network error toast.
            runCatching {
                val url = uploadWatermarkImageToOSS()
                val result = NewApiService.create().getRouteShareUrl(getViewModel().getRouteID(), url)
                return@runCatching result.data
            }.onSuccess {
                val result = it
                LogUtils.d("uploadWatermarkImageToOSS  6  " + result)
                // The requesting flag is cleared on both the success and failure paths, so the
                // loading state never stays on after the request ends.
                getViewModel().isRequesting().postValue(false)
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, result)
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
                startActivity(shareIntent)
            }.onFailure {
                LogUtils.d("uploadWatermarkImageToOSS onFailure " + it.stackTraceToString())
                val errorMsg = getString(R.string.network_anomalies_please_try_again_later)
                toast(errorMsg)
                getViewModel().isRequesting().postValue(false)
            }
        }
    }

    /**
     * 分享到好友
     */
    private fun shareToIGSFriends() {
        val dialog = IGSFriendsShareBottomDialog.newInstance()
        dialog.setListener(object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId")
                getViewModel().isRequesting().postValue(true)
                lifecycleScope.launch {
                    sendToFriend(
                        memberId,
                        this@PlanningRouteDetailActivity,
                        dialog,
                        userName
                    )
                }
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun showShareDialog() {
        if (getViewModel().isPrivate()) {
            val errorMsg = getString(R.string.some_is_private_cannot_be_shared)
            // The "[]" placeholder in the private-content message is replaced by the road book
            // label.
            ToastUtils.showShort(errorMsg.replace("[]", getString(R.string.road_book1)))
            return
        }
        // When isFriendPublic() is true, no share dialog is shown.
        if (isFriendPublic()) {
            return
        }
        val shareToFriendsItem = Triple(
            getString(R.string.private_msg_friend), R.mipmap.ic_share_to_friends
        ) {
            roadBookDetailsLogEvent(15)
            shareToIGSFriends()
        }
        val weChatFriendsItem = Triple(
            "微信好友",
            R.mipmap.ic_we_chat_friends
        ) {
            lifecycleScope.launch {
                shareToWeChatFriends(this@PlanningRouteDetailActivity)
            }
        }
        val weChatCircleItem =
            Triple(getString(R.string.moments), R.mipmap.ic_we_chat_circle_of_friends) {
                lifecycleScope.launch {
                    shareToWeChatCircle(this@PlanningRouteDetailActivity)
                }
            }
        val moreItem = Triple(getString(R.string.more), R.mipmap.icon_share_to_more) {
            shareRouteToMore()
        }
        IgsCommonShareDialog.showCommonBottomShareDialog(
            supportFragmentManager,
            arrayListOf<Triple<String, Int, () -> Unit>>().apply {
                add(shareToFriendsItem)
                // The WeChat entries are only offered when Util.isCN() is true; the friends entry
                // always comes first and "more" always comes last.
                if (Util.isCN()) {
                    add(weChatFriendsItem)
                    add(weChatCircleItem)
                }
                add(moreItem)
            }
        )
    }

    private fun toWeb(url: String) {
        lifecycleScope.launch {
            loadingDialog.show()
            val settings = WebFrameSettings()
            LogUtils.d("常见问题详情URL = $url")
            settings.url = url
            settings.title = getString(R.string.altitude_information_specification)
            settings.noActionBar = true
            settings.backEnable = true
            val intent = Intent(
                this@PlanningRouteDetailActivity,
                WebFrameActivitySimple::class.java
            )
            // The cast picks the Serializable overload of putExtra, so the settings object travels
            // whole under the "settings" key.
            intent.putExtra("settings", settings as Serializable)
            // The loading dialog only covers building the settings and intent, and is dismissed
            // before the web page opens.
            loadingDialog.dismiss()
            startActivity(intent)
        }
    }

}
