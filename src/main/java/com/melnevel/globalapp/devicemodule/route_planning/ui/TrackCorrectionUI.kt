/*
 * Draws the track-correction screen: a full-screen map view from mapInterface, a transparent title
 * bar below the status bar with close and save actions, and a bottom area with map shortcuts over
 * a white bar of two buttons. The two buttons move a three-state mode, Normal, Decrypt or Encrypt,
 * held in local Compose state. Each press updates the mode first and then calls onModeChange with
 * the pressed button's Operation and the new mode, leaving the caller to apply the change.
 * TrackCorrectionMapActionMenu holds the locate and map-style shortcuts and only forwards their
 * callbacks.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.compose.MapActionIcon
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar


// 全局常量 Composable 实例
private val leftArrowLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.mipmap.correction_left_arrow),
        contentDescription = "left",
        modifier = Modifier.size(16.dp)
    )
}

private val rightArrowLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.mipmap.correction_right_arrow),
        contentDescription = "right",
        modifier = Modifier.size(16.dp)
    )
}



/**
 * 轨迹修正主界面
 *
 * @param mapInterface 地图实现
 * @param onSelectMapStyleClick 选择地图样式回调
 * @param onMoveToMyLocationClick 移动到定位位置回调
 * @param onModeChange 模式改变回调（运算操作、功能开关）
 * @param onSaveClick 保存回调
 * @param onBackClick 返回回调
 */
@Composable
internal fun TrackCorrectionMain(
    mapInterface: MapViewAbstractLayer,
    onSelectMapStyleClick: () -> Unit,
    onMoveToMyLocationClick: () -> Unit,
    onModeChange: (Operation, TrackCorrectionMode) -> Unit,
    onSaveClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // 底部功能显示类型，默认正常
    var currentMode by remember { mutableStateOf(TrackCorrectionMode.Normal) }

    // currentMode lives in remember, so it survives recomposition but goes back to Normal if this
    // composable leaves the composition.
    QiWuTheme {
        // Children stack in order: the map first at the back, then the title bar and the bottom
        // controls on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // ----------------- 地图 -----------------
            AndroidView(
                factory = { mapInterface.getView() },
                modifier = Modifier.fillMaxSize()
            )

            // ----------------- 标题栏与返回按钮 -----------------
            val statusBarHeight = StatusBarUtils.getStatusBarHeight2(LocalContext.current)
            // Converts the status bar height from pixels to dp so the title bar is offset to sit
            // just below it.
            val statusBarDp = with(LocalDensity.current) { statusBarHeight.toDp() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .offset(y = statusBarDp)
            ) {
                IGSTitleBar(
                    startIcon = R.mipmap.icon_close_black,
                    title = stringResource(R.string.track_correction),
                    endIcon = R.mipmap.icon_save_page,
                    backgroundColor = Color.Transparent,
                    onStartIconClick = onBackClick,
                    onEndIconClick = onSaveClick,
                )
            }

            // ----------------- 底部工具切换与操作按钮 -----------------
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // ----------------- 地图操作集 -----------------
                Box(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp, bottom = 8.dp)
                ) {
                    // Sits at the end edge, 8 dp above the bottom bar.
                    TrackCorrectionMapActionMenu(
                        onSelectMapStyleClick = onSelectMapStyleClick,
                        onMoveToMyLocationClick = onMoveToMyLocationClick
                    )
                }

                // ----------------- 底部功能选择与操作组件 -----------------
                var size by remember {
                    // Updated with the bottom bar's measured pixel size after each layout.
                    mutableStateOf(IntSize.Zero)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .background(Color.White)
                        .padding(horizontal = 24.dp)
                        .onGloballyPositioned {
                            size = it.size
                        }
                ) {
                    // Both buttons take weight 1, so they split the width equally with a 24 dp
                    // gap.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // 左侧运算按钮（此按钮支持禁用）
                        val enabledToLeft = currentMode != TrackCorrectionMode.Decrypt
                        // The left button is disabled while the mode is Decrypt; disabled colours
                        // keep the same hues at 30% alpha.
                        val toLeftButtonColors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFFF7931),
                            contentColor = Color.White,
                            disabledBackgroundColor = Color(0xFFFF7931).copy(alpha = 0.3F),
                            disabledContentColor = Color.White.copy(alpha = 0.3F),
                        )
                        val toLeftButtonElevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp, pressedElevation = 0.dp
                        )
                        // Left press: Encrypt becomes Normal, anything else becomes Decrypt. So
                        // from Normal it enters Decrypt, and from Encrypt it cancels back to
                        // Normal; onModeChange then receives ToLeft and the new mode.
                        Button(
                            onClick = {
                                currentMode =
                                    if (currentMode == TrackCorrectionMode.Encrypt) {
                                        TrackCorrectionMode.Normal
                                    } else {
                                        TrackCorrectionMode.Decrypt
                                    }
                                onModeChange(Operation.ToLeft, currentMode)
                            },
                            modifier = Modifier
                                .weight(1F)
                                .height(40.dp),
                            enabled = enabledToLeft,
                            elevation = toLeftButtonElevation,
                            colors = toLeftButtonColors,
                            content = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    androidx.compose.material.Icon(
                                        imageVector = Icons.Default.ArrowBack,
                                        contentDescription = "to left",
                                        modifier = Modifier.padding(end = 8.dp)
                                    )
                                    androidx.compose.material.Text(
                                        text = stringResource(id = R.string.decrypt),
                                        fontSize = 16.sp,
                                    )
                                }
                            }
                        )
                        // 右侧运算按钮（此按钮支持禁用）
                        val enabledToRight = currentMode != TrackCorrectionMode.Encrypt
                        // The right button is disabled while the mode is Encrypt, mirroring the
                        // left one.
                        val toRightButtonColors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFFF3C1F),
                            contentColor = Color.White,
                            disabledBackgroundColor = Color(0xFFFF3C1F).copy(alpha = 0.3F),
                            disabledContentColor = Color.White.copy(alpha = 0.3F),
                        )
                        val toRightButtonElevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp, pressedElevation = 0.dp
                        )
                        // Right press: Decrypt becomes Normal, anything else becomes Encrypt.
                        // Example: from Normal, a right tap gives Encrypt and
                        // onModeChange(ToRight, Encrypt); a left tap next gives Normal and
                        // onModeChange(ToLeft, Normal).
                        Button(
                            onClick = {
                                currentMode =
                                    if (currentMode == TrackCorrectionMode.Decrypt) {
                                        TrackCorrectionMode.Normal
                                    } else {
                                        TrackCorrectionMode.Encrypt
                                    }
                                onModeChange(Operation.ToRight, currentMode)
                            },
                            modifier = Modifier
                                .weight(1F)
                                .height(40.dp),
                            enabled = enabledToRight,
                            elevation = toRightButtonElevation,
                            colors = toRightButtonColors,
                            content = {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    androidx.compose.material.Icon(
                                        imageVector = Icons.Default.ArrowForward,
                                        contentDescription = "to right",
                                        modifier = Modifier.padding(end = 8.dp)
                                    )
                                    androidx.compose.material.Text(
                                        text = stringResource(id = R.string.encrypt),
                                        fontSize = 16.sp,
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both callbacks are optional; with a null callback its icon's tap does nothing.
 */
@Composable
fun TrackCorrectionMapActionMenu(
    onSelectMapStyleClick: (() -> Unit)? = null,
    onMoveToMyLocationClick: (() -> Unit)? = null
) {
    // A 48 × 96 dp translucent white panel; SpaceBetween with 12 dp vertical padding puts one icon
    // at the top and one at the bottom.
    Column(
        modifier = Modifier
            .width(48.dp)
            .height(96.dp)
            .background(Color(0xFFFFFFFF).copy(alpha = 0.7F), RoundedCornerShape(4.dp))
            .clickable { }
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MapActionIcon(
            imgResId = R.mipmap.ic_current_position,
            onClick = { onMoveToMyLocationClick?.invoke() }
        )
        MapActionIcon(
            false,
            imgResId = R.mipmap.ic_select_map_style,
            onClick = { onSelectMapStyleClick?.invoke() }
        )
    }
}
