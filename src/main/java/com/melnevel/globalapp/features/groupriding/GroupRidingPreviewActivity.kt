/*
 * A Compose screen for a group ride. It reads the join ticket, members, route and chosen device
 * from state flows on the view model's groupRidingHelper and its groupRidingServerApiHelper. Taps
 * and long presses are routed to small handler objects bound to this activity, which open dialogs
 * or launch pickers. onCreate also collects the file-send progress flow and passes each group-info
 * status to finishIfGroupEnded. The road-book picker's result comes back through a launcher and is
 * applied in a coroutine.
 */
package com.melnevel.globalapp.features.groupriding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.GroupRidingInfoResponse
import com.melnevel.globalapp.core.GroupRidingMemberBean
import com.melnevel.globalapp.core.GroupRidingRouteInfoResponse
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club.create_activity.ui.ChooseRoadBookActivity
import com.melnevel.globalapp.features.onlinesports.model.GroupMemberStatusEnum
import com.melnevel.globalapp.features.onlinesports.model.GroupStatusEnum
import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.dialog.CommonBottomDialog
import com.melnevel.ui.dialog.CommonCenterDialog
import com.melnevel.ui.layout.IgsCommonTitleBar
import com.melnevel.ui.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 团骑预览: the group's join code, its members, its road book and the device this user rides it with.
 */
class GroupRidingPreviewActivity : BaseActivity<GroupRidingPreviewViewModel>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GroupRidingPreviewActivity::class.java))
        }
    }

    var sendProgressDialog: CommonCenterDialog? = null

    /**
     * The launcher is registered in a field initializer, which runs before onCreate, because the
     * Activity Result API requires registration before the activity starts. A missing extra or a
     * non-numeric id makes toIntOrNull return null, and the callback returns without touching the
     * route; "12" gives 12.
     */
    val chooseRoadBookResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val roadId = result.data?.getStringExtra(ChooseRoadBookActivity.RESULT_EXTRA_ROAD_BOOK_ID)?.toIntOrNull()
                ?: return@registerForActivityResult
            lifecycleScope.launch { setRoadBookRoute(roadId) }
        }

    override fun initViewModel(): GroupRidingPreviewViewModel {
        // viewModels() returns a Lazy; reading value here creates or fetches the activity-scoped
        // instance at once.
        return viewModels<GroupRidingPreviewViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The page is set before the helper check, so it still draws when there is no helper.
        setContent {
            GroupRidingPreviewPage()
        }
        // Without a helper the screen stays open, but neither collector below is started.
        val helper = viewModel.groupRidingHelper ?: return
        // collect suspends for as long as the lifecycle scope lives. The two flows therefore need
        // separate launches, because a single launch would never reach the second collect.
        lifecycleScope.launch {
            helper.showFileSendProgressState.collect(SendProgressCollector(this@GroupRidingPreviewActivity))
        }
        lifecycleScope.launch {
            helper.groupRidingServerApiHelper.groupRidingInfoState.collect {
                // When the info value is null, fromCode receives a null status.
                finishIfGroupEnded(GroupStatusEnum.fromCode(it?.status))
            }
        }
    }

    @Composable
    fun GroupRidingPreviewPage() {
        val helper = viewModel.groupRidingHelper
        val api = helper?.groupRidingServerApiHelper
        // Without a helper, each state falls back to a remembered flow holding null. remember
        // keeps that flow the same object across recompositions, so collectAsState is not given a
        // new source on every pass.
        val infoState = (api?.groupRidingInfoState ?: remember { MutableStateFlow<GroupRidingInfoResponse?>(null) }).collectAsState()
        val members = (api?.groupRidingMemberListState ?: remember { MutableStateFlow<List<GroupRidingMemberBean>?>(null) }).collectAsState()
        val route = (api?.groupRidingRouteInfoState ?: remember { MutableStateFlow<GroupRidingRouteInfoResponse?>(null) }).collectAsState()
        val device = (helper?.selectedDeviceState ?: remember { MutableStateFlow<SupportGroupRideDeviceModel?>(null) }).collectAsState()
        AppTheme {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .statusBarsPadding(),
                topBar = {
                    IgsCommonTitleBar(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(id = R.string.team_cycling),
                        onNavigationClick = FinishActivityAction(this),
                        actions = IgsCommonTitleBarContent(this),
                        backgroundColor = Color.Transparent
                    )
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(16.dp)
                ) {
                    // A null ticket leaves only the label.
                    Text(
                        text = "邀请码 ${infoState.value?.ticket ?: ""}",
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // A null member list counts as empty, so the header reads 队员(0).
                    val list = members.value.orEmpty()
                    Text(
                        text = "队员(${list.size})",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    // The grid uses five fixed columns, so 12 members fill three rows of 5, 5 and
                    // 2. weight(1f) gives the grid the height left over, which keeps the road-book
                    // title and device button at the bottom.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = AvatarGridBuilder(this@GroupRidingPreviewActivity, list)
                    )
                    // The LongRef is remembered so the value ThrottledRoadBookAction keeps in it
                    // survives recomposition. A fresh holder on every pass would reset it.
                    val lastClickTime = remember { kotlin.jvm.internal.Ref.LongRef() }
                    val openRoadBookTypes = ThrottledRoadBookAction(
                        800, lastClickTime, RoadBookTypeDialogOpener(this@GroupRidingPreviewActivity, infoState)
                    )
                    val longPress = RouteLongPressHandler(this@GroupRidingPreviewActivity)
                    Text(
                        text = route.value?.title ?: "选择路书",
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(Unit) {
                                // Keyed on Unit, the gesture block is set up once and keeps the
                                // handlers built in the first composition. detectTapGestures tells
                                // tap from long press, and a long press does not also fire onTap.
                                detectTapGestures(onTap = { openRoadBookTypes() }, onLongPress = longPress)
                            }
                            .padding(vertical = 16.dp),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.primary
                    )
                    // The button shows the selected device's name, or 选择设备 when no device is
                    // selected.
                    IgsCommonBtn(
                        modifier = Modifier.fillMaxWidth(),
                        text = device.value?.deviceName ?: "选择设备",
                        onClick = SupportDeviceTypeLauncher(this@GroupRidingPreviewActivity)
                    )
                }
            }
        }
    }

    /** One member: the first letter of the name in a circle, the name, and the role of the captain; dimmed offline. */
    @Composable
    fun GridItem(index: Int, member: GroupRidingMemberBean) {
        // Offline members are drawn at 40% opacity; every other status is drawn fully opaque.
        Column(
            modifier = Modifier
                .padding(4.dp)
                .alpha(if (member.status == GroupMemberStatusEnum.OFFLINE.code) 0.4f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // take(1) keeps the first character, so a null or empty name leaves the circle
                // blank.
                Text(text = member.nickName?.take(1) ?: "", color = Color.White)
            }
            Text(
                text = member.nickName ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onBackground
            )
            // Only members with roleType 1 show their role name.
            if (member.roleType == 1) {
                Text(text = member.roleName ?: "", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
        }
    }

    @Composable
    fun ChooseDeviceItem(
        ble: SupportGroupRideDeviceModel,
        needBottomLine: Boolean,
        chooseDeviceClick: (SupportGroupRideDeviceModel) -> Unit
    ) {
        // Each device row gets its own remembered holder, so taps on different rows do not share a
        // last-click time.
        val lastClickTime = remember { kotlin.jvm.internal.Ref.LongRef() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(onClick = ThrottledDeviceSelectAction(800, lastClickTime, chooseDeviceClick, ble)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = ble.deviceName ?: "", color = Color.Black, style = MaterialTheme.typography.bodyLarge)
            // With onClick null the radio is display-only, so a tap on it falls through to the
            // row's clickable.
            RadioButton(selected = ble.isSelected, onClick = null)
        }
        if (needBottomLine) {
            HorizontalDivider()
        }
    }

    /**
     * Both factories return handler objects bound to this activity, which lets the dialog content
     * call back into it.
     */
    fun chooseDeviceClick(): (SupportGroupRideDeviceModel) -> Unit = SelectDeviceHandler(this)

    fun chooseConfirmClick(onDismiss: () -> Unit): () -> Unit = ConfirmSelectedDevice(this, onDismiss)

    /** The devices this user can ride the group with, the phone first. */
    fun showSelectDeviceDialog() {
        // The content collects the device list as state, so changes in the view model redraw the
        // rows. dismiss lets the content close the sheet itself.
        CommonBottomDialog.show(supportFragmentManager) { dismiss ->
            AppTheme {
                GroupRidingSelectDeviceContent(
                    dismiss, viewModel.supportGroupRideDeviceListState.collectAsState(), this
                ).invoke()
            }
        }
    }
}
