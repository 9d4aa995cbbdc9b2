/*
 * Builds a settings screen in Compose, hosted by this activity, with a top bar and four
 * equal-width white tiles in two rows. The first three tiles each read one value from the
 * OnlineSettingViewModel to choose their icon and label, and call the matching view model setter
 * when tapped. The fourth tile opens a separate permission screen. The view model is supplied
 * through the base class's initViewModel hook. The file-level suppression lets the file build
 * while using APIs whose deprecation level would otherwise stop compilation.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.onlinesports.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltalor.core.playvoice.VoiceTypeEnum
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.PermissionSettingsActivity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.typography

/**
 * Shows the settings screen and exposes the hooks that BaseActivity asks for: which view model to
 * use, and whether to finish on a Bluetooth error.
 */
class OnlineSettingActivity : BaseActivity<OnlineSettingViewModel>() {

    /**
     * Root composable. It wires the back arrow to the activity's back handling and hands the
     * Scaffold's inner padding to the content.
     */
    @Composable
    private fun OnlineSettingScreen() {
        // Scaffold measures the top bar and passes padding values to the content lambda.
        // OnlineSettingContent applies them so its tiles start below the bar instead of under it.
        Scaffold(topBar = {
            OnlineSettingTopBar(onBackClicked = {
                onBackPressedDispatcher.onBackPressed()
            })
        }, content = {
            OnlineSettingContent(it)
        })
    }

    /**
     * Flat top bar, with zero elevation, made of the settings title and a back arrow. It does not
     * manage navigation itself; the caller decides what onBackClicked does.
     */
    @Composable
    private fun OnlineSettingTopBar(onBackClicked: () -> Unit) {
        TopAppBar(
            title = {
                Text(
                    text = getString(R.string.setting), style = typography.subtitle1
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    // The icon's tint comes from the TopAppBar's contentColor.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "Back"
                    )
                }
            },
            backgroundColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.color_242328),
            elevation = 0.dp
        )
    }

    /**
     * Lays out the tile grid. The Box background shows only in the 1 dp spacers between tiles, so
     * those gaps look like divider lines.
     */
    @Composable
    private fun OnlineSettingContent(values: PaddingValues) {
        // Read once for each composition. The voice tile's label, icon and click handler all use
        // this same captured value.
        val voiceType = viewModel.voiceType
        // The timestamp of the last handled screen-tile tap. remember keeps it across
        // recompositions, but it starts again at 0 when the activity is recreated.
        var lastClickTime by remember {
            mutableStateOf(0L)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_gray))
                .padding(values)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // A 1 dp gap above the first row, which shows as a top divider.
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Voice tile. weight(1f) on both columns in the row splits the width equally,
                    // minus the 1 dp spacer between them.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .background(colorResource(id = R.color.white))
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = rememberRipple(
                                color = colorResource(id = R.color.text_pressed)
                            )) {
                                // Passes the current voice type, not a new one. Working out the
                                // next value is left to the view model.
                                viewModel.setVoiceFlag(voiceType)
                            },
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Image(
                            painter = painterResource(
                                id = when (voiceType) {
                                    // Both voice options show the same "open" icon; any other
                                    // value, including an off state, shows the "closed" icon.
                                    VoiceTypeEnum.MALE, VoiceTypeEnum.FEMALE -> {
                                        R.mipmap.ic_online_voice_open
                                    }

                                    else -> R.mipmap.ic_online_voice_close
                                }
                            ),
                            contentDescription = "voice",
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "语音播报：" + when (voiceType) {
                                // The label suffix tells male and female apart, and every other
                                // value falls to the off text.
                                VoiceTypeEnum.MALE -> "男"
                                VoiceTypeEnum.FEMALE -> "女"
                                else -> "关"
                            },
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                    }
                    // A fixed 1 dp gap between the two tiles, which shows as a vertical divider.
                    Spacer(modifier = Modifier.width(1.dp))

                    // Screen tile. It is the only tile whose tap is rate-limited.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = rememberRipple(
                                color = colorResource(id = R.color.text_pressed)
                            )) {
                                // ignore taps within 800 ms of the last handled one
                                val now = System.currentTimeMillis()
                                // For example, a tap at 10,000 ms is handled and sets
                                // lastClickTime to 10,000. A tap at 10,500 checks 9,700 >= 10,000
                                // and is dropped. A tap at 10,800 checks 10,000 >= 10,000 and goes
                                // through. The first tap always passes, because lastClickTime
                                // starts at 0.
                                if (now - 800 >= lastClickTime) {
                                    // Sends the inverse of the current flag. Icon and label follow
                                    // isScreenOpen from the view model.
                                    viewModel.setScreenFlag(!viewModel.isScreenOpen)
                                    // Updated only when a tap is accepted, so dropped taps do not
                                    // push the 800 ms window forward.
                                    lastClickTime = now
                                }
                            }
                            .background(colorResource(id = R.color.white)),
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Image(
                            painter = painterResource(
                                id = if (viewModel.isScreenOpen) {
                                    R.mipmap.ic_online_screen_open
                                } else {
                                    R.mipmap.ic_online_screen_close
                                }
                            ),
                            contentDescription = "voice",
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "屏幕常亮：" + if (viewModel.isScreenOpen) {
                                "开"
                            } else {
                                "关"
                            },
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // A 1 dp divider between the first and second rows.
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Auto tile. It toggles like the screen tile, but without the 800 ms guard, so
                    // quick repeated taps each call setAutoFlag.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = rememberRipple(
                                color = colorResource(id = R.color.text_pressed)
                            )) {
                                // Reads isAutoOpen at tap time and sends its inverse to the view
                                // model.
                                viewModel.setAutoFlag(!viewModel.isAutoOpen)
                            }
                            .background(colorResource(id = R.color.white)),
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Image(
                            painter = painterResource(
                                id = if (viewModel.isAutoOpen) {
                                    R.mipmap.ic_online_auto_open
                                } else {
                                    R.mipmap.ic_online_auto_close
                                }
                            ),
                            contentDescription = "voice",
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "自动启停：" + if (viewModel.isAutoOpen) {
                                "开"
                            } else {
                                "关"
                            },
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                    }
                    Spacer(modifier = Modifier.width(1.dp))

                    // Permission tile. It holds no state: the icon is fixed, the label is fixed,
                    // and tapping it only navigates.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .background(colorResource(id = R.color.white))
                            .clickable(interactionSource = remember {
                                MutableInteractionSource()
                            }, indication = rememberRipple(
                                color = colorResource(id = R.color.text_pressed)
                            )) {
                                // Starts the permission screen with an intent built by that
                                // activity's getIntent helper, using this activity as the context.
                                startActivity(
                                    PermissionSettingsActivity.getIntent(
                                        this@OnlineSettingActivity
                                    )
                                )
                            },
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Image(
                            painter = painterResource(
                                id = R.mipmap.ic_online_permission_open
                            ),
                            contentDescription = "voice",
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "权限设置",
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }

    /**
     * super.onCreate runs first, as Android requires, and only then is the Compose tree set as the
     * window content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every composable below reads viewModel, which comes from BaseActivity.
        setContent {
            OnlineSettingScreen()
        }
    }

    /**
     * Gives BaseActivity its view model. The viewModels() delegate ties the instance to this
     * activity's ViewModelStore, so the same instance is returned again after a configuration
     * change.
     */
    override fun initViewModel(): OnlineSettingViewModel {
        // The delegate is lazy. Returning vm is what actually resolves it.
        val vm: OnlineSettingViewModel by viewModels()
        return vm
    }

    /**
     * Always returns false to BaseActivity, whatever the error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

}
