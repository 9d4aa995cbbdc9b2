/*
 * Shows a one-to-one message thread with another user: it loads history pages from the server,
 * appends text and images the user sends, and opens detail screens when card messages are tapped.
 * onCreate sets things up in a fixed order: init reads the extras and the current user's encrypted
 * id, initPop builds the menu popup, initView builds the list, adapter and input views, and
 * initEvent attaches listeners that use those views; only then is the first history page
 * requested. History pages and locally sent messages all go into feedbackShowBeanList, the list
 * the adapter displays. Sent messages appear at once as local Letters with id -1, whatever the
 * server later answers. Image sends are uploaded one by one through OssUtil; uploadCount and
 * ossUrlList collect the results until the batch is complete, and then all URLs are posted in a
 * single request.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.adapter.v3.FriendChatAdapter
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.Letter
import com.melnevel.globalapp.core.LetterResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityFeedbackV3Binding
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.features.community.detail.CommunityNewsDetailsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.header.BezierCircleHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.squareup.picasso.Picasso

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnRefreshListener so that the pull-down gesture on refreshLayout (registered in
 * initEvent) calls onRefresh, which loads older pages.
 */
class ChatActivity : BaseActivity(), OnRefreshListener {
    companion object {
        /**
         * Passed to getChatList: TYPE_PULL_DOWN also closes the refresh header and rolls
         * currentPage back on failure; TYPE_OTHER, used for the first load, does neither.
         */
        private const val TYPE_PULL_DOWN = 0
        private const val TYPE_OTHER = 1
        private const val REQUEST_CODE_TAKE_PHOTO = 272
        /**
         * Rows asked for per history request; a non-empty page shorter than this is treated as the
         * last one.
         */
        private const val PAGE_SIZE = 10
        const val USER_NAME = "userName"
        const val USER_ID = "userId"
        /**
         * If USER_ID is left out, init reads the default -1 and getChatList refuses to load.
         */
        fun jump(context: Context, userName: String, userId: Int) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(USER_NAME, userName)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }

    lateinit var viewModel: ChatViewModel

    private val binding by lazy { ActivityFeedbackV3Binding.inflate(layoutInflater) }

    /**
     * Filled by init from UserIdentity and sent with every getLetter request.
     */
    private var uidEncrypted = ""
    private var userId = 0
    private var userName: String? = null

    private lateinit var popupWindow: PopupWindow
    private var userIdentity: UserIdentity? = null
    /**
     * Starts at 1. onRefresh raises it before each pull-down request, and failures lower it again
     * so the next pull asks for the same page.
     */
    private var currentPage = 1

    /**
     * Once set to true nothing in this class sets it back, so further pulls only show the
     * no-more-records toast.
     */
    var isNoMoreData = false

    var lastUserAvatar = ""

    var chatAdapter: FriendChatAdapter? = null
    var refreshLayout: RefreshLayout? = null

    private var editText: EditText? = null
    private var ivTakePhoto: ImageView? = null
    private var btnSend: Button? = null

    private var mCurrentPhotoPath: String? = null
    /**
     * The adapter is built with this same list instance, so every change here must be followed by
     * notifyDataSetChanged. Index 0 is the top row, and local sends are appended at the end.
     */
    val feedbackShowBeanList: MutableList<Letter> = mutableListOf()
    /**
     * Shared by all sendImg callbacks in one batch; cleared in uploadImageToWeb's finally block,
     * or in the failure branch when every upload failed.
     */
    private var uploadCount = 0
    private var ossUrlList: MutableList<String> = ArrayList()

    /**
     * 设置背景变暗
     *
     * @param bgAlpha 1为正常，其他值显示遮罩变暗
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Only the equality with 1f matters; the value is never applied as an alpha, so 0.8f and
        // 0.3f both show the same mask.
        binding.viewMask.visibility = if (bgAlpha == 1f) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Created before init and initView because the route-card click handler calls viewModel.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // init must come first so userId and uidEncrypted are set before getChatList, and initView
        // must run before initEvent, which dereferences refreshLayout and ivTakePhoto with !!.
        init()
        initPop()
        initView()
        initEvent()
        getChatList(TYPE_OTHER)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key after saving the draft; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDraftMsg()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {//下拉加载更早的聊天记录
        // Stops the spinner at once and sends no request when an earlier page already proved the
        // history is exhausted.
        if (isNoMoreData) {
            refreshLayout.finishRefresh()
            Toast.makeText(
                this, R.string.no_more_chat_record,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            currentPage++
            getChatList(TYPE_PULL_DOWN)
        }
    }

    //请求聊天记录
    private fun getChatList(type: Int) {
        // -1 is the default init uses when the intent has no USER_ID extra.
        if (userId == -1) {
            Toast.makeText(
                this,
                getString(R.string.system_error), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // getLetter can return null; the safe call then sends nothing and no callback runs, so a
        // pull-down spinner would not be closed.
        NewApiService.create().getLetter(
            uidEncrypted,
            userId.toString(), currentPage, PAGE_SIZE
        )?.enqueue(object : Callback<LetterResponse> {
            override fun onFailure(call: Call<LetterResponse>, t: Throwable) {
                LogUtils.e("getLetter onFailure = $t")
                // Only pull-downs changed currentPage, so only they roll it back; a failed first
                // load leaves page 1.
                if (type == TYPE_PULL_DOWN) {
                    refreshLayout!!.finishRefresh()
                    currentPage--
                }
            }

            override fun onResponse(
                call: Call<LetterResponse>, response: Response<LetterResponse>
            ) {
                if (type == TYPE_PULL_DOWN) {
                    refreshLayout!!.finishRefresh()
                }
                if (response.isSuccessful) {
                    // A successful response with no body or no data is dropped silently, without a
                    // toast.
                    val letterOverview = response.body()?.data ?: return
                    LogUtils.e("getLetter letterOverview = $letterOverview")
                    val memberAvatar = letterOverview.memberAvatar
                    val nickName = letterOverview.userName
                    val userAvatar = letterOverview.userAvatar
                    // Keeps memberAvatar from the latest page; the header image itself is loaded
                    // from userAvatar.
                    lastUserAvatar = memberAvatar
                    Picasso.get().load(userAvatar).into(binding.cvAvatar)
                    binding.tvTitle.text = nickName
                    //获取所有的聊天记录
                    val feedbackBeans = letterOverview.letter
                    // An empty page ends paging; the toast appears only when the user pulled, not
                    // on the first load.
                    if (feedbackBeans.isEmpty()) {
                        isNoMoreData = true
                        if (type == TYPE_PULL_DOWN) {
                            Toast.makeText(
                                this@ChatActivity, R.string.no_more_chat_record,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return
                    }
                    // Example with PAGE_SIZE 10: a page of 7 letters sets isNoMoreData, while a
                    // full page of 10 leaves it false, so the next pull may return an empty page
                    // and end paging there.
                    if (feedbackBeans.size in 1 until PAGE_SIZE) {
                        isNoMoreData = true
                    }
                    LogUtils.e("getLetter size = ${feedbackBeans.size}")
                    // Reverse, append, reverse puts the new page in front of the old rows, in
                    // reverse order: old [a,b,c] plus page [x,y] gives [c,b,a,x,y], then
                    // [y,x,a,b,c].
                    feedbackShowBeanList.reverse() //反转
                    feedbackShowBeanList.addAll(feedbackBeans)
                    feedbackShowBeanList.reverse() //反转
                    chatAdapter?.notifyDataSetChanged()
                    // Runs for every page, including pull-downs, and jumps to the last row.
                    binding.chatList.scrollToPosition(feedbackShowBeanList.size - 1)
                } else {
                    // A non-2xx answer also rolls back a pull-down page and shows the
                    // no-more-records toast.
                    if (type == TYPE_PULL_DOWN) {
                        currentPage--
                    }
                    Toast.makeText(
                        this@ChatActivity,
                        R.string.no_more_chat_record,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    private fun init() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        userName = intent.getStringExtra(USER_NAME)
        // A missing extra gives -1, which makes getChatList show a system error.
        userId = intent.getIntExtra(USER_ID, -1)
    }

    private fun initView() {
        // The reply bar is hidden when ConstantConfig.isCnAndHuawei is true.
        binding.includeReply.visibility = if (ConstantConfig.isCnAndHuawei) View.GONE else View.VISIBLE
        // Placeholder title until the first page supplies the nickname.
        binding.tvTitle.text = userName ?: "Unknown"
        binding.ivRightImg.setImageResource(R.mipmap.icon_menu)
        binding.rlFunction.visibility = View.VISIBLE
        // mUnitTypeLength comes from BaseActivity.
        chatAdapter = FriendChatAdapter(this, mUnitTypeLength, feedbackShowBeanList)
        chatAdapter?.setOnItemClickListener(object : FriendChatAdapter.OnItemClickListener {
            override fun onItemClick(view: View, letter: Letter) {
                when (letter.type) {
                    // 图片
                    1 -> {
                        // Collects the contents of all image letters in list order, with null
                        // contents as empty strings. A clicked letter with null content is
                        // therefore not found, and the preview opens with index -1.
                        val allImgList = feedbackShowBeanList.filter { it.type == 1 }.map { it.content ?: "" }.toTypedArray()
                        val currImg = letter.content
                        val curIndex = allImgList.indexOf(currImg)
                        allImgList.forEach { itt ->
                            LogUtils.d("imgList = $itt")
                        }
                        LogUtils.d("currImg = $currImg , curIndex= $curIndex")
                        PreviewPictureActivity.start(this@ChatActivity, allImgList, curIndex)
                    }
                    // 运动记录
                    2 -> SportsDetailActivity.jump(this@ChatActivity, letter.activityRouteContent?.id ?: 0, 4)
                    // 路书
                    3 -> lifecycleScope.launch {
                        loadingDialog.show()
                        val isExist = viewModel.checkExistRoutes(
                            letter.activityRouteContent?.id ?: 0, 0
                        ) {
                            loadingDialog.dismiss()
                            showPromptDialog(content = it.orEmpty(), positiveButtonResId = R.string.i_know, isShowNegativeButton = false)
                        }
                        if (isExist != null) {
                            loadingDialog.dismiss()
                            if (isExist) {
                                LogUtils.d("进入路书详情---- a")
                                PlanningRouteDetailActivity.start(
                                    this@ChatActivity,
                                    letter.activityRouteContent?.id ?: 0
                                )
                            }
                        }
                    }
                    // 群组
                    4 -> {
                        val mainIntent = Intent(this@ChatActivity, MainActivity::class.java)
                        // Group cards whose content is null do nothing; otherwise MainActivity
                        // receives the content as the groupID extra.
                        if (letter.content != null) {
                            mainIntent.putExtra("groupID", letter.content)
                            startActivity(mainIntent)
                        }
                    }

                    // 赛段
                    5 -> {
                        // Segment cards without activityRouteContent open with an empty uuId.
                        SegmentDetailActivity.jump(
                            this@ChatActivity,
                            letter.activityRouteContent?.uuId ?: ""
                        )
                    }

                    // 俱乐部
                    16 -> runCatching {
                        ClubDetailActivity.start(
                            this@ChatActivity,
                            letter.cardMessage?.id?.toLong(),
                            0
                        )
                    }

                    // 社区动态
                    98 -> runCatching {
                        // A null card id returns from runCatching before starting, so the tap does
                        // nothing.
                        CommunityNewsDetailsActivity.start(this@ChatActivity, letter.cardMessage?.id ?: return@runCatching, memberId = null)
                    }
                    else -> {}
                }
            }
        })
        binding.chatList.layoutManager = LinearLayoutManager(this)
        binding.chatList.adapter = chatAdapter
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout!!.setRefreshHeader(BezierCircleHeader(this))
        // Only the pull-down gesture is used; older pages are loaded from the top.
        refreshLayout!!.setEnableLoadMore(false)
        editText = findViewById<View>(R.id.edit_text) as EditText
        btnSend = findViewById<View>(R.id.btn_send) as Button
        // The saved draft is restored before initEvent adds the TextWatcher, so restoring it does
        // not go through onTextChanged.
        if (CacheManager.getInstance().draftMessage.friendChatDraftMessage != null && CacheManager.getInstance().draftMessage.friendChatDraftMessage != "") {
            editText!!.setText(CacheManager.getInstance().draftMessage.friendChatDraftMessage)
        }
        ivTakePhoto = findViewById<View>(R.id.iv_take_photo) as ImageView
    }

    private fun initPop() {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_chat_more, null)//定义 popWindow视图
        //定义 popWindow 里的控件
        //投诉
        view.findViewById<TextView>(R.id.tvComplaint).setOnClickListener {
            popupWindow.dismiss()
            showComplaintDialog()
        }
        // Focusable plus outside-touchable lets a tap outside close the popup, and the dismiss
        // listener then hides the mask that rlFunction showed.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.let { p ->
            //设置焦点集
            p.isFocusable = true
            //设置触摸外面时 消失
            p.isOutsideTouchable = true
            p.isTouchable = true
            //设置 popWindow 消失时 恢复背景
            p.setOnDismissListener { backgroundAlpha(1f) }
        }
    }

    private fun initEvent() {
        binding.llBack.setOnClickListener {
            saveDraftMsg()
            finish()
        }
        binding.rlFunction.setOnClickListener {
            // The same menu button toggles the popup; showing it also turns on the mask through
            // backgroundAlpha.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {//在菜单图标下方弹出窗体
                popupWindow.showAsDropDown(binding.ivRightImg)
                backgroundAlpha(.8f)
            }
        }
        refreshLayout!!.setOnRefreshListener(this)
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button is enabled only while the field holds at least one character;
                // whitespace-only text enables it, but the click handler sends nothing.
                btnSend?.isEnabled = (s?.length ?: 0) > 0
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btnSend?.setOnClickListener {
            try {
                // trim with it <= ' ' drops leading and trailing spaces and control characters; "
                // hi\n" becomes "hi".
                val chatMsg = editText!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(chatMsg)) { //发送消息
                    // sendTxt only starts a coroutine, so the local bubble below is added before
                    // the server answers and stays even if sending fails.
                    sendTxt(chatMsg)
                    // Local text letter: id -1, type 0 and a formatted timestamp; its own image
                    // field stays null.
                    feedbackShowBeanList.add(
                        Letter(
                            -1,
                            UserIdentity().userId,
                            0,
                            chatMsg,
                            null,
                            Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"),
                            System.currentTimeMillis()
                        )
                    )
                    chatAdapter?.notifyDataSetChanged()
                    val index = feedbackShowBeanList.size - 1
                    if (index >= 0) {
                        binding.chatList.smoothScrollToPosition(index)
                    }
                    // Clearing the field runs onTextChanged with length 0, which disables the send
                    // button again.
                    editText!!.setText("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    this@ChatActivity, R.string.send_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        //添加照片
        ivTakePhoto!!.setOnClickListener { choosePhoto() }
    }

    /**
     * Called from the back key and the back button. An empty or whitespace-only input stores "",
     * which initView treats as no draft.
     */
    private fun saveDraftMsg() {
        val chatMsg = editText!!.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(chatMsg)) {
            CacheManager.getInstance().draftMessage.friendChatDraftMessage = chatMsg
        } else {
            CacheManager.getInstance().draftMessage.friendChatDraftMessage = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeStickyEvent(this)
    }

    private fun choosePhoto() {
        // For each selected image a local bubble is added from its compressPath, and an upload is
        // started with the total selection size so the batch counter knows when every result is
        // in.
        CommonUtils.chooseImage(this, this, null, 2, 9, object : CommonUtils.OnImageSelectListener {
            override fun onResult(result: List<LocalMedia>) {
                try {
                    result.forEach { media ->
                        sendImg(result.size, File(media.compressPath))
                        feedbackShowBeanList.add(Letter(-1, UserIdentity().userId, 1, media.compressPath, null, Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()))
                    }
                    chatAdapter?.notifyDataSetChanged()
                    this@ChatActivity.lifecycleScope.launch {
                        // Waits 200 ms before scrolling so the list can lay out the rows just
                        // added.
                        delay(200)
                        binding.chatList.smoothScrollToPosition(feedbackShowBeanList.size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancel() {
            }
        })
    }

    //发送文字
    private fun sendTxt(msg: String) {
        // Runs in lifecycleScope, so the request ends with the activity. A throwing call goes to
        // the catch, which logs it and shows a toast.
        this@ChatActivity.lifecycleScope.launch {
            try {
                NewApiService.create().apply {
                    sendShareMessage(AddLetterRequestBean(userId, msg, 0))
                    withContext(Dispatchers.Main) {
                        LogUtils.i("发送文字成功")
                    }
                }
            } catch (e: Exception) {
                // Send errors are printed and shown as a toast; the local bubble is not removed.
                e.printStackTrace()
                Toast.makeText(
                    this@ChatActivity, R.string.send_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    //发送图片
    private fun sendImg(
        uploadAllCount: Int, file: File
    ) {
        // Every call shares uploadCount and ossUrlList, so a batch is complete when the count of
        // successes and failures equals uploadAllCount.
        OssUtil.uploadFile2(
            uploadDataPath = file.path,
            callback = object : OssUtil.OnUploadListener2 {
                override fun onUploadFailure(type: OssUtil.ErrorType, code: Int, msg: String, fileUrl: String) {
                    LogUtils.i("发送图片失败")
                    // Failures count toward the batch too. With 3 images, 2 successes and 1
                    // failure reach 3 and post the 2 URLs; if all 3 fail, the count is reset and
                    // nothing is posted.
                    uploadCount++
                    if (uploadCount == uploadAllCount){
                        if (ossUrlList.isEmpty()) {
                            uploadCount = 0
                            return
                        }
                        uploadImageToWeb()
                    }
                }

                override fun onUploadSuccess(ossUrl: String) {
                    // The URL is stored before counting, so the last callback always sees the full
                    // list when it calls uploadImageToWeb.
                    ossUrlList.add(ossUrl)
                    uploadCount++
                    if (uploadCount == uploadAllCount){
                        uploadImageToWeb()
                    }
                }
            }
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on touch-down, and always passes the event on to the normal dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                val token = v!!.windowToken
                hideKeyboard(token)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside it. As a side
     * effect it clears that field's focus.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        return if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are strict: for a field at left 100 and width 200, a touch at x 300
            // counts as outside.
            if (event.x > left && event.x < right
                    && event.y > top && event.y < bottom) {
                false
            } else {
                v.clearFocus()
                true
            }
        } else false
    }

    private fun hideKeyboard(token: IBinder?) {
        // No window token, no call to the input method manager.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_TAKE_PHOTO is handled. The photo at
        // mCurrentPhotoPath is sent as a batch of one, and any exception is only printed.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            try {
                sendImg(1, File(mCurrentPhotoPath!!))
                feedbackShowBeanList.add(
                    Letter(
                        -1,
                        UserIdentity().userId,
                        1,
                        mCurrentPhotoPath,
                        null,
                        Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm:ss"),
                        System.currentTimeMillis()
                    )
                )
                chatAdapter?.notifyDataSetChanged()
                binding.chatList.scrollToPosition(feedbackShowBeanList.size - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showComplaintDialog() {
        // The callback ignores its three arguments and only shows the success toast.
        showInputLongTextDialog(
            hintResId = R.string.enter_reason_your_complaint,
        ) { _, _, _ ->
            ToastUtil.show(this, getString(R.string.complaint_successful))
        }
    }

    //将照片链接传给web
    private fun uploadImageToWeb() {
        // Posts every collected OSS URL in one type-1 message with null text; in lifecycleScope
        // the toast in the catch runs on the main thread.
        this@ChatActivity.lifecycleScope.launch {
            try {
               NewApiService.create().sendShareMessage(AddLetterRequestBean(userId, null, 1, ossUrlList))
                withContext(Dispatchers.Main) {
                    LogUtils.i("发送图片成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    this@ChatActivity, R.string.send_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }finally {
                // Reset whether the post worked or not, so the next image batch starts counting
                // from zero with an empty URL list.
                uploadCount = 0
                ossUrlList.clear()
            }
        }
    }
}
