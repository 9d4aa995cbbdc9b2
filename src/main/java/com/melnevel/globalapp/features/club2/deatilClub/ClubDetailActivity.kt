/*
 * Shows one club activity's detail screen and runs its sign-up, cancel, audit, edit, delete and
 * completion actions. onCreate copies the activity id and audit id from the intent into
 * ClubDetailViewModel. initData then loads the detail as a flow and hands each result to
 * InitDataResponseHandler. The observer set up in initVew redraws the banner, intro, contact
 * block, member strip and bottom action button on every detailClubInfoLiveData emission, choosing
 * the button by activity status and by whether the current user created the activity. Most actions
 * first pass checkIsClubMember. Edits come back through activityResultLauncher, which sets
 * viewModel.isEdited so that onBack can tell Flutter to refresh before finishing.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import coil.transform.CircleCropTransformation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.ClubDetailInfo
import com.melnevel.globalapp.core.ClubTrack
import com.melnevel.globalapp.core.MemberInfo
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityClubDetailBinding
import com.melnevel.globalapp.databinding.DialogClubActivityRegistrationSuccessBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.features.club2.createactivity.ClubCreateActivityActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ToastUtil
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.melnevel.globalapp.ktx.toastErrorMessage2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClubDetailActivity : BaseTitleBarActivity<ClubDetailViewModel>() {
    companion object {
        const val INTENT_EXTRA_CLUB_DETAIL_ID = "intent_extra_club_detail_id"
        /**
         * Extra for the audit id. When the value read from it is nonzero, initVew switches the
         * screen into audit mode.
         */
        private const val INTENT_EXTRA_CLUB_DETAIL_AUDI_ID = "intent_extra_club_detail_audi_id"

        /**
         * Both ids may be null. onCreate reads them back with getLongExtra and a default of 0, so
         * an absent id and 0 are handled the same way.
         */
        fun start(activity: Activity, id: Long?, auditId: Long?) {
            val intent = Intent(activity, ClubDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_CLUB_DETAIL_ID, id)
            intent.putExtra(INTENT_EXTRA_CLUB_DETAIL_AUDI_ID, auditId)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips synchronisation,
     * so the binding must only be read on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityClubDetailBinding.inflate(layoutInflater)
    }

    /**
     * Edit/delete menu built once by initPop. Both menu items dismiss it before they act.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Registered as a field so that registration happens before the activity reaches STARTED, as
     * the Activity Result API requires. Only RESULT_OK counts as an edit: it sets isEdited, which
     * onBack later turns into a Flutter refresh event, and it reloads the detail so the screen
     * shows the saved values.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //有修改
                viewModel.isEdited = true
                LogUtils.d("编辑活动详情成功")
                initData()
            }
        }

    override fun initViewModel(): ClubDetailViewModel {
        // The viewModels delegate scopes the model to this activity, so clubDetailId, audiId and
        // isEdited survive a configuration change.
        val clubDetailViewModel: ClubDetailViewModel by viewModels()
        return clubDetailViewModel
    }

    override fun isFinishOnBluetoothError() = false

    /**
     * Title bar with a back button, an optional title slot and right-aligned icons for share, help
     * and a caller-supplied function. Each icon shows only when its flag, resource or loaded
     * detail is present.
     */
    @Composable
    internal fun ExIGSTitleBar(
        leftImgResId: Int? = null,
        title: @Composable (() -> Unit)? = null,
        funcImgResID: Int? = null,
        backgroundColor: Color? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onBackClick: () -> Unit,
        onFunctionClick: (() -> Unit)? = null,
        showShareIcon: Boolean = false,
        onShareClick: (() -> Unit)? = null
    ) {
        // Fixed 56dp bar. Children of this Box stack from its top-start corner, so the title row
        // below starts at the same left edge as the back button, and its content must leave room
        // for the button.
        Box(
            modifier = Modifier
                .background(backgroundColor ?: colorResource(id = R.color.white))
                .fillMaxWidth()
                .height(56.dp), contentAlignment = Alignment.TopStart
        ) {
            // The back hit area is the full 56dp square. indication = null removes the ripple, and
            // the shared interactionSource lets a caller observe presses.
            Box(
                modifier = Modifier
                    .width(56.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onBackClick() }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Falls back to the common black back arrow when no icon is given.
                Image(
                    painter = painterResource(id = leftImgResId ?: R.mipmap.icon_back_black_common),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            if (title != null) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    title()
                }
            }

            // Trailing actions are right-aligned in the order share, help, function. Each sits in
            // a 36dp wide, full-height box so the icons are evenly spaced.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .padding(end = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                if (showShareIcon) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(36.dp)
                            .clickable {
                                onShareClick?.invoke()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_share_2),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // The help icon appears only if detailClubInfo is set when this composes. Tapping
                // it runs the suspending openSystemDescription in lifecycleScope, so the call is
                // cancelled if the activity is destroyed.
                if (viewModel.detailClubInfo != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(36.dp)
                            .clickable {
                                lifecycleScope.launch {
                                    openSystemDescription()
                                }
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.segment_help),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // The function icon exists only when funcImgResID is given. onFunctionClick may
                // still be null, and then the icon does nothing.
                if (funcImgResID != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(36.dp)
                            .clickable { onFunctionClick?.invoke() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(id = funcImgResID),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The ids must be in the view model before initData requests the detail,
     * and before initVew reads audiId to choose between the audit layout and the normal layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StateAppBar.setStatusBarColor(
            this, ContextCompat.getColor(
                this, R.color.color_f6f6f6
            )
        )
        StatusBarUtils.StatusBarLightMode(this)
        // getLongExtra returns 0 when the extra is absent, so 0 acts as the "no value" marker. In
        // particular, an audiId of 0 means normal mode.
        viewModel.clubDetailId = intent.getLongExtra(INTENT_EXTRA_CLUB_DETAIL_ID, 0)
        viewModel.audiId = intent.getLongExtra(INTENT_EXTRA_CLUB_DETAIL_AUDI_ID, 0)
        // Replaces the default back handling, so every system back goes through onBack, which can
        // notify Flutter of edits before finishing.
        onBackPressedDispatcher.addCallback(this) {
            LogUtils.d("系统返回 onBackPressedDispatcher isEdited: ${viewModel.isEdited}")
            onBack(viewModel.isEdited)
        }
        initData()
        initPop()
        initVew()
        observer()
        initClickListener()
    }

    /**
     * Each call launches a new collection in lifecycleScope, and earlier collections are not
     * cancelled here. Start and completion work goes to InitDataStartAction and
     * InitDataCompletionAction, and each emitted value goes to InitDataResponseHandler. Errors are
     * only logged, so a failed reload leaves the screen as it was. Called from onCreate, after a
     * successful edit, from the unjoin dialog's listener and after the activity is completed.
     */
    fun initData() {
        lifecycleScope.launch {
            viewModel.getDetailClubActivity(viewModel.clubDetailId)
                .onStart { InitDataStartAction(this@ClubDetailActivity)(this) }
                .catch { e -> LogUtils.d("getDetailClubActivity ===== ${e.message}") }
                .onCompletion { InitDataCompletionAction(this@ClubDetailActivity)(this, it) }
                .collectLatest { InitDataResponseHandler(this@ClubDetailActivity).handle(it) }
        }
    }

    /**
     * Builds the edit/delete popup. Edit copies the loaded detail into an
     * UpdateClubActivityRequestBean and opens ClubCreateActivityActivity through
     * activityResultLauncher. Delete asks for confirmation and hands the confirm action to
     * ClubDeleteLauncher.
     */
    private fun initPop() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.pop_club_activity_detail_menu, null)
        val tvEdit = view.findViewById<TextView>(R.id.tvEdit)
        val tvDelete = view.findViewById<TextView>(R.id.tvDelete)

        tvEdit.setOnClickListener {
            popupWindow?.dismiss()
            // Nothing happens when the detail or its id has not loaded. Missing strings become
            // empty, missing numbers become 0 or 0.0, while roadBookId stays null when there is no
            // road book.
            viewModel.detailClubInfo?.id?.let { id ->
                val startTime = viewModel.detailClubInfo?.startTime ?: ""
                val joinStartTime = viewModel.detailClubInfo?.joinStartTime ?: ""
                val joinEndTime = viewModel.detailClubInfo?.joinEndTime ?: ""
                val roadBookId = viewModel.detailClubInfo?.roadBookInfo?.roadBookId?.toLong()
                val gatherPlace = viewModel.detailClubInfo?.gatherPlace ?: ""
                val latitude = viewModel.detailClubInfo?.gatherCoordinate?.latitude ?: 0.0
                val longitute = viewModel.detailClubInfo?.gatherCoordinate?.longitude ?: 0.0
                val gatherCoordinate = UpdateClubActivityRequestBean.GatherCoordinateBean(
                    latitude = latitude,
                    longitude = longitute,
                )
                val joinCountLimit = viewModel.detailClubInfo?.joinCountLimit ?: 0
                val roadBookName = viewModel.detailClubInfo?.roadBookInfo?.title ?: ""
                // The distance is truncated by toInt; for example, 12345.9 becomes 12345.
                val totalRange = viewModel.detailClubInfo?.roadBookInfo?.distance?.toInt() ?: 0
                val startPointName = viewModel.detailClubInfo?.roadBookInfo?.startPointName ?: ""
                // The route start point is the first track point. With no tracks, both coordinates
                // fall back to 0.0.
                val mapLatitude = viewModel.detailClubInfo?.roadBookInfo?.tracks?.getOrNull(0)?.latitude?:0.0
                val mapLongitude = viewModel.detailClubInfo?.roadBookInfo?.tracks?.getOrNull(0)?.longitute?:0.0
                val thumbnail = viewModel.detailClubInfo?.roadBookInfo?.rectangleThumbnail ?: ""
                val params = UpdateClubActivityRequestBean(
                    id = id,
                    startTime = startTime,
                    joinStartTime = joinStartTime,
                    joinEndTime = joinEndTime,
                    roadBookId = roadBookId,
                    gatherPlace = gatherPlace,
                    gatherCoordinate = gatherCoordinate,
                    joinCountLimit = joinCountLimit,
                    routeBookName = roadBookName,
                    routeBookDistance = totalRange,
                    routeBookStartName = startPointName,
                    routeBookStartLat = mapLatitude,
                    routeBookStartLng = mapLongitude,
                    routeBookImg = thumbnail,

                )
                activityResultLauncher.launch(
                    ClubCreateActivityActivity.getIntent(this@ClubDetailActivity, params)
                )
            }
        }
        tvDelete.setOnClickListener {
            popupWindow?.dismiss()
            // Deletion happens only through the confirm callback, a ClubDeleteLauncher bound to
            // this activity.
            showPromptDialog(
                content = getString(R.string.sure_delete),
                onConfirm = ClubDeleteLauncher(this@ClubDetailActivity))
        }
        // A focusable, outside-touchable popup is dismissed by a tap outside it. WRAP_CONTENT
        // sizes it to the menu layout.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true
    }

    /**
     * 初始化视图
     */
    private fun initVew() {
        // The title bar is Compose content hosted inside the view layout, themed by QiWuTheme. Its
        // content comes from ClubDetailTitleBarContent.
        binding.titleCompose.setContent {
            QiWuTheme {
                ClubDetailTitleBarContent(this@ClubDetailActivity)()
            }
        }
        // 审核入口
        binding.audit.visibility = if (viewModel.audiId != 0L) View.VISIBLE else View.GONE
        // 底部流程 可点击状态
        binding.tvSendLineFr.visibility = if (viewModel.audiId != 0L) View.GONE else View.VISIBLE
        //审核 驳回
        binding.reject.setOnClickListener {
            // 驳回理由回复发布人
            showInputTextDialog(title = "驳回回复", onConfirm = ClubDetailAuditCallback(this@ClubDetailActivity))
        }
        // 审核通过
        binding.pass.setOnClickListener {
            // Approval runs ClubDetailAuditLoader.load in lifecycleScope. Repeated taps start
            // separate loads.
            lifecycleScope.launch { ClubDetailAuditLoader(this@ClubDetailActivity).load() }
        }

        // Runs on every detail emission, including null, and rebuilds the screen from it: banner,
        // intro, contact, safety text, member count, remaining places, route chart, member strip
        // and bottom button. Because click listeners are reassigned each time, the latest emission
        // decides what each button does.
        viewModel.detailClubInfoLiveData.observe(this) {
            // Compares the creator id, converted to Int, with the logged-in user id. The result
            // selects the owner flow for the bottom button further down.
            val isMySelf =
                it?.createBy?.toInt() == UserIdentity().userId
            // A new adapter is created on each emission from it?.imgs. Glide loads each URL into a
            // full-size, centre-cropped ImageView.
            binding.banner.setAdapter(object : BannerAdapter<String, BannerImageHolder>(it?.imgs) {
                // 创建Holder对象
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    val imageView = ImageView(parent.context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    return BannerImageHolder(imageView)
                }

                // 绑定数据到Holder
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    // 加载网络图片
                    Glide.with(holder.itemView).load(data).into(holder.imageView)
                }
            })
                .addBannerLifecycleObserver(this).setIndicator(ExIndicator(this))

            it?.let { detailInfo ->
                // 活动简介
                clubActivityInfo(detailInfo)
                // 联系方式
                setContactInfo(detailInfo)
            }
            // 底部安全说明
            val tips = "*安全说明*: 参与车队活动即表示理解并接受存在的风险，需自行负责个人安全。安全第一，请配备必要的安全装备."
            // 找到第一个冒号的位置
            val index = tips.indexOfFirst { it == ':' }
            // index is the first ASCII colon in tips, which is 6 here, after the six-character
            // heading. So bold covers [0,7), including the colon, and the black colour covers
            // [0,8), one character more, which is the space after the colon.
            val spannableString = SpannableString(tips)
            val styleSpan =
                StyleSpan(android.graphics.Typeface.BOLD)
            val foregroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )

            // 将 StyleSpan 应用到第一个冒号及之前的部分
            spannableString.setSpan(styleSpan, 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                foregroundColorSpan, 0, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvSafetyDesc.text = spannableString
            // 活动成员
            binding.activityMember.visibility = if (viewModel.audiId != 0L) View.GONE else View.VISIBLE
            binding.enrollMember.text =
                getString(R.string.enroll_member) + ":" + it?.memberCnt
            // Remaining places equals joinCountLimit minus memberCnt; for example, 20 and 7 give
            // 13. The result is null when either value is null.
            val limit = it?.memberCnt?.let { memberCnt ->
                it.joinCountLimit?.minus(memberCnt.toInt())
            }
            binding.onlyPlacesLeft.text = "仅剩${limit}个名额"
            // Tapping the remaining-places label opens ClubActivityUnJoinDialog for this activity
            // id, after the membership check. The dialog's listener reloads the detail.
            binding.onlyPlacesLeft.setOnClickListener {
                // checkIsClubMember returns null when membership is unknown. Anything but true
                // blocks the action, as the join prompt has already been shown.
                if (checkIsClubMember() != true){
                    return@setOnClickListener
                }
                val bundle = Bundle().apply {
                    putLong(INTENT_EXTRA_CLUB_DETAIL_ID,viewModel.clubDetailId)
                }
                val dialog = ClubActivityUnJoinDialog.newInstance()
                dialog.arguments = bundle
                dialog.listener = {
                    // 刷新数据
                    initData()
                }
                dialog.show(supportFragmentManager,"")
            }
            if (it != null) {
                val roadBookInfo = it.roadBookInfo
                // Track points go to getLocations, whose posted result controls the altitude chart
                // in observer.
                getLocations(roadBookInfo?.tracks)
            }
            // 预期名单
            setMemberList(it?.memberInfoList)
            // Bottom button: the creator gets isMySelfActivityStatus, and everyone else is handled
            // by status below. A status not listed here, 0 included, leaves the button as the
            // previous emission or the layout set it.
            if (it != null) {
                if (isMySelf) {
                    //底部流程
                    isMySelfActivityStatus(it)
                } else {
                    val joinStartTime = it.joinStartTime ?: ""
                    when (it.status) {
                        // Status 1 disables the button and shows the join label followed by
                        // viewModel.getTimeDifference(joinStartTime). joinStartTime falls back to
                        // an empty string.
                        1 -> {
                            // 未开始
                            binding.tvSendLineFr.isEnabled = false
                            binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
                            binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                            binding.tvSendLineTv.text = "立即报名" + viewModel.getTimeDifference(joinStartTime)
                            binding.tvSendLineTvCode.visibility = View.GONE
                        }
                        2 -> {
                            // 报名中
                            joinOrCancel(it)
                        }
                        3 -> {
                            // 报名截止
                            if (it.isJoined?.toInt() == 1) {
                                cancelJoin()
                            } else {
                                //  已报满
                                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
                                binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                                binding.tvSendLineTv.text = "已报满"
                                binding.tvSendLineTvCode.visibility = View.GONE
                            }
                        }
                        4 -> {
                            // 等待开始
                            waitingBegin()
                        }
                        // Statuses 4, 5 and 9 all disable the button. Status 9 also switches to
                        // the grey background.
                        5 -> {
                            // 进行中
                            binding.tvSendLineFr.isEnabled = false
                            binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
                            binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                            binding.tvSendLineTv.text = "进行中"
                            binding.tvSendLineTvCode.visibility = View.GONE
                        }
                        9 -> {
                            // 已结束
                            binding.tvSendLineFr.isEnabled = false
                            binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_a5a5a5_100dp)
                            binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                            binding.tvSendLineTv.text = getString(R.string.finished)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            this@ClubDetailActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

    }

    /**
     * Disabled waiting state, used by the non-owner status 4 branch.
     */
    private fun waitingBegin() {
        binding.tvSendLineFr.isEnabled = false
        binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
        binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvSendLineTv.text = "待开始"
        binding.tvSendLineTvCode.visibility = View.GONE
    }

    /**
     * Outlined, enabled cancel button whose tap runs collectCancelJoin in lifecycleScope. Used for
     * joined users in statuses 2 and 3.
     */
    private fun cancelJoin() {
        binding.tvSendLineFr.setOnClickListener {
            //  取消报名
            lifecycleScope.launch { collectCancelJoin() }
        }
        binding.tvSendLineFr.isEnabled = true
        binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_white_border_100dp)
        binding.tvSendLineTv.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_FF4B27
            )
        )
        binding.tvSendLineTv.text = "取消报名"
        binding.tvSendLineTvCode.visibility = View.GONE
    }

    //检查是不是车队成员
    fun checkIsClubMember(): Boolean? {
          var isClubMember = viewModel.detailClubInfo?.isTeamMember
        LogUtils.d("checkIsClubMember ====== $isClubMember")
        if (isClubMember != true){
            showPromptDialog(
                content = "该车队活动仅支持本车队成员报名，是否申请加入该车队？",
                onConfirm = {
                    showInputTextDialog(
                        title = "申请加入",
                        hintResId = R.string.pls_input_content,
                        maxLength = 20,
                        onConfirm = JoinClubDialogAction(this)::invoke
                    )
                })
        }
        return isClubMember
    }

    /**
     * 根据是我的活动 而展示不同的底部流程
     */
    private fun isMySelfActivityStatus(
        it: ClubDetailInfo,
    ) {
        // Owner flow: statuses 9, 0, 1 to 3 and 4 each show a disabled label. Every other status,
        // 5 included, enables completing the activity.
        when (it.status) {
            9 -> {
                // 已结束
                binding.tvSendLineFr.isEnabled = false
                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_a5a5a5_100dp)
                binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSendLineTv.text = getString(R.string.finished)
            }
            // Status 0 is handled only in this owner branch, so only the creator sees the
            // under-review label.
            0 -> {
                // 审核中
                binding.tvSendLineFr.isEnabled = false
                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_a5a5a5_100dp)
                binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSendLineTv.text = getString(R.string.under_review)
            }
            1, 2, 3 -> {
                // 已报名
                binding.tvSendLineFr.isEnabled = false
                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
                binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSendLineTv.text ="已报名"
            }
            4 -> {
                // 待开始
                binding.tvSendLineFr.isEnabled = false
                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_30ff4b27_100dp)
                binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSendLineTv.text = "待开始"
            }
            else -> {
                // 其他状态 可完成活动
                binding.tvSendLineFr.setOnClickListener {
                    showUploadDialog {
                        // The first chosen photo is uploaded and sent with the completion.
                        lifecycleScope.launch {
                            val wonderfulImg = viewModel.iconList.firstOrNull()?.let { viewModel.uploadIcons(it) } ?: ""
                            viewModel.clubActivityDone(viewModel.clubDetailId, wonderfulImg)
                                .catch { it.toastErrorMessage2() }
                                .collectLatest { initData() }
                        }
                    }
                }
                binding.tvSendLineFr.isEnabled = true
                binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_ff4b27_100dp)
                binding.tvSendLineTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.tvSendLineTv.text = "完成活动"
                // Completion is the only owner state that makes tvSendLineTvCode visible.
                binding.tvSendLineTvCode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 根据是否已报名 展示报名或取消报名
     */
    private fun joinOrCancel(
        it: ClubDetailInfo,
    ) {
        // isJoined is compared with 1 after toInt. Any other value, or null, counts as not joined.
        if (it.isJoined?.toInt() == 1) {
            cancelJoin()
        } else {
            // 报名
            binding.tvSendLineFr.setOnClickListener {
                // Joining requires membership. The join request itself runs in joinOrCancelBlock.
                if (checkIsClubMember() != true){
                    return@setOnClickListener
                }
                lifecycleScope.launch { joinOrCancelBlock(this@ClubDetailActivity) }
            }
            binding.tvSendLineFr.isEnabled = true
            binding.tvSendLineFr.setBackgroundResource(R.drawable.shape_ff4b27_100dp)
            binding.tvSendLineTv.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvSendLineTv.text = "立即报名"
            binding.tvSendLineTvCode.visibility = View.GONE
        }
    }

    /**
     * 观察数据
     */
    private fun observer() {
        // 海拔图是否显示
        viewModel.clubDetailLocations.observe(this) {
            // The chart needs every point to have a non-null, nonzero altitude, and one missing
            // value hides it. For example, altitudes 120.0, 0.0 and 130.0 hide the chart, as does
            // a null or empty list.
            if (it.isNullOrEmpty() || !it.all { location -> location.altitude != null && location.altitude != 0.0 }) {
                binding.altChartViewLayout.visibility = View.GONE
            } else {
                binding.altChartViewLayout.visibility = View.VISIBLE
                binding.altMask.setContent {
                    ClubDetailObserverContent(this, it)
                }
            }
        }
        //加载失败 显示空页面
        viewModel.emptyMsgLiveData.observe(this) {
            // Null messages are ignored. Once shown, the empty page is never hidden again by this
            // code.
            it ?: return@observe
            binding.flNoData.visibility = View.VISIBLE
            binding.flNoData.setContent {
                ClubDetailEmptyMessage(it)
            }
        }
    }

    /**
     * 返回
     */
    fun onBack(isEdited: Boolean) {
        Intent()
        if (isEdited) {
            IgpPlugin.sInstance.sendEventToFlutter("refreshClubActivityEvent")
        }
        finish()
    }

    /**
     * Single-select image picker. For both the preview and iconList, the compressed path is
     * preferred over availablePath.
     */
    private fun choosePhoto(view: ImageView) {
        CommonUtils.chooseImage(
            this@ClubDetailActivity,
            this@ClubDetailActivity,
            selectionMode = SelectModeConfig.SINGLE,
            width = 1,
            height = 1,
            listener = object : CommonUtils.OnImageSelectListener {
                override fun onCancel() {
                    LogUtils.d("活动完成 图片选择结果 ===== onCancel")
                }

                override fun onResult(result: List<LocalMedia>) {
                    LogUtils.d("选择的图片 ；；==== ${result[0].compressPath ?: result[0].availablePath}")
                    try {
                        if (result.isNotEmpty()) {
                            Glide.with(this@ClubDetailActivity).load(
                                result[0].compressPath ?: result[0].availablePath
                            ).into(view)
                        }
                        // iconList is replaced rather than appended to, with every returned path,
                        // skipping files that have neither path. The upload confirm later takes
                        // only its first entry.
                        viewModel.iconList =
                            result.mapNotNull { it.compressPath ?: it.availablePath }
                                .toMutableList()
                    } catch (e: Exception) {
                        LogUtils.d("活动完成 图片选择结果 ===== ${e.message}")
                    }
                }
            })
    }

    /**
     * Clearing iconList first keeps a photo picked for an earlier dialog from being uploaded. The
     * dialog cannot be cancelled, and only an ImageView add target starts picking, because the
     * preview is loaded into that view.
     */
    private fun showUploadDialog(onConfirm: () -> Unit) {
        viewModel.iconList.clear()
        showUploadIconDialog(
            titleString = "上传精彩活动照片",
            content = "完成活动为车队+50贡献值",
            isCancelable = false,
            onConfirm = {
                onConfirm.invoke()
            },
            onAddIcon = {
                if (it is ImageView) {
                    addImage(it)
                }
            }
        )
    }


    /**
     * Needs camera and media-image permissions. When they are missing and Util.isCN() is true, an
     * explanation dialog comes first and its confirm starts the request; otherwise the request
     * starts directly.
     */
    private fun addImage(view: ImageView) {
        val permissions = listOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
        )
        if (!XXPermissions.isGranted(this@ClubDetailActivity, permissions)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "相册权限说明：\n选择本地图片。", this@ClubDetailActivity
                ) { doAddImage(permissions, view) }
            } else {
                doAddImage(permissions, view)
            }

        } else {
            doAddImage(permissions, view)
        }
    }

    /**
     * Opens the picker only when every requested permission is granted. A partial grant does
     * nothing.
     */
    private fun doAddImage(permissions: List<String>, view: ImageView) {
        XXPermissions.with(this@ClubDetailActivity).permission(permissions)
            .request { _, all ->
                if (all) {
                    choosePhoto(view)
                }
            }
    }

        /**
         * Turns road-book track points into Location objects that carry cumulative distance, runs
         * each through viewModel.encrypt and posts the list to clubDetailLocations. Each leg comes
         * from GpsMath.distance between consecutive points, so points A, B and C with legs of 100
         * and 50 get 0, 100 and 150. Null coordinates count as 0.0.
         */
        private fun getLocations(clubRoadTrackList: List<ClubTrack>?) {
            lifecycleScope.launch {
                var distance = 0.0
                var locations = mutableListOf<Location>()
                clubRoadTrackList?.forEachIndexed { index, clubRoadTrack ->
                    if (index != 0) {
                        distance += GpsMath.distance(
                            clubRoadTrackList[index - 1].latitude ?: 0.0,
                            clubRoadTrackList[index - 1].longitute ?: 0.0,
                            clubRoadTrack.latitude ?: 0.0,
                            clubRoadTrack.longitute ?: 0.0
                        )
                    }
                    locations.add(
                        Location(
                            latitude = clubRoadTrack.latitude ?: 0.0,
                            longitude = clubRoadTrack.longitute ?: 0.0,
                            altitude = clubRoadTrack.alt,
                            accumulatedDistance = distance,
                        )
                    )
                }
                // A null track list posts null rather than an empty list. Either way, the observer
                // hides the chart.
                val encryptedList = if (clubRoadTrackList != null) {
                    locations.map {
                        viewModel.encrypt(it)
                    }
                } else {
                    null
                }
                // The observer registered in observer() decides from this list whether the chart
                // appears.
                viewModel.clubDetailLocations.postValue(encryptedList)
            }
        }

    //报名成功弹框
    fun showRegistrationSuccessDialog() {
        // Uses the current LiveData value and does nothing if the detail has not loaded.
        val detailClubInfo = viewModel.detailClubInfoLiveData.value ?: return
        val dialogBinding = DataBindingUtil.inflate<DialogClubActivityRegistrationSuccessBinding>(
            LayoutInflater.from(this@ClubDetailActivity),
            R.layout.dialog_club_activity_registration_success,
            null,
            false
        )
        // Custom-view dialog with rounded corners and a width capped at 270dp, converted to
        // pixels.
        val dialog = MaterialDialog(this)
            .customView(view = dialogBinding.root)
            .cornerRadius(12f)
            .maxWidth(literal = SizeUtils.dp2px(270f))
        dialogBinding.apply {
            tvContent.text = "感谢您的报名！为了确保活动顺利进行，请提前联系活动发起人确认活动详情。期待您的参与！"
            // Empty contactName or contactWechat rows are hidden. Tapping the phone calls it, and
            // tapping the contactWechat row copies the value and shows a toast.
            if (detailClubInfo.contactName.isNullOrEmpty()) {
                llContactName.visibility = View.GONE
            } else {
                llContactName.visibility = View.VISIBLE
                tvContactName.text = detailClubInfo.contactName
            }
            tvContactPhone.text = detailClubInfo.contactPhone
            if (detailClubInfo.contactWechat.isNullOrEmpty()) {
                llContactWeChat.visibility = View.GONE
            } else {
                llContactWeChat.visibility = View.VISIBLE
                tvContactWeChat.text = detailClubInfo.contactWechat
            }
            tvContactPhone.setOnClickListener {
                detailClubInfo.contactPhone?.let {
                    CommonUtils.callPhone(this@ClubDetailActivity, it)
                }
            }
            llContactWeChat.setOnClickListener {
                detailClubInfo.contactWechat?.let { wechat ->
                    CommonUtils.copyToClipboard(this@ClubDetailActivity, wechat)
                    ToastUtil.show(this@ClubDetailActivity, "微信号已复制到剪切板")
                }
            }
            tvIKnow.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    //活动说明webview
    fun toWeb(url: String) {
        // Opens WebFrameActivitySimple with a WebFrameSettings extra under the key "settings",
        // carrying the given URL, a fixed title, no action bar and back disabled.
        val webSettings = WebFrameSettings()
        LogUtils.d("URL = $url")
        webSettings.setUrl(url)

        webSettings.setTitle("发布活动说明")

        webSettings.setNoActionBar(true)
        webSettings.setBackEnable(false)
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webSettings)
        startActivity(intent)
    }

    /**
     * 分享给IGS好友
     */
    fun shareToIGSFriends() {
        // Opens the friend picker. Each send tap launches shareClubToIgsFriends with the chosen
        // member id, the display name and the dialog itself.
        val dialog = IGSFriendsShareBottomDialog.newInstance()
        dialog.listener = (object : IGSFriendsShareBottomDialog.Listener {
            override fun onClickSend(userName: String, memberId: String) {
                lifecycleScope.launch { shareClubToIgsFriends(this@ClubDetailActivity, memberId, dialog, userName) }
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * 底部预期名单
     */
    private fun setMemberList(memberInfoList: List<MemberInfo>?) {

        // Always builds exactly five equal-width slots, so spacing stays the same whatever the
        // member count. The first min(5, size) slots show an avatar and alias, falling back to
        // nickName. For example, two members give two filled slots and three blank ones, and a
        // null list leaves all five blank.
        LogUtils.d("memberInfoList size ===== ${memberInfoList?.size}")

        binding.memberList.apply {
            // Runs on every detail emission, so the old slots are removed first.
            this.removeAllViews()
            orientation = LinearLayout.HORIZONTAL
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setLayoutParams(layoutParams)
            for (i in 0 until 5) {
                val view =
                    layoutInflater.inflate(R.layout.item_club_detail_join_list, this, false)
                // 设置每个ItemView的宽度
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        // LayoutParams.MATCH_PARENT 这会占据整个可用空间，
                        // 如果一个ItemView里面的控件是固定宽度，那么会导致这个控件的间距过大
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Width 0 with weight 1 splits the row into five equal columns regardless
                        // of what each item contains.
                        weight = 1f
                    }

                if (memberInfoList != null) {
                    if (i < memberInfoList.size) {
                        val member = memberInfoList[i]
                        Glide.with(this@ClubDetailActivity)
                            .load(member.avatar)
                            .placeholder(R.mipmap.icon_avatar_new)
                            .error(R.mipmap.icon_avatar_new)
                            .into(view.findViewById(R.id.ivAvatar))

                        view.findViewById<TextView>(R.id.tvNickName).text =
                            member.alias ?: member.nickName


                        // Opening a member's profile requires club membership. memberId is
                        // converted to Int for PersonalCenterActivity.jump.
                        view.setOnClickListener {
                            // 点击item 才能去查看主页
                            if (checkIsClubMember() != true){
                                return@setOnClickListener
                            }
                            member.memberId?.let {
                                PersonalCenterActivity.jump(this@ClubDetailActivity,
                                    it.toInt())
                            }
                        }
                    }
                }
                view.isActivated
                addView(view) // 将ItemView添加到LinearLayout中
            }

        }

    }

    @SuppressLint("SetTextI18n")
    private fun setContactInfo(info: ClubDetailInfo) {
        // isMySelf is true here when audiId is nonzero. The contact block shows only to joined
        // users or in that mode; otherwise it is hidden and nothing else is set.
        val isMySelf = (viewModel.audiId != 0L)
        if (info.isJoined?.toInt() != 1 && !isMySelf) {
            binding.flContactInfo.visibility = View.GONE
            return
        }
        binding.flContactInfo.visibility = View.VISIBLE
        // Empty name or contactWechat rows are hidden, the phone is shown as-is, and Coil
        // circle-crops the creator's avatar.
        if (info.contactName.isNullOrEmpty()) {
            binding.llContact.visibility = View.GONE
        } else {
            binding.llContact.visibility = View.VISIBLE
            binding.tvContactName.text = info.contactName
        }
        binding.tvContactPhone.text = info.contactPhone ?: ""
        if (info.contactWechat.isNullOrEmpty()) {
            binding.llContactWeChat.visibility = View.GONE
        } else {
            binding.llContactWeChat.visibility = View.VISIBLE
            binding.tvContactWeChat.text = info.contactWechat
        }
        binding.ivContactAvatar.load(info.createByAvatar) {
            transformations(CircleCropTransformation())
        }
        binding.tvContactNickName.text = info.createByName
        binding.tvContactPhone.setOnClickListener {
            info.contactPhone?.let {
                CommonUtils.callPhone(this@ClubDetailActivity, it)
            }
        }
        binding.llContactWeChat.setOnClickListener {
            info.contactWechat?.let { wechat ->
                CommonUtils.copyToClipboard(this@ClubDetailActivity, wechat)
                ToastUtil.show(this@ClubDetailActivity, "微信号已复制到剪切板")
            }
        }
        // Tapping the avatar opens the creator's profile when createBy is present.
        binding.ivContactAvatar.setOnClickListener {
            //点击头像 去看用户主页
                info.createBy?.toInt()?.let {
                    PersonalCenterActivity.jump(this@ClubDetailActivity,
                        it)
                }
        }
    }
    /**
     * 活动简介
     */
    @SuppressLint("SetTextI18n")
    private fun clubActivityInfo(it: ClubDetailInfo) {
        // Fills the route card and three labelled lines. The card is hidden without roadBookInfo,
        // and its title is "#", the roadBookId, a space and the title.
        binding.rlRoadBookInfo.visibility = if (it.roadBookInfo == null) View.GONE else View.VISIBLE
        it.roadBookInfo?.let { roadBookInfo ->
            binding.tvClubTitle.text = "#${roadBookInfo.roadBookId} ${roadBookInfo.title}"
            //里程
            val (distanceText, distanceUnit) = CommonUtils.formatDistance2(roadBookInfo.distance?.toDouble()
                    ?: 0.0
            )
            // A formatted value of exactly "0" hides the number and unit with INVISIBLE rather
            // than GONE, so the row keeps its layout. The ascent block below also hides its arrow
            // icon.
            if (distanceText == "0") {
                binding.tvRideDistance.visibility = View.INVISIBLE
                binding.tvDistanceUnit.visibility = View.INVISIBLE
            } else {
                binding.tvRideDistance.visibility = View.VISIBLE
                binding.tvDistanceUnit.visibility = View.VISIBLE
            }
            binding.tvRideDistance.text = distanceText
            binding.tvDistanceUnit.text = distanceUnit
            //累计爬升
            val (ascentText, ascentUnit) = CommonUtils.formatAltitude(
                roadBookInfo.totalAscent?.toDouble() ?: 0.0
            )
            if (ascentText == "0") {
                binding.tvTotalAscent.visibility = View.INVISIBLE
                binding.totalAscentUnit.visibility = View.INVISIBLE
                binding.imUp.visibility = View.INVISIBLE
            } else {
                binding.tvTotalAscent.visibility = View.VISIBLE
                binding.totalAscentUnit.visibility = View.VISIBLE
                binding.imUp.visibility = View.VISIBLE
            }
            binding.tvTotalAscent.text = ascentText
            binding.totalAscentUnit.text = ascentUnit
        }
        // Each labelled line is the string resource, then ": ", then the value. index is the first
        // colon, which is the appended one unless the resource text contains a colon itself. Bold
        // covers [0,index), the label only, and black [0,index+1) adds the colon; with a
        // four-character label, bold is [0,4) and black is [0,5).
        var information = this@ClubDetailActivity.getString(R.string.activity_intro) + ": "+ (it.profile
                ?: "")
        // 找到第一个冒号的位置
        val index = information.indexOfFirst { it == ':' }
        var spannableString = SpannableString(information)
        var styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
        var foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this@ClubDetailActivity, R.color.black
            )
        )
        // 将 StyleSpan 应用到第一个冒号之前的部分
        spannableString.setSpan(styleSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            foregroundColorSpan, 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.activityInfo.text = spannableString
        // 活动时间
        information = this@ClubDetailActivity.getString(R.string.activity_time) + ": " + (it.startTime
                ?: "--")
        // 找到第一个冒号的位置
        val index2 = information.indexOfFirst { it == ':' }
        spannableString = SpannableString(information)
        styleSpan = StyleSpan(android.graphics.Typeface.BOLD)

        // 将 StyleSpan 应用到第一个冒号之前的部分
        spannableString.setSpan(styleSpan, 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            foregroundColorSpan, 0, index2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.activityTime.text = spannableString
        // 活动地点
        information = this@ClubDetailActivity.getString(R.string.meeting_point) + ": " + (it.gatherPlace
                ?: "")
        // 找到第一个冒号的位置
        val index3 = information.indexOfFirst { it == ':' }
        spannableString = SpannableString(information)
        styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
        // 将 StyleSpan 应用到第一个冒号之前的部分
        spannableString.setSpan(styleSpan, 0, index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            foregroundColorSpan, 0, index3 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvActivityLocation.text =  spannableString
    }
    /**
     * 点击事件
     */
    private fun initClickListener() {
        // Both entries, road book and map, are gated on club membership.
        binding.ivArrow.setOnClickListener {
            if (checkIsClubMember() != true){
                return@setOnClickListener
            }
            viewModel.detailClubInfo?.let {
                // roadBookId is converted to Int for PlanningRouteDetailActivity.start.
                it.roadBookInfo?.roadBookId?.let {roadBookId ->
                    // 跳转到路书详情
                    PlanningRouteDetailActivity.start(this,roadBookId.toInt())
                }

            }
        }
        // 查看地图
        binding.tvSendMap.setOnClickListener {
            if (checkIsClubMember() != true){
                return@setOnClickListener
            }
            viewModel.detailClubInfo?.let {
                // Navigation needs both coordinates. Latitude comes from gatherCoordinate, and
                // longitude from a second read of the same field through viewModel.
                it.gatherCoordinate?.let {gatherCoordinate ->
                    if (gatherCoordinate.latitude != null){
                        viewModel.detailClubInfo?.gatherCoordinate?.let {gatherCoordinate2 ->
                            if (gatherCoordinate2.longitude != null){
                                // 打开地图
                                pageNavigation(Location(latitude = gatherCoordinate.latitude!!, longitude = gatherCoordinate2.longitude!!))
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * If any of four listed map app packages is installed, OpenToMapDialogFragment offers them
     * through MapNavigationListener. Otherwise a geo: URI is sent with ACTION_VIEW, and when
     * nothing resolves it, a toast asks the user to install a navigation app.
     */
    private fun pageNavigation(GAT_Point: Location?) {
        val startNavigateDialog = OpenToMapDialogFragment.newInstance()
        val autonavi = CommonUtils.checkAppInstalled(this, "com.autonavi.minimap")
        val baiduMap = CommonUtils.checkAppInstalled(this, "com.baidu.BaiduMap")
        val tencentMap = CommonUtils.checkAppInstalled(this, "com.tencent.map")
        val googleMap = CommonUtils.checkAppInstalled(this, "com.google.android.apps.maps")
        // 跳转导航
        if (autonavi || baiduMap || tencentMap || googleMap) {  // 显示底部列表框
            // A null point returns here without showing the dialog.
            startNavigateDialog.listener = MapNavigationListener(GAT_Point ?: return, this, startNavigateDialog)
            startNavigateDialog.show(supportFragmentManager, "")
        } else {
            val mLatitude = GAT_Point?.latitude
            val mLongitude = GAT_Point?.longitude
            val uri =
                Uri.parse("geo:$mLatitude,$mLongitude")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) == null) {
                Toast.makeText(this, "请先安装第三方导航软件", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(intent)
            }
        }
    }
}
