package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.addCallback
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
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.databinding.ActivitySegmentCreateBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.dialog.SelectMapModeDialog
import com.melnevel.globalapp.dialog.bean.MapStyleBean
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

    internal val mapInterface: MapViewAbstractLayer by lazy {
        MapViewFactoryWrapper(SysConfigBean.getInstance().isChina, binding.map).getInterface()
    }

    internal val localMapStyle: MapStyleBean by lazy {
        LocalStorageManager.Cache().local().getLocalMapStyle()
    }

    internal val selectMapModeDialog by lazy {
        SelectMapModeDialog.newInstance(this, localMapStyle)
    }

    internal var isShowSaveDialog by mutableStateOf(false)

    internal var repetitionSegments by mutableStateOf<List<RepetitionSegmentBean>?>(null)

    /**
     * Lazy means the fallback timestamp is taken once, on first read, not at launch. The format
     * gives a two-digit year, month and day, then hour and minute.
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
     * Same fallback as segmentName. The description becomes the first-read timestamp when the
     * extra is missing or empty.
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
     * Values outside 0..5 fall back to 0, so 7 becomes 0 and 3 stays 3.
     */
    internal val segmentType by lazy {
        val type = intent.getIntExtra(EXTRA_SEGMENT_TYPE, 0)
        when (type) {
            in 0..5 -> type
            else -> 0
        }
    }

    internal val roadSurfaceType by lazy {
        val type = intent.getIntExtra(EXTRA_ROAD_SURFACE_TYPE, 0)
        when (type) {
            in 0..5 -> type
            else -> 0
        }
    }

    /**
     * The default and the fallback are both 1, and only 0..2 is kept.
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
            // A nullable Int or Boolean is boxed and stored as a Serializable rather than an int.
            // If the argument is null, the reader's getIntExtra or getBooleanExtra falls back to
            // its own default: 0 and 10 for the indexes, 0 for the types, 1 for privacy.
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
        lifecycleScope.launch {
            selectMapModeDialog.title = getString(R.string.image_style)
            selectMapModeDialog.upDateUI(localMapStyle)
            // The dialog is created once and reused, so the listener is set again on every open.
            selectMapModeDialog.setOnItemClickListener {
                // A style value that does not parse becomes style 0. The choice is saved before it
                // is applied to the map.
                val mapStyle = it.toIntWithDefault(0)
                LocalStorageManager.Cache().local().saveLocalMapStyle(mapStyle)
                mapInterface.setMapStyle(mapStyle)
            }
            selectMapModeDialog.show()
        }
    }


    override fun backClick() {
        doBack()
    }

    private fun doBack() {
        // Back closes the innermost layer first: the repetition list, then the save dialog, and
        // only then the abandon prompt. This matches the order the composition checks them.
        when {
            repetitionSegments != null -> {
                repetitionSegments = null
            }

            isShowSaveDialog -> {
                isShowSaveDialog = false
            }

            else -> {
                showPromptDialog(
                    message = getString(R.string.stage_not_saved),
                    button2Title = com.melnevel.globalapp.R.string.continues,
                    button3Title = com.melnevel.globalapp.R.string.abandon,
                    cancel = {

                    },
                    button3 = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * isRequesting is set here and reset only when the chain finishes without an early return.
     */
    suspend fun initData(id: Int) {
        viewModel.isRequesting.postValue(true)
        runCatching {
            val res = withContext(Dispatchers.IO) {
                AppRetrofitClient.getInstance().create()
                    .getActivitySummarySuspendV2(id)
            }
            LogUtils.d(" getActivitySummarySuspendV2 ======  response " + res + ", " + res.code + "  ")
            val fitUrl = when (res.code) {
                403 -> {
                    val resultStr =
                        com.google.gson.Gson().fromJson(res.errorBody()?.string(), ResultData::class.java)
                    // Only in mode 1 does a 403 with code 3005 post the server message. The
                    // observer in onCreate turns it into the subscription prompt, and the thrown
                    // marker then keeps the retry dialog away.
                    if (viewModel.getDoSegmentType() == 1) {
                        if (resultStr.code == 3005) {
                            viewModel.getGetActivitySummaryFail().postValue(resultStr.message)
                        }
                    }
                    null
                }

                200 -> {
                    res.body()?.data?.fitUrl ?: ""
                }

                else -> {
                    null
                }
            }
            // Only the 403 and other non-200 branches give null. A 200 reply without a URL yields
            // "" and goes on to the download, where OkHttp rejects the empty URL and the generic
            // retry dialog follows.
            if (fitUrl == null) {
                throw RuntimeException("fitUrl 不可为空")
            }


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
            withContext(Dispatchers.Default) {
                Utils.getInstance().decodeFitFile(bytes)
            }

        }.onFailure {
            it.printStackTrace()
            // This message is the marker thrown above. Matching it returns from initData itself,
            // not just the lambda, so no retry dialog appears, isRequesting is not reset and the
            // guide is not shown. Change both strings together.
            if (it.message == "fitUrl 不可为空") {
                return
            }
            showPromptDialog(
                message = getString(R.string.request_failed),
                button2Title = R.string.retry,
                cancelable = false,
                cancel = {
                    lifecycleScope.launch {
                        // Waits 300 ms before retrying, with the same ride id.
                        delay(300)
                        initData(id)
                    }
                },
                button3 = {
                    finish()
                }
            )
        }.onSuccess {
            val points = withContext(Dispatchers.Default) {
                processPoints(it, this@SegmentActivity)
            }
            if (points.isEmpty()) {
                showPromptDialog(
                    message = getString(R.string.no_data),
                    button2Title = R.string.retry,
                    cancelable = false,
                    cancel = {
                        lifecycleScope.launch {
                            delay(300)
                            initData(id)
                        }
                    },
                    button3 = {
                        finish()
                    }
                )
                // Returns from initData, so the steps after the chain are skipped for an empty
                // track as well.
                return
            } else {
                mapInterface.drawBackgroundLine(points)
                mapInterface.animateCameraToBound(points)
                viewModel.initLocation(points, mapInterface, this@SegmentActivity)
                // The index extras use the same 0 and 10 defaults as start().
                viewModel.initStartEndIndex(
                    intent.getIntExtra(START_INDEX, 0),
                    intent.getIntExtra(END_INDEX, 10)
                )
            }
        }

        viewModel.isRequesting.postValue(false)

        if (LocalCacheManager.getInstance().isShowSegmentGuidePop()) {
            showHighlight()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is filled from the extras before setContent, because the composition
        // branches on getDoSegmentType.
        viewModel.setRideId(intent.getIntExtra(RIDE_ID, 0))
        viewModel.setSegmentId(intent.getStringExtra(SEGMENT_ID) ?: "")
        viewModel.setDoSegmentType(intent.getIntExtra(DO_SEGMENT_TYPE, 0))
        viewModel.setCreateSegment(intent.getBooleanExtra(IS_CREATE_SEGMENT, false))
        LogUtils.d(" segment detail start " + viewModel.getStartIndex() + "  end index " + viewModel.getEndIndex())

        // System back presses are consumed here
        onBackPressedDispatcher.addCallback(this) { }
        viewModel.getGetActivitySummaryFail().observe(this) {
            showPromptDialog(
                message = it,
                button2Title = com.melnevel.globalapp.R.string.subscriptions,
                cancel = {
                },
                button2 = {
                    WebViewActivity.start(this@SegmentActivity, Constant.URL_PERIOD_INDEX)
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

        // Composition reads the Compose state fields, so assigning repetitionSegments or
        // isShowSaveDialog redraws this content. Mode 1 never shows the repetition list, though
        // doBack still clears it.
        binding.container.setContent {
            if (viewModel.getDoSegmentType() == 0) {
                when {
                    repetitionSegments != null -> {
                        RepetitionSegments(repetitionSegments = repetitionSegments!!) {
                            repetitionSegments = null
                        }
                    }

                    isShowSaveDialog -> {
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
                            success = {
                                viewModel.setStartIndex(0)
                                viewModel.setEndIndex(10)
                                viewModel.initLocation(mapInterface)
                            }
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
                            success = {
                                viewModel.setStartIndex(0)
                                viewModel.setEndIndex(10)
                                viewModel.initLocation(mapInterface)
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }

        // Must run before the map calls below and in initData. mapInterface is created on first
        // access from binding.map, which setContentView has already attached.
        mapInterface.onCreate(savedInstanceState)
        mapInterface.setCompressMargin(280f)

        lifecycleScope.launch {
            initData(intent.getIntExtra(RIDE_ID, 0))
        }

        // Launched separately, so the map style is set without waiting for the summary and FIT
        // download.
        lifecycleScope.launch {
            mapInterface.setMapStyle(localMapStyle.mapStyle)
        }
    }

    override fun onResume() {
        super.onResume()
        mapInterface.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapInterface.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        mapInterface.onDestroy()
    }

    /**
     * Scoped to this activity, so the view model outlives configuration changes.
     */
    override fun initViewModel(): SegmentViewModel {
        return ViewModelProvider(this).get(SegmentViewModel::class.java)
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    internal var highLightPro: HighlightPro? = null
    private fun showHighlight() {
        lifecycleScope.launch {
            val title1 = getString(R.string.segment_start_point_drag)

            val view1 = createTipLayout(title1, 0)
            view1.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredWidth1 = view1.measuredWidth

            val x1 = viewModel.startXS
            val y1 = viewModel.startY

            val animationA = TranslateAnimation(
                Animation.ABSOLUTE, measuredWidth1.toFloat(),
                Animation.ABSOLUTE, measuredWidth1.toFloat(),
                Animation.ABSOLUTE, measuredWidth1.toFloat(),
                Animation.ABSOLUTE, measuredWidth1.toFloat(),
            )
            animationA.duration = 10

            // The tip band is 160 tall and starts 80 above the marker, so it spans y-80 to y+80.
            // For example, startY 500 gives 420 and 580.
            val parameter1 = highlightParameter(x1, y1 - 80, 160, view1, animationA)

            val title3 = getString(R.string.segment_end_point_drag)

            val view3 = createTipLayout(title3, 1)
            view3.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredWidth3 = view3.measuredWidth
            val x3 = viewModel.endXS
            val y3 = viewModel.endY

            val animationB = TranslateAnimation(
                Animation.ABSOLUTE, measuredWidth3.toFloat(),
                Animation.ABSOLUTE, measuredWidth3.toFloat(),
                Animation.ABSOLUTE, measuredWidth3.toFloat(),
                Animation.ABSOLUTE, measuredWidth3.toFloat(),
            )
            animationB.duration = 10

            // The end tip is shifted left by three tip widths. A 120-wide tip gives endXS - 360.
            val parameter3 = highlightParameter(x3  - (measuredWidth3 * 3), y3 - 80, 160, view3, animationB)

            // The guide runs in a fixed chain. The start and end tips show together, then removing
            // them shows the zoom tip, then dialog three, then dialog four.
            val highLightPro = HighlightPro(this@SegmentActivity)
                .setHighlightParameter(parameter1)
                .setHighlightParameter(parameter3)
                .setOnRemoved {
                    val title2 = getString(R.string.segment_zoom_point)

                    val view2 = createTipLayout(title2, 2)
                    view2.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        ,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val measuredWidth2 = view2.measuredWidth
                    val x2 = windowWidth / 2
                    val y2 = viewModel.endY
                    val animationC = TranslateAnimation(
                        Animation.ABSOLUTE, measuredWidth2.toFloat(),
                        Animation.ABSOLUTE, measuredWidth2.toFloat(),
                        Animation.ABSOLUTE, measuredWidth2.toFloat(),
                        Animation.ABSOLUTE, measuredWidth2.toFloat(),
                    )
                    animationC.duration = 10


                    // The zoom tip is anchored at mid-screen, less two tip widths, at the end
                    // marker's height.
                    val parameter2 = highlightParameter(x2 -  (measuredWidth2 * 2), y2 - 80, 160, view2, animationC)

                    HighlightPro(this@SegmentActivity)
                        .setHighlightParameter(parameter2)
                        .setOnRemoved {
                            showDialogThree()
                        }.show()
                }
            // Kept in a field so the chain stays reachable. It is cleared when dialog four is
            // dismissed.
            this@SegmentActivity.highLightPro = highLightPro
            this@SegmentActivity.highLightPro?.show()
        }
    }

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
                radius = 4f, paddingH = 4f, paddingV = 6f
            )
        )
        .setConstraints(
            listOf(Constraints.BottomToTopOfHighlight)
        )

        .setTipViewDisplayAnimation(
            animationA
        )
        .build()

    internal fun showDialogThree() {
        val newInstanceDialog = SegmentGuideDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("flag", "three")
        newInstanceDialog.arguments = bundle
        newInstanceDialog.setOnDialogDismissListener {
            showDialogFour()
            // The guide flag is written when dialog three closes, before dialog four has been
            // seen.
            LocalCacheManager.getInstance().saveIsShowSegmentGuidePop(true)
        }
        newInstanceDialog.show(supportFragmentManager,"")
    }

    internal fun showDialogFour() {
        val newInstanceDialog = SegmentGuideDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("flag", "four")
        newInstanceDialog.arguments = bundle
        newInstanceDialog.setOnDialogDismissListener {
            highLightPro = null
        }
        newInstanceDialog.show(supportFragmentManager,"")
    }

    private fun toWeb(url: String) {
        lifecycleScope.launch{
            if (!Utils.getInstance().isLogin()) {
                LoginActivity.start(this@SegmentActivity)
            } else {
                WebViewActivity.start(this@SegmentActivity, url)
            }
        }
    }

}
