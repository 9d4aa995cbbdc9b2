/*
 * Offers share actions for a community post: a bottom sheet with four targets, plus direct helpers
 * for WeChat and the system share sheet. Every link-based target goes through getDynamicShareLink,
 * a cold flow that fetches the post's share link and raises the activity's isRequesting flag while
 * the request runs. Callers launch that flow in the activity's lifecycleScope, turn any failure
 * into a toast with catch, and pass the link to ShareUtil. The friend target instead opens a
 * picker dialog, sends the post as a message, then opens the chat. Private posts are refused
 * before any dialog opens.
 */
package com.melnevel.globalapp.features.community.usecase

import android.content.Context
import com.melnevel.globalapp.core.DynamicListBean
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.CommonShareLinkBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.ui.dialog.IgsCommonShareDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Bound to one activity: its viewModel's isRequesting flag is the shared loading state, and every
 * coroutine here runs in its lifecycleScope, so the coroutines are cancelled when the activity is
 * destroyed.
 */
class CommunityNewsShareUseCase(private val activity: BaseActivity<*>) {

    /**
     * Nothing is requested until the flow is collected, and each collection makes a new request.
     * The flag is cleared before emit so the loading state ends before the share UI opens. On
     * failure the flag is also cleared, and the exception is rethrown so the caller's catch
     * operator can toast it. A response with null data counts as a failure.
     */
    private fun getDynamicShareLink(dtid: String): Flow<CommonShareLinkBean> = flow {
        try {
            activity.viewModel.isRequesting.postValue(true)
            val response = NewApiService.getInstance().getCommonShareLink(4, dtid)
            val linkBean = response.data ?: throw Exception("获取动态分享链接失败")
            activity.viewModel.isRequesting.postValue(false)
            emit(linkBean)
        } catch (e: Exception) {
            activity.viewModel.isRequesting.postValue(false)
            @Suppress("RethrowCaughtException")
            throw e
        }
    }

    /**
     * A null url from the server is passed on as an empty string rather than skipping the share.
     */
    private fun shareRouteToMore(dtid: String) {
        activity.lifecycleScope.launch {
            getDynamicShareLink(dtid)
                .catch { e -> e.toastErrorMessage() }
                .collectLatest { linkBean -> ShareUtil.shareUrl(activity, linkBean.url ?: "") }
        }
    }

    private fun shareToIGSFriends(dtid: String) {
        val dlg = IGSFriendsShareBottomDialog.newInstance()
        dlg.listener = (object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                LogUtils.e("Send to friend memberId= $memberId")
                // Set before the coroutine starts so the loading state shows at once; both exit
                // paths below clear it.
                activity.viewModel.isRequesting.postValue(true)
                activity.lifecycleScope.launch {
                    try {
                        // memberId.toInt() throws on a non-numeric id; that lands in the catch
                        // below, which clears the flag and shows a toast.
                        val data = AddLetterRequestBean(
                            memberId.toInt(),
                            dtid,
                            98,
                            shareType = "community.share.moments"
                        )
                        NewApiService.getInstance().sendShareMessage(data)
                        // The dialog is dismissed only after the send succeeds. On failure it
                        // stays open and the error is shown as a toast.
                        dlg.dismiss()
                        activity.viewModel.isRequesting.postValue(false)
                        // Reached only after the send and the dismiss succeed, so a failed send
                        // never opens the chat.
                        ChatActivity.jump(activity, userName, memberId.toInt())
                    } catch (e: Exception) {
                        activity.viewModel.isRequesting.postValue(false)
                        e.printStackTrace()
                        e.toastErrorMessage()
                    }
                }
            }
        })
        dlg.show(activity.supportFragmentManager, "")
    }

    fun showShareDialog(id: String, isPrivate: Boolean) {
        if (isPrivate) {
            ToastUtils.showShort("您的动态处于私密状态，不支持分享")
            return
        }
        // Each entry holds a label, an icon and the action run when it is tapped. The two WeChat
        // entries both call ShareUtil.shareWebToWeChat, passing 1 or 2 as its second argument, and
        // differ in how the title is built.
        IgsCommonShareDialog.showCommonBottomShareDialog(
            activity.supportFragmentManager,
            mutableListOf(
                Triple(
                    activity.getString(R.string.private_msg_friend),
                    R.mipmap.ic_share_to_friends
                ) {
                    shareToIGSFriends(id)
                },
                Triple("微信好友", R.mipmap.ic_we_chat_friends) {
                    activity.lifecycleScope.launch {
                        getDynamicShareLink(id)
                            .catch { e -> e.toastErrorMessage() }
                            .collectLatest { linkBean ->
                                ShareUtil.shareWebToWeChat(
                                    activity,
                                    1,
                                    linkBean.name ?: "动态分享",
                                    linkBean.description ?: "",
                                    linkBean.headImg,
                                    linkBean.url
                                )
                            }
                    }
                },
                Triple(activity.getString(R.string.moments), R.mipmap.ic_we_chat_circle_of_friends) {
                    // Unlike the entry above, this one joins name and description into the title
                    // and passes an empty description.
                    activity.lifecycleScope.launch {
                        getDynamicShareLink(id)
                            .catch { e -> e.toastErrorMessage() }
                            .collectLatest { linkBean ->
                                ShareUtil.shareWebToWeChat(
                                    activity,
                                    2,
                                    "${linkBean.name} ｜${linkBean.description}",
                                    "",
                                    linkBean.headImg,
                                    linkBean.url
                                )
                            }
                    }
                },
                Triple(activity.getString(R.string.more), R.mipmap.icon_share_to_more) {
                    shareRouteToMore(id)
                },
            )
        )
    }

    /** Whether WeChat is installed on the device. */
    fun isInstalledWxApp(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.tencent.mm", 0) }.isSuccess

    /** Shares the post's link to a WeChat chat. */
    fun shareFile2Wx(item: DynamicListBean) {
        // A post without an id is silently ignored: no request and no toast.
        val id = item.id ?: return
        activity.lifecycleScope.launch {
            getDynamicShareLink(id)
                .catch { e -> e.toastErrorMessage() }
                .collectLatest { linkBean ->
                    ShareUtil.shareWebToWeChat(activity, 1, linkBean.name ?: "动态分享", linkBean.description ?: "", linkBean.headImg, linkBean.url)
                }
        }
    }

    /** Shares the post's link through the system share sheet. */
    fun shareFile(item: DynamicListBean) {
        // As above, a null id returns before any request is made.
        shareRouteToMore(item.id ?: return)
    }
}
