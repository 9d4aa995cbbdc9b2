/*
 * Shows a full-screen map with a route between a start and an end point passed in through the
 * Intent, plus a bottom panel with the distance, both addresses and a one-key navigation button.
 * onCreate wires the map helper into the lifecycle, then fills in missing place names for both
 * points before asking the view model to plan the route. The Compose screen reads the view model's
 * distance and point state and redraws when it changes. Tapping a point opens
 * SelectLocationActivity for a result, which a handler turns back into a new plan; the back button
 * and system back both finish with RESULT_OK.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.IgsCommonRoundButton
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import com.yc.statusbar.bar.StateAppBar
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class OneKeyNavigationPlanningActivity : BaseActivity<OneKeyNavigationPlanningViewModel>() {
    /**
     * The viewModels delegate is scoped to this activity, so repeated calls get the same instance
     * back rather than creating a new one.
     */
    override fun initViewModel(): OneKeyNavigationPlanningViewModel {
        val viewModel by viewModels<OneKeyNavigationPlanningViewModel>()
        return viewModel
    }

    companion object {
        private const val EXTRA_START_POINT = "extra_start_point"
        private const val EXTRA_END_POINT = "extra_end_point"

        /**
         * Both points go in under private keys, and the lazy startPoint and endPoint fields read
         * them back as Serializable extras, so callers must use this builder rather than putting
         * the extras by hand.
         */
        fun getIntent(context: Context, startPoint: Location, endPoint: Location): Intent {
            val intent = Intent(context, OneKeyNavigationPlanningActivity::class.java)
            intent.putExtra(EXTRA_START_POINT, startPoint)
            intent.putExtra(EXTRA_END_POINT, endPoint)
            return intent
        }
    }

    /**
     * Created on first use without synchronization, so it must only be touched from the main
     * thread; onCreate forces creation before setContent builds the map view.
     */
    internal val mapHelper: LifecycleMapHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        LifecycleMapHelper(this, callback = object : MapEventsCallback {})
    }

    /**
     * Null if the extra is missing or is not a Location; API 33 and up use the typed lookup, older
     * versions fall back to the untyped call and a safe cast.
     */
    private val startPoint: Location? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_START_POINT, Location::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_START_POINT) as? Location
        }
    }

    /**
     * Same lookup as startPoint but for the end extra; onCreate fills in its poiInformation in
     * place, so later reads see the resolved name.
     */
    internal val endPoint: Location? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_END_POINT, Location::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_END_POINT) as? Location
        }
    }

    internal val sendRoutePlanHelper: SendRoutePlanHelper by lazy {
        SendRoutePlanHelper(this)
    }

    /**
     * Registered as a field initializer so it is in place before the activity is started, as the
     * result API requires.
     */
    private val selectLocationResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or failed selections are ignored and leave the current plan untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                // MainScope is not tied to the activity, which is why the job is kept and
                // cancelled in onDestroy.
                selectLocationAndNaviJob = MainScope().launch {
                    SelectLocationResultHandler(it, this@OneKeyNavigationPlanningActivity)()
                }
            }
        }

    /**
     * Holds the coroutine launched for the most recent location selection result.
     */
    private var selectLocationAndNaviJob: Job? = null

    //<editor-fold  defaultstate="collapsed" desc="compose">
    @Composable
    private fun MapComponent(helper: LifecycleMapHelper, mapTouchEvent: ((Boolean) -> Unit)? = null) {
        // Starts false so the map view is only built once showMapAfterDelay flips it; being
        // saveable, the flag survives recreation.
        val isShowMap = rememberSaveable {
            mutableStateOf(false)
        }

        // The constant key makes this run once when the composable enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
           showMapAfterDelay(isShowMap)
        }
        // Runs on every recomposition, so this logs each time the flag is read.
        LogUtils.d("isShowMap-> 是否显示  ${isShowMap.value}")
        if (isShowMap.value) {
            AndroidView(
                factory = MapViewFactory(helper, mapTouchEvent),
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    @Composable
    private fun MixedText(content: String, address: String) {
        // The first style covers only content because length is read before the address is
        // appended.
        val text = buildAnnotatedString {
            append(content)
            addStyle(
                SpanStyle(
                    color = Color.Black,
                    fontSize = 14.sp
                ),
                0,
                length
            )
            append(" $address")
            // The range starts after the added space; for content "Home" (4) and address "(X)" (3)
            // the text is "Home (X)" of length 8, so the range is 5 to 8 and the space at index 4
            // keeps the default style.
            addStyle(
                SpanStyle(
                    color = Color.Black.copy(alpha = 0.6F),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    baselineShift = BaselineShift(0.15f)
                ),
                length - address.length,
                length
            )
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    @Composable
    private fun BottomLayout(
        distance: String,
        distanceUnit: String,
        startPointStr: String,
        endPointStr: String,
        clickStartPoint: () -> Unit,
        clickEndPoint: () -> Unit,
        oneKeyNavigation: () -> Unit
    ) {
        // The navigation bar height comes from the platform in pixels and is turned into dp with
        // the current density.
        val density = LocalDensity.current
        //底部导航条目的高度
        val navigationBarHeight = density.run { CommonUtils.getNavigationBarHeight(LocalContext.current).toDp() }
        // A remembered mutable holder keeps the last click time across recompositions so the
        // throttle sees the same value each time.
        val lastClickedTime = remember { Ref.LongRef() }
        // The panel's bottom padding is the navigation bar height plus 8.dp so content clears the
        // transparent bar set in onCreate.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = navigationBarHeight + 8.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ThrottledPlainClick(500, lastClickedTime)
                )
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            //距离和单位(km)
            Row {
                // Both texts align by their first baseline so the 20.sp number and the 10.sp unit
                // sit on one line despite their sizes.
                Text(
                    text = distance,
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 20.sp,
                    fontFamily = dinFamily,
                    modifier = Modifier.alignBy(alignmentLine = FirstBaseline)
                )
                Text(
                    text = distanceUnit,
                    color = colorResource(id = R.color.color_7c7c7e),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.alignBy(alignmentLine = FirstBaseline)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            //起点
            val startPointClickedTime = remember { Ref.LongRef() }
            // Each row has its own remembered time holder, so throttling one row does not block a
            // tap on the other.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        colorResource(id = R.color.color_f9f9f9),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = colorResource(id = R.color.text_pressed)),
                        onClick = ClickThrottleStartPoint(500, startPointClickedTime, clickStartPoint)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.start_dot),
                    contentDescription = null,
                    modifier = Modifier.size(8.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Only the start row appends the my-location label, drawn smaller and faded by
                // MixedText.
                MixedText(startPointStr, "(${stringResource(R.string.my_location)})")
            }
            Spacer(modifier = Modifier.height(4.dp))
            //终点
            val endPointClickedTime = remember { Ref.LongRef() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        colorResource(id = R.color.color_f9f9f9),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = colorResource(id = R.color.text_pressed)),
                        onClick = ClickThrottleEndPoint(500, endPointClickedTime, clickEndPoint)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.end_mark),
                    contentDescription = null,
                    modifier = Modifier.size(8.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The end point is shown as plain text, capped at two lines with an ellipsis.
                Text(
                    text = endPointStr,
                    color = Color.Black,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            //底部按钮
            IgsCommonRoundButton(
                modifier = Modifier.fillMaxWidth(),
                text = getString(R.string.one_key_nav),
                onClick = oneKeyNavigation
            )
        }
    }

    @Composable
    private fun OneKeyNavigationPlanningScreen() {
        // Children are layered in order: the map at the bottom, then the back button, then the
        // panel aligned to the bottom edge.
        Box(modifier = Modifier.fillMaxSize()) {
            //Android 原生地图的View
            Box(modifier = Modifier.fillMaxSize()) {
                MapComponent(helper = mapHelper)
            }
            //返回
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 56.dp)
            ) {
                // Kept inside the Row so the throttle state belongs to the back button alone.
                val backClickedTime = remember { Ref.LongRef() }
                //返回
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = ClickThrottleBack(500, backClickedTime, this@OneKeyNavigationPlanningActivity)
                        )
                        .background(Color.White, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Sits centered on a 36.dp white rounded tile that forms the touch target.
                    Image(
                        painter = painterResource(id = R.mipmap.icon_back_black_common),
                        contentDescription = null,
                        modifier = Modifier.size(21.6.dp)
                    )
                }
            }
            //底部布局
            Column(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)) {
                //当前距离 单位 起点 终点
                val distance = viewModel.distanceState
                val distanceUnit = viewModel.distanceUnitState
                // An unresolved point or a point without a place name shows as an empty string.
                val startPointStr = viewModel.startPointState?.poiInformation ?: ""
                val endPointStr = viewModel.endPointState?.poiInformation ?: ""
                //底部布局
                BottomLayout(
                    distance = distance,
                    distanceUnit = distanceUnit,
                    startPointStr = startPointStr,
                    endPointStr = endPointStr,
                    clickEndPoint = {
                        viewModel.setIsCurrEditStartPoint(false)
                        selectLocationResultLauncher.launch(
                            SelectLocationActivity.getIntent(
                                this@OneKeyNavigationPlanningActivity,
                                getString(R.string.destination)
                            )
                        )
                    },
                    clickStartPoint = {
                        viewModel.setIsCurrEditStartPoint(true)
                        selectLocationResultLauncher.launch(
                            SelectLocationActivity.getIntent(
                                this@OneKeyNavigationPlanningActivity,
                                getString(R.string.outset)
                            )
                        )
                    }, oneKeyNavigation = {
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so it is cancelled when the activity is
                            // destroyed, unlike the selection job.
                            requestOneKeyNavigation(this@OneKeyNavigationPlanningActivity)
                        }
                    }
                )
            }
        }
    }
    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent and sets its text color so the map can draw behind it.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        CommonUtils.transparentNavigationBar(window)

        // init must run before onCreate; onCreate receives the saved bundle, which a lifecycle
        // event does not carry.
        mapHelper.apply {
            init()
            onCreate(savedInstanceState)
        }
        // Added after the manual onCreate so later lifecycle events reach the map helper.
        lifecycle.addObserver(mapHelper)

        viewModel.apply {
            // Qualified with the activity because inside apply the names could otherwise resolve
            // to the view model.
            val intentStartPoint = this@OneKeyNavigationPlanningActivity.startPoint
            val intentEndPoint = this@OneKeyNavigationPlanningActivity.endPoint

            LogUtils.d("startPoint: $intentStartPoint, endPoint: $intentEndPoint")
            lifecycleScope.launch {
                // isRequesting is set true before any lookup and only false after planning, so it
                // covers both name lookups and the route request.
                isRequesting.postValue(true)
                //更新起点
                this@apply.startPointState = intentStartPoint?.apply {
                    if (poiInformation == null) {
                        // Only points without a place name trigger a lookup, so names passed in
                        // the Intent are kept as given.
                        poiInformation = mapHelper.mapInterface.requestLocationInformation(this)
                    }
                }
                //更新终点
                this@apply.endPointState = intentEndPoint?.apply {
                    if (poiInformation == null) {
                        poiInformation = mapHelper.mapInterface.requestLocationInformation(this)
                    }
                }
                //请求路径和距离
                requestRoutePlanning(mapHelper)
                isRequesting.postValue(false)
            }
        }

        // System back bypasses the default finish and reports RESULT_OK to the caller.
        onBackPressedDispatcher.addCallback(this){
            setResult(Activity.RESULT_OK)
            finish()
            // Called right after finish with zero resources so the activity closes without a
            // transition animation.
            overridePendingTransition(0, 0)
        }

        // Set last, after the map helper and the view model requests are in place.
        setContent {
            OneKeyNavigationPlanningScreen()
        }
    }

    override fun onDestroy() {
        // Stops a pending selection handler so it does not outlive the activity.
        selectLocationAndNaviJob?.cancel()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the map helper adds its own state to the bundle that onCreate
        // later hands back to mapHelper.onCreate.
        mapHelper.onSaveInstanceState(outState)
    }
}
