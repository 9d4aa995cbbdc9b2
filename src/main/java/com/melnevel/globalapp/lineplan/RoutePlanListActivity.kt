/*
 * Shows a Compose route-plan screen with a top bar, an optional import row that opens the system
 * file picker, and an optional create row that checks for a connected route-capable device. Intent
 * extras read in onCreate decide which rows appear and may set the ViewModel's gpxFileUri, which
 * the picker callback later overwrites. initDialog builds two MaterialDialogs after setContent,
 * and routePlanFileProgress fills the progress dialog's views with road id, title and a capped
 * percentage. RouteList and RouteItem render paged RouteInfo items, where a null item draws
 * placeholders and a click launches onItemClick in the composition's coroutine scope.
 */
package com.melnevel.globalapp.lineplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.compose.collectAsLazyPagingItems
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("废弃")
class RoutePlanListActivity : BaseActivity<RoutePlanViewModel>() {
    /**
     * Progress dialog created in initDialog. It stays null until onCreate has run, so every use
     * goes through a safe call.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Inflated layout of the progress dialog. routePlanFileProgress looks up tv_road_id, tv_title,
     * pb_percent and tv_percent in it each time it runs.
     */
    private var customView: View? = null
    /**
     * Dialog with the send-error layout, built in initDialog right after the progress dialog.
     */
    private var dialogSendRoadPlanFileError: MaterialDialog? = null
    private var customViewSendRoadPlanFileError: View? = null
    /**
     * Decides whether the import row is composed. onCreate reads it from IS_IMPORT_ARG, and it
     * becomes true only when that extra is absent or set to true.
     */
    private var isImportRoadBook = false
    /**
     * Printed as totalSize in the progress log line. It is not used in any calculation here.
     */
    private var currentFileSize: Long = 0 //文件上传大小
    /**
     * Progress callbacks update the dialog only when their id, after toInt(), equals this value.
     * toInt() keeps the low 32 bits, so 4294967297L compares as 1.
     */
    private var currentRoadId: Int = -1
    /**
     * Text written into tv_title on each matching progress callback.
     */
    private var currentTitle: String = ""
    private var totalDistance = 0

    /**
     * Overwritten in onCreate from the "isShowCreateRoute" extra, which defaults to true, and then
     * passed into Title.
     */
    var isShowCreateRoute = true

    /**
     * 有效线路类型
     */
    val availableRouteTypeList = listOf(".cnx",".fit",".gpx",".tcx")

    // 选择线路文件后交给 ViewModel
    val filePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent delivers null when the user backs out of the picker, and that null also
            // replaces any Uri taken from the intent. The launcher is registered in a property
            // initializer, so registration happens before the activity starts, as the Activity
            // Result API requires.
            viewModel.gpxFileUri = it
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 收集埋点数据
        FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.RoutePlan, mUid.toString())
        // A missing extra gives true, so callers such as jump that never set it still show the
        // create row.
        isShowCreateRoute = intent.getBooleanExtra("isShowCreateRoute", true)
        isImportRoadBook = intent.getBooleanExtra(IS_IMPORT_ARG, true)
        // This is null when the intent carries no "fileUri". It runs before setContent, so the Uri
        // is in place before the first composition.
        viewModel.gpxFileUri = intent.getParcelableExtra("fileUri")

        setContent {
            QiWuTheme {
                Column {
                    Title(isShowCreateRoute)
                    if (isImportRoadBook) {
                        ImportRoute { filePicker.launch("*/*") }
                    }
                    if (isShowCreateRoute) {
                        CreateRoute()
                    }
                }
            }
        }
        // This runs after setContent. The dialogs must exist before any progress or status
        // callback, because the safe calls on dialog and customView skip the update silently while
        // they are null.
        initDialog()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only on first launch, so the in-use
        // route id is requested again each time.
        viewModel.requestUsingRouteID()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initViewModel(): RoutePlanViewModel {
        val factory = BaseViewModelFactory()
        // ViewModelProvider returns the same RoutePlanViewModel for this activity across
        // configuration changes, and the factory is used only the first time.
        return ViewModelProvider(this, factory)[RoutePlanViewModel::class.java]
    }

    private fun initDialog() {
        //路书发送进度条
        dialog = MaterialDialog(this).customView(
            R.layout.dialog_send_route_plan_file_progress, scrollable = false, horizontalPadding = false
        )
        // The !! relies on the assignment just above. getCustomView returns the layout that
        // customView inflated.
        customView = dialog!!.getCustomView()
        //发送出错
        dialogSendRoadPlanFileError = MaterialDialog(this).customView(
            R.layout.dialog_send_file_error, scrollable = false, horizontalPadding = false
        )
        customViewSendRoadPlanFileError = dialogSendRoadPlanFileError!!.getCustomView()
    }

    /**
     * Sets isRequesting to true, shows the progress dialog, and the finally block resets the flag
     * to false as soon as the dialog is shown. The flag is therefore true only briefly. If
     * anything in the try throws, a network-error toast appears and the flag is still cleared.
     */
    suspend fun onItemClick(lineInfo: RouteInfo) {
        lineInfo.roadId
        coroutineScope {
            try {
                // Setting value directly, unlike the postValue calls elsewhere, needs the main
                // thread. That is why each write switches to Dispatchers.Main even when the
                // caller's scope may already be on it.
                withContext(Dispatchers.Main) {
                    viewModel.isRequesting.value = true
                }
                withContext(Dispatchers.Main) {
                    dialog?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getString(R.string.netwo_err).toast()
            } finally {
                // The finally block runs on success, on a caught exception and on cancellation, so
                // the flag never stays true after this method leaves.
                withContext(Dispatchers.Main) {
                    viewModel.isRequesting.value = false
                }
            }
        }
    }

    /**
     * Of the status bytes in the companion object, this method acts on NUM_FULL (4) only. Any
     * other value, SUCCESS included, returns without a visible effect.
     */
    private fun sendRoutePlanFileStatus(status: Byte) {
        if (status == NUM_FULL) {
            runOnUiThread {
                viewModel.isRequesting.postValue(false)

                val dialog =
                    AlertDialog.Builder(this@RoutePlanListActivity)
                        .setMessage(
                            getString(R.string.route_plan_file_num_full)
                        )
                        .setPositiveButton(
                            getString(R.string.ok)
                        ) { dialog, _ -> dialog.dismiss() }
                        .create()
                dialog.show()
                // AlertDialog creates its buttons only once the dialog is shown, so getButton must
                // come after show() or it would return null.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
    }

    /**
     * Treats currentSize as a percentage and caps it at 100, with no lower bound. For example, 45
     * shows "45%", while 130 becomes 100 and shows "100%".
     */
    private fun routePlanFileProgress(id: Long, currentSize: Long) {
        // This is posted on every callback, even one whose id does not match currentRoadId.
        viewModel.isRequesting.postValue(false)
        LogUtils.e(
            "callback---onRoutePlanFileProgress id = $id , totalSize = $currentFileSize ,currentSize = $currentSize"
        )
        if (currentRoadId == id.toInt()) {
            customView?.findViewById<TextView>(R.id.tv_road_id)?.text = "#$currentRoadId"
            customView?.findViewById<TextView>(R.id.tv_title)?.text = currentTitle

            var progress = currentSize.toInt()
            LogUtils.e("onRoutePlanFileProgress progress1 = $progress")
            if (progress >= 100) {
                progress = 100
            }
            LogUtils.e("onRoutePlanFileProgress progress2 = $progress")

            customView?.findViewById<ProgressBar?>(R.id.pb_percent)?.progress = progress
            customView?.findViewById<TextView>(R.id.tv_percent)?.text = "$progress%"

            // The isFinishing check keeps the dialog from being shown on a closing activity's
            // window. Calling show() again while it is already showing only keeps it visible.
            if (!this.isFinishing) dialog?.show()
        }
    }

    /**
     * The navigation icon closes the screen through finish(), with no result set.
     */
    @Composable
    fun Title(isShowCreateRoute: Boolean) {
        TopAppBar(
            title = {
                Text(text = getString(R.string.routeList), maxLines = 1)
            },
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.mipmap.black_plus),
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            },
            backgroundColor = colorResource(R.color.colorPrimary),
            contentColor = Color.White
        )

    }

    @Composable
    fun ImportRoute(onClick: () -> Unit) {
        // Because background comes before clip in the modifier chain, the white fill keeps square
        // corners. The rounded bottom clip applies only to the ripple and the two rows.
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(48.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 8.dp,
                        bottomStart = 8.dp
                    )
                )
                .clickable { onClick() },
            contentAlignment = Alignment.TopStart
        ) {
            // Two full-size Rows overlap inside the Box. One places the label at the start and the
            // other places the icon at the end, so the two never push against each other.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = stringResource(id = R.string.import_track), fontSize = 16.sp)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.mipmap.import_gpx),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable()
    fun CreateRoute() {
        // 创建线路点击事件——判断设备是否连接
        val createRouteClickBlock = {
            val routeDeviceInfo = viewModel.igpDeviceService?.allBleManagerHandler?.find {
                compatible(DeviceInformation.FunctionType.ROUTES_MODULE, it)
            }
            if (routeDeviceInfo?.deviceConnectStatus == ConnectStatus.DeviceReady || routeDeviceInfo?.deviceConnectStatus == ConnectStatus.Bonded) {
                Unit
            } else {
                "请先连接支持线路规划的设备".toast()
            }
        }
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(48.dp)
                .clickable {
                    createRouteClickBlock()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = getString(R.string.create_road_book), fontSize = 16.sp)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.mipmap.black_plus),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable
    fun RouteList(pager: Pager<Int, RouteInfo>, isCollected: Boolean) {
        // refresh() reloads the pager from its first page. The swipe state starts as false, and
        // nothing here sets it from the paging load state.
        val lazyPagingItems = pager.flow.collectAsLazyPagingItems()
        val pullRefreshState = rememberSwipeRefreshState(false)
        SwipeRefresh(
            state = pullRefreshState,
            onRefresh = { lazyPagingItems.refresh() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            LazyColumn {
                // Indexing lazyPagingItems with get triggers page loads as rows come into view. It
                // returns null for items not loaded yet, and RouteItem draws those as
                // placeholders.
                items(lazyPagingItems.itemCount) { index ->
                    RouteItem(lazyPagingItems[index])
                }
            }
        }
    }

    @Composable
    fun RouteItem(info: RouteInfo?) {
        // This scope belongs to the row's composition, so a launched onItemClick is cancelled if
        // the row leaves composition.
        val coroutine = rememberCoroutineScope()
        // The DIN font is used only for the distance number in the annotated string below.
        val customTypeface = FontUtil.getTypeface(this@RoutePlanListActivity, "DIN-Medium.otf")
        val customFontFamily = FontFamily(customTypeface)

        Row(
            modifier = Modifier
                .height(80.dp)
                .background(color = Color.White)
                .fillMaxWidth()
                .clickable {
                    // Clicks on placeholder rows, where info is null, do nothing.
                    info?.let { coroutine.launch { onItemClick(it) } }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .placeholder(visible = info == null)
                    .background(
                        color = Color(0xFFF8F8F8),
                        shape = RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.height(80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The fallback texts "Title" and the fixed timestamp are never shown as content.
                // They only give the placeholder shapes a size while info is null.
                Text(
                    text = info?.title ?: "Title",
                    color = Color(0xFF494A4E),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .placeholder(visible = info == null)
                        .widthIn(max = 200.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = info?.let { DigitalDisplayUtil.getDisplayTimeByTimestamp(it.createTimestamp) }
                        ?: "2021-11-17 13:59:31",
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .placeholder(visible = info == null),
                    color = Color(0xFF7C7C7E),
                    fontSize = 10.sp
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (info != null) {
                        Text(
                            text =
                            buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF242328),
                                        fontSize = 22.sp,
                                        fontFamily = customFontFamily
                                    )
                                ) {
                                    // The distance is divided by 1000 before ValueUnitConverter
                                    // converts it for mUnitTypeLength, and the result is printed
                                    // with two decimals. String.format uses the default locale, so
                                    // the decimal separator may be a comma.
                                    append(
                                        String.format(
                                            "%.2f",
                                            ValueUnitConverter.getDistanceMeter(info.distance / 1000, mUnitTypeLength)
                                        )
                                    )
                                }
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF494A4E), fontSize = 12.sp
                                    )
                                ) {
                                    // Metric gives " Km  ". Any other UnitType falls to "Mile ",
                                    // with no spacing before it.
                                    append(if (UnitType.Metric == mUnitTypeLength) " Km  " else "Mile ")
                                }
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF7C7C7E),
                                        fontSize = 12.sp
                                    )
                                ) {
                                    append("# " + info.roadId)
                                }
                            },
                        )
                    } else {
                        // A placeholder line that stands in for the distance row until the item
                        // loads.
                        Text(
                            "message.createTime message",
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .placeholder(visible = true),
                            color = Color(0xFF7C7C7E),
                            fontSize = 10.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }



    companion object {
        const val IS_IMPORT_ARG = "IS_IMPORT_ARG"
        /**
         * Status byte values. In this class, only NUM_FULL is compared, in
         * sendRoutePlanFileStatus.
         */
        const val SUCCESS: Byte = 0x00
        const val DATA_ERROR: Byte = 0x01
        const val LINE_IS_BEING_USED: Byte = 0x05
        const val LINE_IS_BEING_USED_2: Byte = 0x07
        const val LINE_NOT_EXIST: Byte = 0x42
        const val NUM_FULL: Byte = 4

        @JvmStatic
        fun jump(packageContext: Context, isImport: Boolean = false) {
            val intent = Intent(packageContext, RoutePlanListActivity::class.java)
            intent.putExtra(IS_IMPORT_ARG, isImport)
            packageContext.startActivity(intent)
        }
    }
}
