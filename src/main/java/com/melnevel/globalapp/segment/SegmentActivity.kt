/*
 * Screen that loads a recorded ride, draws it on a map and lets the user mark a stretch of it to
 * save as a new segment or to edit an existing one. onCreate copies intent extras into the view
 * model, builds the Compose content (map, two map buttons, bottom sheet and dialogs), forwards
 * lifecycle to the map and launches initData and the map style loader side by side. initData
 * fetches the activity summary, downloads the file at its URL, decodes it into points, draws them
 * and hands them to the view model. The Compose state fields isShowSaveDialog and
 * repetitionSegments decide which dialog is drawn, and doBack clears them in a fixed order.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.databinding.ActivitySegmentCreateBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.melnevel.globalapp.segment.functionClick as segmentFunctionClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Date

class SegmentActivity : BaseTitleBarActivity<SegmentViewModel>() {

    private val binding: ActivitySegmentCreateBinding by lazy {
        ActivitySegmentCreateBinding.inflate(layoutInflater)
    }

    internal val heightView = 288;

    /**
     * Built on first access, which happens in the Compose content or at the mapInterface.onCreate
     * call below; onResume, onPause and onDestroy then forward the activity lifecycle to it.
     */
    internal val mapInterface: MapViewAbstractLayer by lazy {
        MapInterfaceFactory(this).invoke()
    }

    internal val localMapStyle: MapStyleBean by lazy {
        DefaultMapStyle(this).invoke()
    }

    internal val selectMapModeDialog by lazy {
        SelectMapModeDialogProvider(this).invoke()
    }

    /**
     * Compose state: setting it to true recomposes the content and shows SaveSegmentDialog in mode
     * 0 or EditSegmentDialog in any other mode; cancel and doBack set it back to false.
     */
    internal var isShowSaveDialog by mutableStateOf(false)

    /**
     * Non-null shows the RepetitionSegments list, but only when doSegmentType is 0. It wins over
     * the save dialog both in composition and in doBack.
     */
    internal var repetitionSegments by mutableStateOf<List<RepetitionSegmentBean>?>(null)

    /**
     * Falls back to the current time as two-digit year/month/day and 24-hour time when the extra
     * is null or empty. Being lazy, the fallback is fixed at first read and reused for every later
     * dialog on this instance.
     */
    internal val segmentName by lazy {
        val segmentName = intent.getStringExtra(EXTRA_SEGMENT_NAME)
        if (segmentName.isNullOrEmpty()) {
            val timeFormat = SimpleDateFormat("yy/MM/dd HH:mm")
            timeFormat.format(Date( System.currentTimeMillis()))
        } else {
            segmentName
        }
    }

    /**
     * Same fallback as segmentName, formatted separately, so both can show the same minute when
     * read together.
     */
    internal val segmentDesc by lazy {
        val segDesc = intent.getStringExtra(EXTRA_SEGMENT_DESC)
        if (segDesc.isNullOrEmpty()) {
            val timeFormat = SimpleDateFormat("yy/MM/dd HH:mm")
            timeFormat.format(Date( System.currentTimeMillis()))
        } else {
            segDesc
        }
    }

    /**
     * Clamps the extra to 0..5: a missing extra gives 0, a 3 stays 3 and a 7 becomes 0.
     */
    internal val segmentType by lazy {
        val type = intent.getIntExtra(EXTRA_SEGMENT_TYPE, 0)
        when (type) {
            in 0..5 -> type
            else -> 0
        }
    }

    /**
     * Same clamp as segmentType, e.g. -1 becomes 0.
     */
    internal val roadSurfaceType by lazy {
        val type = intent.getIntExtra(EXTRA_ROAD_SURFACE_TYPE, 0)
        when (type) {
            in 0..5 -> type
            else -> 0
        }
    }

    /**
     * Allowed range is 0..2 with 1 as the default and fallback, so a missing extra or a 3 both
     * give 1.
     */
    internal val stagePrivacyStatus by lazy {
        val type = intent.getIntExtra(EXTRA_STAGE_PRIVACY_STATUS, 1)
        when (type) {
            in 0..2 -> type
            else -> 1
        }
    }


    companion object {
        private const val START_INDEX = "start_index"
        private const val END_INDEX = "end_index"
        private const val RIDE_ID = "ride_id"
        private const val SEGMENT_ID = "segment_id"
        private const val DO_SEGMENT_TYPE = "do_segment_type"
        private const val IS_CREATE_SEGMENT = "is_create_segment"

        // segmentName, segmentDesc, segmentType, roadSurfaceType, stagePrivacyStatus
        private const val EXTRA_SEGMENT_NAME = "segment_name"
        private const val EXTRA_SEGMENT_DESC = "segment_desc"
        private const val EXTRA_SEGMENT_TYPE = "segment_type"
        private const val EXTRA_ROAD_SURFACE_TYPE = "road_surface_type"
        private const val EXTRA_STAGE_PRIVACY_STATUS = "stage_privacy_status"

        /**
         * Writes every argument as an extra, including nulls; the readers in this class supply
         * defaults (0 for start, 10 for end, "" for the segment id, false for the create flag)
         * when a value cannot be read.
         */
        fun start(
            packageContext: Context,
            rideId: Int,
            type: Int = 0,
            start: Int? = 0,
            end: Int? = 10,
            segmentId: String? = null,
            isCreateSegment: Boolean? = false,
            segmentName: String? = null,
            segmentDesc: String? = null,
            segmentType: Int? = 0,
            roadSurfaceType: Int? = 0,
            stagePrivacyStatus: Int? = 1,
        ) {
            val intent = Intent(packageContext, SegmentActivity::class.java).apply {
                putExtra(RIDE_ID, rideId)
                putExtra(DO_SEGMENT_TYPE, type)
                putExtra(START_INDEX, start)
                putExtra(END_INDEX, end)
                putExtra(SEGMENT_ID, segmentId)
                putExtra(IS_CREATE_SEGMENT, isCreateSegment)
                putExtra(EXTRA_SEGMENT_NAME, segmentName)
                putExtra(EXTRA_SEGMENT_DESC, segmentDesc)
                putExtra(EXTRA_SEGMENT_TYPE, segmentType)
                putExtra(EXTRA_ROAD_SURFACE_TYPE, roadSurfaceType)
                putExtra(EXTRA_STAGE_PRIVACY_STATUS, stagePrivacyStatus)
            }
            packageContext.startActivity(intent)
        }
    }

    override fun functionClick() {
        // Runs the imported segmentFunctionClick extension in lifecycleScope, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch { segmentFunctionClick() }
    }


    override fun backClick() {
        doBack()
    }

    /**
     * Each back press closes one layer: first the repetition list, then the save or edit dialog,
     * and only when neither is open does it ask before leaving. Both the title bar and the system
     * back callback come here.
     */
    private fun doBack() {
        when {
            repetitionSegments != null -> {
                repetitionSegments = null
            }

            isShowSaveDialog -> {
                isShowSaveDialog = false
            }

            else -> {
                // The negative "continue" button keeps the screen open; the positive "abandon"
                // button finishes without saving.
                showPromptDialog(
                    content = getString(R.string.stage_not_saved),
                    negativeButtonResId = com.melnevel.globalapp.R.string.continues,
                    positiveButtonResId = com.melnevel.globalapp.R.string.abandon,
                    onCancel = {

                    },
                    onConfirm = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Suspends through three stages: summary request on IO, file download on IO, decoding on
     * Default. Any exception in them ends in onFailure, and the decoded result goes to onSuccess,
     * which builds the point list and pushes it to the map and view model. It is called from
     * onCreate and again from the retry buttons.
     */
    suspend fun initData(id: Int) {
        viewModel.isRequesting.postValue(true)
        runCatching {
            val res = withContext(Dispatchers.IO) {
                NewApiService.instance
                    .getActivitySummarySuspendV2(id)
            }
            LogUtils.d(" getActivitySummarySuspendV2 ======  response " + res + ", " + res.code() + "  ")
            // Maps the HTTP status to a URL: 200 yields the URL or "", 403 yields null or throws,
            // and any other status throws.
            val fitUrl = when (res.code()) {
                403 -> {
                    val resultStr =
                        com.google.gson.Gson().fromJson(res.errorBody()?.string(), ResultData::class.java)
                    // Only in mode 1 does a 403 with code 3005 post the server message. The
                    // observer in onCreate turns it into the subscription prompt, and the thrown
                    // marker then keeps the retry dialog away. Any other 403 gets the retry dialog.
                    if (viewModel.doSegmentType == 1 && resultStr.code == 3005) {
                        viewModel.getActivitySummaryFail.postValue(resultStr.message)
                        null
                    } else {
                        throw RuntimeException("summary failed: " + res.code())
                    }
                }

                200 -> {
                    // A 200 reply whose body, data or fitUrl is null falls back to "".
                    res.body()?.data?.fitUrl ?: ""
                }

                else -> {
                    throw RuntimeException("summary failed: " + res.code())
                }
            }
            // Only the 403 that posted the subscription prompt gives null. A 200 reply without a
            // URL yields "" and goes on to the download, where OkHttp rejects the empty URL and
            // the generic retry dialog follows.
            if (fitUrl == null) {
                // onFailure compares against this exact message to skip the retry dialog, so
                // change both places together.
                throw RuntimeException("fitUrl 不可为空")
            }


            // A new OkHttpClient is built per call. A null response body makes bytes null, and the
            // !! below then throws into onFailure, which shows the retry dialog.
            val bytes = withContext(Dispatchers.IO) {
                val client = OkHttpClient()
                val req = Request.Builder()
                    .url(fitUrl)
                    .get()
                    .build()
                client
                    .newCall(req)
                    .execute()
                    .body
                    ?.bytes()
            }
            // The decoded value becomes the runCatching result that onSuccess receives.
            withContext(Dispatchers.Default) {
                decodeFitLocations(bytes!!)
            }

        }.onFailure {
            it.printStackTrace()
            // This return leaves initData itself, because onFailure is inline, so no retry dialog
            // is stacked on the subscription prompt already posted.
            if (it.message == "fitUrl 不可为空") {
                return
            }
            // Not cancelable: the user must pick retry (the negative button, which waits 300 ms
            // and reruns initData in a new coroutine) or leave.
            showPromptDialog(
                content = getString(R.string.request_failed),
                negativeButtonResId = R.string.retry,
                isCancelable = false,
                onCancel = {
                    lifecycleScope.launch {
                        delay(300)
                        initData(id)
                    }
                },
                onConfirm = {
                    finish()
                }
            )
        }.onSuccess {
            // encryptLocations turns the decoded result into the point list used for drawing and
            // for the view model.
            val points = withContext(Dispatchers.Default) {
                encryptLocations(it)
            }
            // An empty list gets its own "no data" prompt with the same retry and leave buttons as
            // a failed request.
            if (points.isEmpty()) {
                showPromptDialog(
                    content = getString(R.string.no_data),
                    negativeButtonResId = R.string.retry,
                    isCancelable = false,
                    onCancel = {
                        lifecycleScope.launch {
                            delay(300)
                            initData(id)
                        }
                    },
                    onConfirm = {
                        finish()
                    }
                )
                return
            } else {
                // Draws the whole ride and fits the camera to it, then hands the points to the
                // view model and applies the start and end indexes from the extras, with the same
                // defaults of 0 and 10 as start().
                mapInterface.drawBackgroundLine(points)
                mapInterface.animateCameraToBound(points)
                viewModel.initLocation(points, mapInterface, this@SegmentActivity)
                viewModel.initStartEndIndex(
                    intent.getIntExtra(START_INDEX, 0),
                    intent.getIntExtra(END_INDEX, 10)
                )
            }
        }

        viewModel.isRequesting.postValue(false)

        // The guide highlight only appears once loading reaches this point and the cached flag
        // allows it.
        if (LocalCacheManager.getInstance().isShowSegmentGuidePop()) {
            showHighlight()
        }
    }

    /**
     * The view model fields are set before initData is launched, so the 403 check in initData sees
     * doSegmentType from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.rideId = intent.getIntExtra(RIDE_ID, 0)
        viewModel.segmentId = intent.getStringExtra(SEGMENT_ID) ?: ""
        viewModel.doSegmentType = intent.getIntExtra(DO_SEGMENT_TYPE, 0)
        viewModel.isCreateSegment = intent.getBooleanExtra(IS_CREATE_SEGMENT, false)
        // Logs the view model's indexes before initStartEndIndex runs, so the values shown are not
        // yet the ones from the intent.
        LogUtils.d(" segment detail start " + viewModel.startIndex + "  end index " + viewModel.endIndex)

        // System back closes layers and asks before leaving, as the title bar's back does
        onBackPressedDispatcher.addCallback(this) { doBack() }
        viewModel.getActivitySummaryFail.observe(this) {
            // No subscription page is in the app: the button only leaves the screen.
            showPromptDialog(
                content = it,
                positiveButtonResId = com.melnevel.globalapp.R.string.subscriptions,
                onCancel = {
                },
                onConfirm = {
                    finish()
                }
            )
        }

        initTitle(
            binding.titleBar,
            null,
            getString(R.string.segment_edit),
            funcImgResID = R.mipmap.ic_tips_black
        )

        // Content is set before the map's onCreate call, and the map composable reads mapInterface
        // through this activity.
        binding.container.setContent {
            // The map, its two buttons and the bottom sheet (what SegmentEditScaffold lays out), then the dialogs.
            Column {
                Box(Modifier.weight(1f)) {
                    MapViewContent(this@SegmentActivity)()
                    Column(Modifier.align(Alignment.BottomEnd).padding(16.dp).background(Color.White, RoundedCornerShape(8.dp))) {
                        MapActionIcon(true, R.mipmap.ic_current_position, onClick = FocusLocationAction(viewModel, this@SegmentActivity))
                        MapActionIcon(false, R.mipmap.ic_select_map_style, onClick = MapModeSelectAction(viewModel, this@SegmentActivity))
                    }
                }
                SegmentBottomSheetContent(viewModel, this@SegmentActivity)()
            }
            // Mode 0 can show the repetition list or the save dialog, and the list wins when both
            // are set. Other modes only ever show the edit dialog and ignore repetitionSegments.
            if (viewModel.doSegmentType == 0) {
                when {
                    repetitionSegments != null -> {
                        // Dismissing the list clears the state, which removes it from composition.
                        RepetitionSegments(repetitionSegments = repetitionSegments!!, JumpToSegmentDetailAction(this@SegmentActivity)) {
                            repetitionSegments = null
                        }
                    }

                    isShowSaveDialog -> {
                        // The bean carries an empty id and takes its other fields from the
                        // intent-derived lazy values. The same CreateOrEditSegmentCallback
                        // receives the result in both modes.
                        SaveSegmentDialog(
                            RideActivitySegmentBean(
                                id = "",
                                name = this@SegmentActivity.segmentName,
                                type = this@SegmentActivity.segmentType,
                                description = this@SegmentActivity.segmentDesc,
                                roadSurfaceType = this@SegmentActivity.roadSurfaceType,
                                stagePrivacyStatus = this@SegmentActivity.stagePrivacyStatus
                            ),
                            cancel = {
                                isShowSaveDialog = false
                            },
                            success = CreateOrEditSegmentCallback(this@SegmentActivity)
                        )
                    }

                    else -> {
                    }
                }
            } else {
                when {
                    isShowSaveDialog -> {
                        EditSegmentDialog(
                            RideActivitySegmentBean(
                                id = "",
                                name = this@SegmentActivity.segmentName,
                                type = this@SegmentActivity.segmentType,
                                description = this@SegmentActivity.segmentDesc,
                                roadSurfaceType = this@SegmentActivity.roadSurfaceType,
                                stagePrivacyStatus = this@SegmentActivity.stagePrivacyStatus
                            ),
                            cancel = {
                                isShowSaveDialog = false
                            },
                            success = CreateOrEditSegmentCallback(this@SegmentActivity)
                        )
                    }

                    else -> {
                    }
                }
            }
        }

        mapInterface.onCreate(savedInstanceState)
        mapInterface.setCompressMargin(280f)

        // Data loading and map style loading run in separate coroutines, so neither waits for the
        // other. Both are cancelled with the activity.
        lifecycleScope.launch {
            initData(intent.getIntExtra(RIDE_ID, 0))
        }

        lifecycleScope.launch {
            MapStyleLoader(this@SegmentActivity).load()
        }
    }

    override fun onResume() {
        super.onResume()
        mapInterface.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapInterface.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        mapInterface.onDestroy()
    }

    override fun initViewModel(): SegmentViewModel {
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // across configuration changes.
        return ViewModelProvider(this).get(SegmentViewModel::class.java)
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    internal var highLightPro: HighlightPro? = null
    /**
     * Builds a rectangular highlight with 4 px side margins, 6 px top and bottom margins and a
     * radius of 4. The tip view is placed with BottomToTopOfHighlight and appears with the given
     * animation. The rect points are passed as 0, x, height + y and y, in that order.
     */
    internal fun highlightParameter(
        x: Int,
        y: Int,
        height: Int,
        view: View,
        animationA: TranslateAnimation,
    ):
            HighlightParameter = HighlightParameter.Builder()
        .setRectPoints(
            0f,
            x.toFloat(), (height + y).toFloat(), y.toFloat()
        )
        .setTipsView(view)
        .setHighlightShape(
            RectShape(
                leftRightMargin = 4f, topBottomMargin = 6f, radius = 4f
            )
        )
        .setConstraints(
            listOf(Constraints.BottomToTopOfHighlight)
        )

        .setTipViewDisplayAnimation(
            animationA
        )
        .build()

    /**
     * Shows the guide dialog with the "three" flag; ShowDialogThreeAction receives its dismissal.
     */
    internal fun showDialogThree() {
        val newInstanceDialog = SegmentGuideDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("flag", "three")
        newInstanceDialog.arguments = bundle
        newInstanceDialog.onDialogDismissListener = ShowDialogThreeAction(this)
        newInstanceDialog.show(supportFragmentManager,"")
    }

    /**
     * Same as showDialogThree but with the "four" flag and ShowDialogFourAction as the dismiss
     * listener.
     */
    internal fun showDialogFour() {
        val newInstanceDialog = SegmentGuideDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("flag", "four")
        newInstanceDialog.arguments = bundle
        newInstanceDialog.onDialogDismissListener = ShowDialogFourAction(this)
        newInstanceDialog.show(supportFragmentManager,"")
    }


}
