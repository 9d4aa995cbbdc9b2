/*
 * Shows one segment's detail screen. onCreate copies the launch extras into SegmentDetailViewModel
 * and then starts initData. initData fetches the segment detail, downloads the coordinate JSON,
 * adds a running distance to each point and posts the result to segmentLocations. The observers of
 * that LiveData draw the route and markers through mapInterface and rebuild the Compose bottom
 * sheet. The segmentsNum observer builds the title bar, and its menu icon opens a popup whose
 * items depend on auditStatus and on whether the current user owns the segment. The screen also
 * listens on RxBus for refresh events, can send the segment to a connected device, and forwards
 * its lifecycle callbacks to the map.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SegmentContributeData
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivitySegmentDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.segment.util.OpenToMapDialogFragment
import com.melnevel.globalapp.segment.util.SegmentShareHelper
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import com.melnevel.globalapp.util.sendfile.SelectDevicesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// 赛段详情
class SegmentDetailActivity : BaseTitleBarActivity<SegmentDetailViewModel>() {
    /**
     * Extra keys shared by jump, which writes them, and onCreate, which reads them back. Only
     * IS_CREATE_SEGMENT is private, so outside callers can set that flag only through jump's
     * parameter.
     */
    companion object {
        const val INTENT_EXTRA_SEGMENT_ID = "intent_extra_segment_id"
        const val INTENT_EXTRA_MEMBER_ID = "intent_extra_member_id"
        const val INTENT_EXTRA_NICK_NAME = "intent_extra_nick_name"
        const val INTENT_EXTRA_RIDE_ID = "intent_extra_ride_id"
        const val INTENT_EXTRA_USER_IMG = "intent_extra_user_img"
        const val SEGMENT_PERSON_INDEX = "segment_person_index"
        const val SEGMENTS_MEMBER_ID = "segments_member_id"
        private const val IS_CREATE_SEGMENT = "is_Create_Segment"
        const val IS_SHOW_APPEAL_DIALOG = "is_show_appeal_dialog"

        /**
         * Nullable Int and Boolean arguments are stored as boxed values, and null is stored as
         * null. onCreate reads them with getIntExtra or getBooleanExtra, which return the default
         * for a null entry. So a null memberId reads back as 0 and then becomes null through
         * takeIf.
         */
        fun jump(
                context: Context?,
                id: String,
                rideId: Int? = null,
                memberId: Int? = null,
                name: String? = null,
                userImg: String? = null,
                isShowAppealDialog: Boolean? = false,
                index: Int? = null,
                segmentMemberId: String? = null,
                isCreateSegment:Boolean? = false,
        ) {
            // FlutterBoost's current activity may be gone; then there is nothing to start from.
            context ?: return
            val intent = Intent(context, SegmentDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_SEGMENT_ID, id)
            intent.putExtra(INTENT_EXTRA_MEMBER_ID, memberId)
            intent.putExtra(INTENT_EXTRA_NICK_NAME, name)
            // rideId is written only when it is non-null. Either way onCreate's default of 0 turns
            // an absent value into null, so a real ride id of 0 would also read back as null.
            if (rideId != null) {
                intent.putExtra(INTENT_EXTRA_RIDE_ID, rideId)
            }
            intent.putExtra(INTENT_EXTRA_USER_IMG, userImg)
            intent.putExtra(SEGMENT_PERSON_INDEX, index)
            intent.putExtra(SEGMENTS_MEMBER_ID, segmentMemberId)
            intent.putExtra(IS_SHOW_APPEAL_DIALOG, isShowAppealDialog)
            intent.putExtra(IS_CREATE_SEGMENT, isCreateSegment)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first use. setContentView in onCreate is that first use, so every later binding
     * access sees the attached views.
     */
    private val binding: ActivitySegmentDetailBinding by lazy { ActivitySegmentDetailBinding.inflate(layoutInflater) }
    /**
     * Created once, on first access, as one of two map implementations chosen by Util.isGlobal().
     * Markers, the line, the camera, the style and the map lifecycle all go through this single
     * instance.
     */
    internal val mapInterface: MapViewAbstractLayer by lazy { if (Util.isGlobal()) MapboxMapImplement(this) else AmapMap(this) }

    override fun initViewModel() = ViewModelProvider(this)[SegmentDetailViewModel::class.java]

    /**
     * Set by registerExBusEvent and handed to RxSubscriptions.remove in onDestroy.
     */
    private var refreshSegmentDetailSubscription: Disposable? = null

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The bus subscription is registered before the extras are read. A refresh event delivered
        // later on the main thread therefore finds segmentsId already filled in.
        registerExBusEvent()
        // A missing segment id becomes an empty string rather than null, and every later request
        // and event uses that value as is.
        viewModel.segmentsId = intent.getStringExtra(INTENT_EXTRA_SEGMENT_ID) ?: ""
        // An id of 0 cannot be told apart from a missing extra. Both become null, which the detail
        // request then receives as a null memberId.
        viewModel.memberId = intent.getIntExtra(INTENT_EXTRA_MEMBER_ID, 0).takeIf { it != 0 }
        viewModel.mNickName = intent.getStringExtra(INTENT_EXTRA_NICK_NAME) ?: ""
        viewModel.rideId = intent.getIntExtra(INTENT_EXTRA_RIDE_ID, 0).takeIf { it != 0 }
        viewModel.userImg = intent.getStringExtra(INTENT_EXTRA_USER_IMG) ?: ""
        viewModel.personIndex = intent.getIntExtra(SEGMENT_PERSON_INDEX, 0)
        viewModel.segmentMemberId = intent.getStringExtra(SEGMENTS_MEMBER_ID) ?: ""
        viewModel.isCreateSegment = intent.getBooleanExtra(IS_CREATE_SEGMENT,false)

        // isActivityEnter is true whenever any member id was passed. isMyActivityEnter
        // additionally needs that id to equal the signed-in user's id from UserIdentity.
        viewModel.isActivityEnter = (viewModel.memberId != null)
        viewModel.isMyActivityEnter = (viewModel.memberId != null && viewModel.memberId == UserIdentity().userId)
        viewModel.nickName = viewModel.mNickName

        // The view event is tracked first and the stored page source is cleared afterwards, so the
        // event is sent before the source is cleared.
        EventTracker.trackEvent(EventConstants.STAGE_DETAILS_VIEW, EventProperties(stageId = viewModel.segmentsId))
        PageSourceManager.clearPageSource()

        //Dialog显示
        if (intent.getBooleanExtra(IS_SHOW_APPEAL_DIALOG,false) && !LocalCacheManager.getInstance().getSegmentDialogFlag(viewModel.segmentsId) && viewModel.isMyActivityEnter) {
            // The flag is stored before the dialog is shown, so the appeal prompt appears at most
            // once per segment id, even if the user closes it without choosing. It needs three
            // things: the extra was true, no flag is stored yet, and the viewer is the member who
            // was passed in.
            LocalCacheManager.getInstance().saveSegmentDialogFlag(viewModel.segmentsId, true)

            // The positive button opens UserFeedbackActivity with the ride id and the segment id.
            // The negative button only closes the prompt.
            showPromptDialog(
                titleResId = R.string.invalid_stage_result,
                content = getString(R.string.invalid_stage_detail_intro),
                positiveButtonResId = R.string.appeal,
                negativeButtonResId = R.string.ok,
                onConfirm = {
                    UserFeedbackActivity.start(this, viewModel.rideId, pageType = 3, questionType = 3, segmentId = viewModel.segmentsId)
                }
            )
        }

        // The views, listeners and observers are set up before any data exists, so the first
        // values that initData posts are received.
        initView()
        initListener()
        observeLiveData()
        // lifecycleScope runs this on the main thread until the first withContext, so isRequesting
        // is posted as true before mapInterface.onCreate runs. The coroutine is cancelled together
        // with the activity.
        lifecycleScope.launch {
            initData(viewModel.segmentsId, viewModel.rideId, viewModel.memberId)
        }
        // The map lifecycle begins here and continues in onResume, onPause and onDestroy below,
        // which forward each callback to the same instance.
        mapInterface.onCreate(savedInstanceState)
        mapInterface.setCompressMargin(50f)
        // This first read of localMapStyle builds the lazy value, which blocks the main thread in
        // runBlocking while the style list loads.
        lifecycleScope.launch {
            mapInterface.setMapStyle(localMapStyle)
        }

        // Records event code 3 with the ride id as a string (null when no ride was passed) and the
        // segment id. The same tracker is used with codes 5 and 8 further down.
        SegmentAddEvent.instance
            .addEvent(3, viewModel.rideId?.toString(), viewModel.segmentsId)
    }

    /**
     * Posts isRequesting as true, and posts false again after the whole body, which sits inside
     * runCatching. An exception in any step skips the steps after it, but the flag is still reset.
     */
    internal suspend fun initData(segmentId: String, rideId: Int?, memberId: Int?) {
        viewModel.isRequesting.postValue(true)
        runCatching {
            // The inner runCatching turns a network failure into a null response after logging it,
            // so a failed request leads to neither the 200 branch nor the 403 branch.
            val segmentNewApi = withContext(Dispatchers.IO) {
                runCatching {
                    NewApiService.getInstance30().getSegmentDetail(
                            segmentId,
                            memberId,
                            rideId,
                            viewModel.segmentMemberId
                    )
                }.onSuccess {
                    LogUtils.d("getSegmentDetail -> onSuccess $it")
                }.onFailure { error ->
                    LogUtils.d("getSegmentDetail -> onFailure ${error.stackTraceToString()}")
                }.getOrNull()
            }
            LogUtils.d(" getSegmentDetail ${segmentNewApi?.code()}")
            // 200 stores the body's data as the current bean and notifies the Flutter side. 403
            // parses the error body into SegmentState for the isPrivateOrDelete observer. Any
            // other code, or a null response, changes neither.
            when (segmentNewApi?.code()) {
                200 -> {
                    segmentNewApi?.body()?.data?.let {
                        viewModel.segmentDetailBean = it
                        viewModel.segmentOperationNotifyFlutterUseCase.notifyUpdate(it)
                    }
                }
                403 -> {
                    viewModel.isPrivateOrDelete.postValue(Gson().fromJson(segmentNewApi?.errorBody()?.string(), SegmentState::class.java))
                }
            }
            // The bean is read back from the view model. After a non-200 response, whatever bean
            // is already stored there (null on the first load) supplies these fields.
            val data = viewModel.segmentDetailBean
            viewModel.createSegmentRideId = data?.rideId
            viewModel.segmentCompleteCount.postValue(data?.segmentsFinishCount)
            viewModel.segmentCompletePeopleCount = data?.segmentsFinishPeopleCount
            viewModel.segmentsNum.postValue(data?.segmentsNum)
            // The coordinate file is downloaded on the IO dispatcher. The null-safe decode below
            // keeps a null result as a null string instead of turning it into text.
            val segmentBytes = withContext(Dispatchers.IO) {
                DownloadSegmentJsonBody(this@SegmentDetailActivity).invoke()
            }
            val segmentString = segmentBytes?.let { String(it, Charset.defaultCharset()) }
            val segmentLocations = GsonHelper.convertEntity(segmentString, SegmentLocations::class.java)
            // Each coordinate array is read by position: index 0 and index 1 are the first two
            // Location arguments, and index 2 is the altitude.
            val detail = segmentLocations.Coords
            // Start and End replace the stored indices only when present. Otherwise the earlier
            // values stay, and the edit menu later passes them to SegmentActivity.
            segmentLocations.Start?.let {
                viewModel.startIndex = it
            }
            segmentLocations.End?.let {
                viewModel.endIndex = it
            }
            LogUtils.d(" start index ${viewModel.startIndex} end index ${viewModel.endIndex}")
            // 累计每个点距起点的距离
            var distance = 0.0
            // mapIndexed runs eagerly and in order, so the captured running total is correct for
            // each point. With gaps d1 and d2 between three points, the accumulated distances are
            // 0, d1 and d1+d2. Each Location then goes through encrypt with the current map
            // implementation before the list is posted.
            viewModel.segmentLocations.postValue(detail.mapIndexed { index, coord ->
                if (index != 0) {
                    distance += GpsMath.distance(
                            detail[index - 1][0],
                            detail[index - 1][1],
                            coord[0],
                            coord[1],
                    )
                }
                Location(
                        coord[0],
                        coord[1],
                        altitude = coord[2],
                        accumulatedDistance = distance,
                )
            }.map { it.encrypt(mapInterface) })
        }
        // This runs after a failure too, because the outer runCatching has already absorbed any
        // exception.
        viewModel.isRequesting.postValue(false)
    }

    private fun initListener() {
        // Whether any supporting device exists is evaluated once, when the listener is set up in
        // onCreate. Every click uses that result.
        val isDeviceSupport = viewModel.segmentHelper.existsSupportSegmentDevice(viewModel.igpDeviceService?.allBleManagerHandler)
        binding.downUpdateSegment.setOnClickListener {
            if (isDeviceSupport) {
                sendOrUpdateSegment()
            } else {
                // "Connected" here means the handler list is non-empty. A connected but
                // unsupported device leads to the tip coroutine. With no device at all, the user
                // is asked to connect one.
                val isConnected = viewModel.igpDeviceService?.allBleManagerHandler?.isNotEmpty() == true
                if (isConnected) {
                    lifecycleScope.launch {
                       NotSupportSegmentTipCoroutine(this@SegmentDetailActivity).run()
                    }
                } else {
                    toast(getString(R.string.pls_connect_support_the_function_device_first))
                }
            }
        }
    }

    internal fun showSendingProgressDialog() {
        // A second call while the dialog is open does nothing, so repeated progress updates do not
        // stack dialogs.
        if (sendingProgressDialog.isShowing) {
            return
        }
        sendingProgressDialog.show()
    }

    /**
     * Built on first use. Reading customView below also builds it, because customView is taken
     * from this dialog.
     */
    internal val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(this).customView(R.layout.dialog_send_file_progress)
    }
    internal val customView: View by lazy { sendingProgressDialog.getCustomView() }

    /**
     * Picks the style whose styleName equals the cached route style name. It falls back to the
     * first style in the list when the cached name is empty or matches nothing.
     */
    private val localMapStyle: com.melnevel.globalapp.dialog.bean.MapStyleBean by lazy {
        val styleList = runBlocking {
            LoadMapStyleList(this@SegmentDetailActivity).invoke()
        }
        val cacheStyle = LocalCacheManager.getInstance().mapStyleNameFromSpForRoute
        if (cacheStyle.isNotEmpty()) {
            styleList.find { it.styleName == cacheStyle } ?: styleList.first()
        } else {
            styleList.first()
        }
    }

    private fun sendOrUpdateSegment() {
        // A null distance counts as 0. Anything above 50_000 is refused, and the message's "[]"
        // placeholder is replaced with "50km".
        if ((viewModel.segmentDetailBean?.distance ?: 0.0) > 50_000) {
            val text = getString(R.string.exceeding_does_not_currently)
            ToastUtils.showShort(text.replace("[]", "50km"))
            return
        }
        val segmentDetailBean = viewModel.segmentDetailBean
        if (segmentDetailBean != null) {
            // segmentsNum is taken before the device picker opens. Every handler that the picker
            // callback receives then gets its own coroutine with that number.
            val segmentsNum = segmentDetailBean.segmentsNum
            SelectDevicesHelper(this).showMultipleDevice(DeviceInformation.FunctionType.SUPPORT_STAGE) { bleHandler ->
                lifecycleScope.launch {
                    sendSegmentToDevice(bleHandler, segmentsNum)
                }
            }
        }
    }

    private fun resetMapHeight() {
        // Integer division happens before the multiplication. A 1080-pixel-wide screen gives 1080
        // / 4 * 3 = 810, and a 1081-pixel screen also gives 810.
        val mapWidth = ScreenUtils.getScreenWidth() / 4 * 3
        binding.segmentMap.layoutParams.apply {
            height = mapWidth
            binding.segmentMap.layoutParams = this
        }
    }

    private fun initView() {
        resetMapHeight()
        // Hosts Compose inside segmentMap. The map view fills the box, and a badge is drawn over
        // its top-end corner.
        binding.segmentMap.setContent {
            Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopEnd,
            ) {
                AndroidView(factory = MapViewFactory(this@SegmentDetailActivity), modifier = Modifier.fillMaxSize())
                // The badge appears only when the completion people count is above 0. Only the
                // start corners are rounded, since the badge sits against the end edge.
                viewModel.segmentCompletePeopleCount?.takeIf { it > 0 }?.let {
                    Box(
                            modifier = Modifier
                                    .offset(x = 1.dp)
                                    .padding(top = 8.dp)
                    ) {
                        Box(
                                modifier = Modifier
                                        .background(
                                                Color.Black.copy(
                                                        alpha = 0.38f
                                                ), RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                                        )
                                        .border(BorderStroke(1.dp, colorResource(id = R.color.white)), RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                                        .padding(start = 8.dp, end = 8.dp)
                                        .padding(vertical = 6.dp)
                        ) {
                            Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                            ) {
                                // The flame icon is shown only when hotNum is exactly 1. In the
                                // label's "[]" placeholder, a count of 12 becomes "12".
                                val isHot = viewModel.segmentDetailBean?.hotNum == 1
                                if (isHot) {
                                    Image(
                                            painter = painterResource(id = R.mipmap.ic_hot2),
                                            contentDescription = "hot"
                                    )
                                }
                                val text = getString(R.string.number_of_challengers).replace("[]", it.toString())
                                Text(
                                        text = text,
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isSupportShowShare() =
        when (viewModel.segmentDetailBean?.auditStatus) {
            1, 4, 9 -> true
            else -> false
        }

    private fun observeLiveData() {
        // Each new list replaces the whole sheet content and redraws the route. The camera
        // animation is wrapped in runCatching, so a map error there is discarded rather than
        // thrown.
        viewModel.segmentLocations.observe(this) { locations ->
            binding.segmentSheetContent.setContent {
                ObserveLiveDataContent(this, locations ?: emptyList())()
            }
            drawLine(locations)
            locations?.let {
                runCatching {
                    mapInterface.animateCameraToBound(locations = locations, duration = 300)
                }
            }
        }
        viewModel.isPrivateOrDelete.observe(this) {
            // 5400 shows the "no view" panel, and confirming its dialog closes the screen. 5401
            // shows the "deleted" panel, and confirming sends a collect refresh. Both dialogs
            // can't be cancelled and have no negative button. Other codes change nothing.
            when (it?.code) {
                5400 -> {
                    binding.llContent.visibility = View.GONE
                    binding.fileDelete.visibility = View.GONE
                    binding.fileNoView.visibility = View.VISIBLE
                    refreshTittleBar()
                    showPromptDialog(content = getString(R.string.file_private_no_view), positiveButtonResId = R.string.i_know, isShowNegativeButton = false, isCancelable = false, onConfirm = {
                        FinishActivityAction(this@SegmentDetailActivity)()
                    })
                }
                5401 -> {
                    binding.llContent.visibility = View.GONE
                    binding.fileDelete.visibility = View.VISIBLE
                    binding.fileNoView.visibility = View.GONE
                    refreshTittleBar()
                    showPromptDialog(content = getString(R.string.file_deleted_sorry), positiveButtonResId = R.string.i_know, isShowNegativeButton = false, isCancelable = false, onConfirm = {
                        SendRefreshCollectAction(this@SegmentDetailActivity)()
                    })
                }
            }
        }
        viewModel.segmentsNum.observe(this) {
            // The title carries the segment number as "#n". The share icon on the right is shown
            // or hidden from the audit status each time a number arrives.
            initTitle(binding.titleBar, null, getString(R.string.segment), "#${it}", R.mipmap.icon_menu, null, 0)
            with(binding.titleBar.ivRightImg2) {
                visibility = if (isSupportShowShare()) View.VISIBLE else View.GONE
                setImageResource(R.mipmap.ic_share_2)
                setColorFilter(ContextCompat.getColor(context, R.color.black))
            }
            binding.titleBar.flRightImg.setOnClickListener {
                // isPrivateSegment shows its own toast when it returns true, so a blocked share
                // still tells the user why.
                if (!isPrivateSegment()) {
                    segmentShareHelper.showShareDialog(this, lifecycleScope, mapInterface)
                }
            }
        }
    }

    private fun refreshTittleBar() {
        // Rebuilt without the number and the menu icon, so the title bar no longer offers actions
        // on an unviewable segment.
        initTitle(binding.titleBar, null, getString(R.string.segment), null, null, null, 0)
    }

    /**
     * Holds the raw screen position of the last touch-down, which dispatchTouchEvent keeps
     * current. showPopupMenu anchors the menu there.
     */
    val point: Point = Point()

    /**
     * 申请所需权限后跳转赛段排行分享页
     */
    internal fun doShareClick(permissions: List<String>) {
        // When permissions are denied, the user gets a toast and is sent to the permission page.
        // When they are granted, the ranking share screen opens only if all of them were granted,
        // and a partial grant only shows the toast.
        XXPermissions.with(this)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                            permissions: List<String>,
                            never: Boolean,
                    ) {
                        super.onDenied(permissions, never)
                        Toast.makeText(this@SegmentDetailActivity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
                        XXPermissions.startPermissionActivity(this@SegmentDetailActivity, permissions)
                    }

                    override fun onGranted(
                            permissions: List<String>,
                            all: Boolean,
                    ) {
                        if (all) {
                            SegmentRankShareActivity.jump(
                                    this@SegmentDetailActivity,
                                    viewModel.segmentsId,
                                    viewModel.rideId,
                                    viewModel.segmentDetailBean?.isShowKom,
                                    viewModel.segmentDetailBean?.isShowQom,
                                    viewModel.segmentDetailBean?.isShowPr,
                                    viewModel.userImg,
                                    viewModel.nickName
                            )
                        } else {
                            Toast.makeText(this@SegmentDetailActivity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        // Event code 8 is recorded right after the permission request is issued, whatever its
        // result turns out to be.
        SegmentAddEvent.instance
            .addEvent(
                8,
                segmentId = viewModel.segmentsId
            )

    }

    internal fun jumpMapDetail() {
        // These extras use literal keys, not the constants in the companion object, so
        // SegmentMapActivity must read exactly these strings.
        SegmentMapActivity.jump(this) {
            it.putExtra("segment_id", viewModel.segmentsId)
            it.putExtra("ride_id", viewModel.rideId)
            it.putExtra("MEMBER_ID", viewModel.memberId)
            it.putExtra("segment_member_id", viewModel.segmentMemberId)
        }
    }

    private fun showPopupMenu() {
        val popupMenu = FloatMenu(this)
        // Audit status 1, 4 or 9 can only match a non-null bean, which is why the !! below holds.
        // Owners get edit, navigate and remove, plus recommend when Util.isGlobal() is false.
        // Other users get a single navigation item. A null or unlisted status leaves the menu
        // empty.
        when (viewModel.segmentDetailBean?.auditStatus) {
            1, 4, 9 -> {

                LogUtils.d(" ===== 是否是自己的赛段 ====  ${viewModel.segmentDetailBean!!.memberId == UserIdentity().userId}")

                if (viewModel.segmentDetailBean!!.memberId == UserIdentity().userId) {
                    if (Util.isGlobal()) {
                        popupMenu.items(getString(R.string.edit), getString(R.string.navigate), getString(R.string.remove))
                    } else {
                        popupMenu.items(getString(R.string.edit), getString(R.string.navigate), getString(R.string.remove), getString(R.string.recommend_to_official))
                    }
                } else {
                    popupMenu.items(getString(R.string.page_navigation))
                }
            }
            0, 3 -> {
                popupMenu.items(getString(R.string.segment_delete))
            }
            2 -> {
                popupMenu.items(getString(R.string.segment_edit), getString(R.string.segment_delete))
            }

        }
        // Clicks are dispatched by comparing the shown text with each localized string, so every
        // branch has to use the same resource as the item it belongs to.
        popupMenu.setOnItemClickListener { _, _, value ->
            when (value) {
                getString(R.string.navigate)      -> {
                    pageNavigation(viewModel.segmentLocations.value?.first())
                }

                getString(R.string.segment_edit)  -> {
                    LogUtils.d(" 活动已删除  是否能编辑 ==== rideId  ${viewModel.createSegmentRideId}")
                    // Editing needs the id of the ride the segment was created from. When
                    // createSegmentRideId is null, the click does nothing.
                    viewModel.createSegmentRideId?.let { rideId->
                        SegmentActivity.start(
                            this,
                            rideId,
                            1,
                            viewModel.startIndex,
                            viewModel.endIndex,
                            viewModel.segmentsId,
                            null,
                            viewModel.segmentDetailBean?.title,
                            viewModel.segmentDetailBean?.description,
                            viewModel.segmentDetailBean?.segmentsType,
                            viewModel.segmentDetailBean?.roadSurfaceStatus,
                            viewModel.segmentDetailBean?.segmentsStatus,
                        )
                    }

                }

                getString(R.string.edit)  -> {
                    LogUtils.d(" 活动已删除  是否能编辑 ==== rideId  ${viewModel.createSegmentRideId}")
                    viewModel.createSegmentRideId?.let { rideId->
                        SegmentActivity.start(
                            this,
                            rideId,
                            1,
                            viewModel.startIndex,
                            viewModel.endIndex,
                            viewModel.segmentsId,
                            null,
                            viewModel.segmentDetailBean?.title,
                            viewModel.segmentDetailBean?.description,
                            viewModel.segmentDetailBean?.segmentsType,
                            viewModel.segmentDetailBean?.roadSurfaceStatus,
                            viewModel.segmentDetailBean?.segmentsStatus,
                        )
                    }
                }

                getString(R.string.segment_delete) -> {
                    deleteSegment()
                }
                getString(R.string.remove)        -> {
                    confirmRemoveSegment()
                }
                getString(R.string.recommend_to_official)        -> {
                    // Shows a fixed Chinese explanation with a single button. Confirming it starts
                    // contributeFromPopup.
                    showPromptDialog(
                            content = "官方赛段将遵循官方原则，具体详情请参照官方赛段说明；您的投稿并无准确处理时间，请耐心等待审核结果！感谢您的投稿。",
                            positiveButtonResId = R.string.i_know,
                            isShowNegativeButton = false,
                            onConfirm = {
                                contributeFromPopup()
                            },
                    )
                }
            }
        }
        // Opens at the last touch-down point, which is usually where the user tapped the menu
        // icon.
        popupMenu.show(point)
    }

    internal fun showSegmentMatchDialog(
            content: SegmentContributeData,
            positiveButtonResId: Int = R.string.ok,
            negativeButtonResId: Int = R.string.cancel,
            isShowNegativeButton: Boolean = true,
            isCancelable: Boolean = true,
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
    ) {
        // Builds a dialog from the dialog_segment_match layout and fills it from the contribution
        // data. The distance text and its unit label both follow the length unit stored in
        // mUnitTypeLength.
        val dialogLogout = MaterialDialog(this)
                .customView(R.layout.dialog_segment_match)
                .cancelable(isCancelable)
        val dialogView = dialogLogout.getCustomView()
        val options = RequestOptions().transform(RoundedCorners(4))
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val llContent = dialogView.findViewById<LinearLayout>(R.id.llContent)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)
        val tvNo = dialogView.findViewById<TextView>(R.id.tvNo)
        tvTitle.text = content.noticeContent
        val ivRouteImg = llContent.findViewById<ImageView>(R.id.ivRouteImg)
        Glide.with(this).load(content.thumbnailPath).apply(options).into(ivRouteImg)
        llContent.findViewById<TextView>(R.id.segmentTitle).text = content.title
        llContent.findViewById<TextView>(R.id.tvCompleteNum).text =
                getString(R.string.completion_time) + " " + content.segmentsFinishCount
        llContent.findViewById<TextView>(R.id.tvDistance).text =
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(content.showDistance, mUnitTypeLength)
        llContent.findViewById<TextView>(R.id.tvDistanceUnit).text =
                ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength)
        tvYes.text = getString(positiveButtonResId)
        tvYes.setOnClickListener {
            dialogLogout.dismiss()
            onConfirm?.invoke()
            // After dismissing and running onConfirm, the matched segment opens in a new detail
            // screen. Because memberId is null, that screen treats itself as not entered from an
            // activity.
            jump(this, content.id, memberId = null)
        }
        tvNo.text = getString(negativeButtonResId)
        tvNo.visibility = if (isShowNegativeButton) View.VISIBLE else View.GONE
        tvNo.setOnClickListener {
            dialogLogout.dismiss()
            onCancel?.invoke()
        }
        dialogLogout.show()
    }

    override fun backClick() {
        getBack()
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // 记录按下位置，用于弹出菜单定位
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are relative to the screen, not to this view, so the popup can be
            // placed in screen space.
            point.x = motionEvent.rawX.toInt()
            point.y = motionEvent.rawY.toInt()
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun functionClick() {
        // The title bar's menu icon opens the popup and records event code 5.
        showPopupMenu()
        SegmentAddEvent.instance
            .addEvent(
                5,
                segmentId = viewModel.segmentsId
            )
    }

    private fun deleteSegment() {
        showPromptDialog(
            content = getString(R.string.sure_delete),
            onConfirm = {
                lifecycleScope.launch {
                    // The delete coroutine runs only after the user confirms the prompt, and it is
                    // bound to lifecycleScope.
                    DeleteSegmentCoroutine(this@SegmentDetailActivity).run()
                }
            },
        )
    }
    private fun confirmRemoveSegment() {
        showPromptDialog(
            content = getString(R.string.cancel_the_stage_collection_after_removal),
            onConfirm = {
                lifecycleScope.launch {
                    // Removal runs only after confirmation, in lifecycleScope, so it is cancelled
                    // if the screen is destroyed first.
                    removeSegment()
                }
            },
        )
    }

    private fun getBack() {
        // refreshSegmentDetail is set only by the bus listener. When it is set, leaving the screen
        // rebroadcasts the refresh so other listeners reload.
        if (viewModel.refreshSegmentDetail){
            SegmentCreateDataEvent.post(SegmentCreateDataEvent(refreshSegmentDetail = true))
        }
        finish()
    }

    override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?,
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // getBack runs and calls finish(), and the key is then still passed to super, whose
            // result is returned.
            getBack()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        mapInterface.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapInterface.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapInterface.onDestroy()
        // Releases the bus subscription that registerExBusEvent created.
        RxSubscriptions.remove(refreshSegmentDetailSubscription)
    }

    private fun drawLine(locations: List<Location>?) {
        val startImg = BitmapFactory.decodeResource(this.resources, R.mipmap.start_green)
        val endImg = BitmapFactory.decodeResource(this.resources, R.mipmap.end_mark)
        // Existing markers and the line are cleared first, so each new emission replaces the route
        // instead of stacking on top of it. A null list leaves the map cleared.
        mapInterface.removeAllMarkers()
        mapInterface.deleteLine()
        locations?.let {
            mapInterface.addMarker(locations.first(), startImg)
            mapInterface.addMarker(locations.last(), endImg)
            mapInterface.drawLine(
                    locations,
                    "#FF3C1F",
                    R.mipmap.map_arror,
            )
            // Moves the camera to the route's bounds with 400dp of padding at the top.
            mapInterface.moveCameraToBound(locations, top = SizeUtils.dp2px(400f).toDouble())
        }
    }

    /** The detail sheet's navigation button: a map app at the segment's start point. */
    internal fun navigateToSegmentStart() {
        // firstOrNull gives null for an empty list, and pageNavigation then returns without
        // showing a dialog.
        pageNavigation(viewModel.segmentLocations.value?.firstOrNull())
    }

    /**
     * 拉起第三方地图导航到该点
     */
    private fun pageNavigation(location: Location?) {
        val dialog = OpenToMapDialogFragment.newInstance()
        // Checks four map app package names. If any of them is installed, a chooser dialog opens
        // with a listener built for this location, and a null location returns before the dialog
        // is shown.
        val isInstallGaoDeApp = CommonUtils.checkAppInstalled(this, "com.autonavi.minimap")
        val isInstallBaiDuApp = CommonUtils.checkAppInstalled(this, "com.baidu.BaiduMap")
        val isInstallTencentApp = CommonUtils.checkAppInstalled(this, "com.tencent.map")
        val isInstallGoogleApp = CommonUtils.checkAppInstalled(this, "com.google.android.apps.maps")
        if (isInstallBaiDuApp || isInstallGaoDeApp || isInstallTencentApp || isInstallGoogleApp) {
            // Without a start point there is nothing to navigate to.
            location ?: return
            dialog.listener = SegmentPageNavigationListener(location, this@SegmentDetailActivity, dialog)
            dialog.show(supportFragmentManager, "")
        } else {
            val lat = location?.latitude
            val lng = location?.longitude
            // This fallback is used only when none of the packages is installed. Latitude 30.5 and
            // longitude 114.3 give "geo:30.5,114.3". If no app can handle the intent, a Chinese
            // toast asks the user to install a navigation app.
            val uri = Uri.parse("geo:$lat,$lng")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) == null) {
                Toast.makeText(this, "请先安装第三方导航软件", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(intent)
            }
        }
    }


    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must be first read on one thread.
     * Here that is the title bar click listener on the main thread.
     */
    private val segmentShareHelper by lazy(LazyThreadSafetyMode.NONE) {
        SegmentShareHelper(
        )
    }

    internal fun segmentContribute() {
        lifecycleScope.launch {
            // onStart, catch and onCompletion frame the request: completion runs after a success
            // and after a caught failure alike. collectLatest cancels an unfinished result handler
            // whenever a newer value arrives.
            viewModel.segmentContribute(viewModel.segmentsId).onStart {
                onSegmentContributeStarted()
            }.catch {
                it.onSegmentContributeFailed()
            }.onCompletion {
                onSegmentContributeCompleted()
            }.collectLatest {
                onSegmentContributeResult(it)
            }
        }
    }

    private fun registerExBusEvent() {
        refreshSegmentDetailSubscription =
            RxBus.getDefault().toObservable(SegmentCreateDataEvent::class.java)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
                    if (it.refreshSegmentDetail) {
                        viewModel.refreshSegmentDetail = true
                        lifecycleScope.launch {
                            RegisterExBusEventCoroutine(this@SegmentDetailActivity).run()
                        }
                    }
                }

        // Added to the shared RxSubscriptions holder. onDestroy removes it from there using the
        // stored field.
        RxSubscriptions.add(refreshSegmentDetailSubscription)
    }

    /**
     * 是否为非公开赛段
     */
    private fun isPrivateSegment() = when (viewModel.segmentDetailBean?.segmentsStatus) {
        // Status 1 and status 2 each show a toast with the placeholder filled by the word
        // "segment" and then return true. Any other status, including null, returns false without
        // a toast.
        1 -> {
            toast(getString(R.string.some_is_private_cannot_be_shared).replace("[]", 
                getString(R.string.segment)))
            true
        }
        2 -> {
            toast(getString(R.string.some_visible_only_friends_cannot_be_shared).replace("[]", 
                getString(R.string.segment)))
            true
        }
        else -> {
            false
        }
    }
}
