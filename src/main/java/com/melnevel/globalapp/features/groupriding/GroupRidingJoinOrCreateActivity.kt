/*
 * Shows a Compose screen where the user either types a code to join a group ride, or picks a
 * validity period in hours and creates a new one. Both paths open the group riding preview screen
 * and close this one. The activity draws the UI and handles navigation, while the view model holds
 * the shared request state. Its isRequesting flag is posted true before each request flow and
 * false when the flow fails or emits. Its verification-code error flag is set when a join fails
 * and cleared on any edit, and validTime keeps the last chosen period so the picker reopens on it.
 */
package com.melnevel.globalapp.features.groupriding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.ui.components.VerificationCodeTextField
import com.melnevel.ui.layout.IgsCommonTitleBar
import com.melnevel.ui.theme.AppTheme
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupRidingJoinOrCreateActivity : BaseActivity<GroupRidingJoinOrCreateViewModel>() {

    companion object {
        /**
         * A plain launch with no extras, because the screen reads nothing from its intent.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, GroupRidingJoinOrCreateActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): GroupRidingJoinOrCreateViewModel {
        // Gets the view model through the activity's viewModels delegate, so it is scoped to this
        // activity and lives through configuration changes.
        return viewModels<GroupRidingJoinOrCreateViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // enableEdgeToEdge runs first, so content draws behind the system bars; the Scaffold's
        // statusBarsPadding keeps the title bar below the status bar.
        setContent {
            GroupRidingJoinOrCreatePage()
        }
    }

    @Composable
    fun GroupRidingJoinOrCreatePage() {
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
                        onNavigationClick = { finish() },
                        actions = {
                            IconButton(onClick = {
                                openWeb()
                            }) {
                                Icon(
                                    painter = painterResource(R.mipmap.ic_about),
                                    tint = MaterialTheme.colorScheme.onBackground,
                                    contentDescription = null
                                )
                            }
                        },
                        backgroundColor = Color.Transparent)
                }
            ) { paddingValues ->
                AppTheme {
                    // The Scaffold padding is passed down so the content starts below the title
                    // bar.
                    GroupRidingJoinOrCreateContent(paddingValues)
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun GroupRidingJoinOrCreateContent(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                Image(
                    painter = painterResource(id = R.mipmap.ic_group_riding_join_or_create),
                    contentDescription = null,
                    modifier = Modifier.height(110.dp)
                )
                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = "共享实时位置",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onPrimary
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "团队出行，不“丢”人",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.height(50.dp))
                // Any text change clears the error flag, so the red state from a failed code goes
                // away as soon as the user edits. onVerify receives the entered code and starts
                // the join request.
                VerificationCodeTextField(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    onTextChange = {
                        viewModel.clearVerificationCodeError()
                    },
                    isError = viewModel.isVerificationCodeErrorState,
                    onVerify = { code ->
                        lifecycleScope.launch {
                            viewModel.isRequesting.postValue(true)
                            // Each step is a safe call, so if the helper, its server API helper or
                            // the returned flow is null, no request is collected.
                            viewModel.groupRidingHelper?.groupRidingServerApiHelper?.joinGroupRidingByCode(
                                code
                            )?.catch { ex ->
                                ex.toastErrorMessage {
                                    // The lambda given to toastErrorMessage marks the code field
                                    // as errored, so the field reflects the failed join.
                                    viewModel.setVerificationCodeError()
                                }
                                viewModel.isRequesting.postValue(false)
                            }?.collectLatest {
                                viewModel.isRequesting.postValue(false)
                                // Success navigates away, and toGroupRidingPreview also finishes
                                // this activity, so Back does not return to the join form.
                                toGroupRidingPreview()
                            }
                        }
                    }
                )
                Spacer(modifier = Modifier.height(32.dp))
                // lastClickTime is remembered across recompositions; starting at 0 lets the first
                // tap always pass.
                var lastClickTime by remember {
                    mutableStateOf(0L)
                }
                val clickThreshold = 800
                Text(
                    modifier = Modifier.clickable(

                        indication = null,
                        interactionSource = remember {
                            MutableInteractionSource()
                        }, enabled = true
                    ) {
                        val timeMillis = System.currentTimeMillis()
                        // A tap counts only if at least 800 ms have passed since the last accepted
                        // tap. If a tap was accepted at 10000, a tap at 10500 gives 9700 < 10000
                        // and is ignored, while a tap at 10800 gives 10000 and passes.
                        if ((timeMillis - clickThreshold) >= lastClickTime) {
                            // 点击创建
                            showValidTimeDialog()
                            // Only accepted taps update the time, so rapid repeated taps do not
                            // push the lockout further out.
                            lastClickTime = timeMillis
                        }
                    },
                    text = "创建团骑",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

    }

    private fun openWeb() {
        lifecycleScope.launch {
            runCatching {
                // runCatching absorbs any failure of the request or of reading its url; the icon
                // then just does nothing.
                NewApiService.instance.getSystemDescriptionsUrl(55).data.url
            }.onSuccess { url ->
                toWeb(url)
            }
        }
    }

    private fun showValidTimeDialog() {
        // 有效期限
        val values = Array(24) { (it + 1).toString() }
        // The picker lists "1" to "24" (Array(24) filled with index + 1) and is preset to the
        // current validTime as text.
        val dialog = IGSSinglePickerDialog.newInstance(
            title = "有效期(h)",
            dataSource = values,
            defaultValue = viewModel.validTime.toString()
        )

        dialog.listener = object : IGSSinglePickerDialog.Listener {
            override fun onConfirm(selectedValue: String) {
                LogUtils.d("选择的有效期限 = $selectedValue")
                // selectedValue comes from the 1 to 24 list, so toInt parses it; storing it makes
                // it the picker's default next time.
                viewModel.validTime = selectedValue.toInt()
                dialog.dismiss()
                // do create
                lifecycleScope.launch {
                    viewModel.isRequesting.postValue(true)
                    // If createGroupRiding returns null, no request is collected.
                    viewModel.createGroupRiding()?.catch { e ->
                        LogUtils.e("创建团骑失败 = ${e.message}")
                        viewModel.isRequesting.postValue(false)
                    }?.collectLatest { pairInfo ->

                        val (code, msg) = pairInfo

                        viewModel.isRequesting.postValue(false)
                        // The flow emits a (code, message) pair. Code 3001 shows the message as a
                        // toast and keeps the user on this screen; any other code goes to the
                        // preview.
                        if (code == 3001) {
                            ToastUtils.showShort(msg)
                        } else {
                            toGroupRidingPreview()
                        }
                    }
                }
            }
        }

        // "validTime" is the tag the dialog fragment is registered under in the fragment manager.
        dialog.show(supportFragmentManager, "validTime")

    }

    private fun toGroupRidingPreview() {
        GroupRidingPreviewActivity.start(this)
        // Finishing after starting the preview removes this screen from the back stack.
        finish()
    }

    private fun toWeb(url: String) {
        LogUtils.d("帮助URL = $url")
        val info = WebFrameSettings()
        info.url = url
        // The title is a fixed string. noActionBar and backEnable are passed to the web screen
        // inside the same settings object.
        info.title = "团队骑行说明"
        info.noActionBar = true
        info.backEnable = true
        val intent = Intent(this, WebFrameActivitySimple::class.java)
        // The receiving activity reads the settings under the key "settings".
        intent.putExtra("settings", info)
        startActivity(intent)
    }
}
