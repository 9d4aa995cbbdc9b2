package com.melnevel.globalapp.segment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

/**
 * Each value is built once, when this object is first used, so call sites share the same lambda
 * instances across recompositions.
 */
object `ComposableSingletons$ComposeCompoentsKt` {
    /**
     * The RowScope receiver means this can only be passed where row content is expected, such as a
     * button's content slot.
     */
    internal val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.sure),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Empty content that renders nothing.
     */
    internal val emptyContent: @Composable () -> Unit = { }

    internal val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.mipmap.icon_back_black_common
            ), contentDescription = "back"
        )
    }

    internal val menuIcon: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.mipmap.icon_menu), contentDescription = "back")
    }

    /**
     * The leading FF in the color is the alpha byte, so the text is fully opaque.
     */
    // SegmentDetailMenuContent.java reads it through the getter name of the app module it was compiled in.
    @get:JvmName("getShareLabel\$app_globalRelease")
    internal val shareLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.share),
            color = Color(0xFF242328),
            fontSize = 12.sp
        )
    }

    // SegmentDetailMenuContent.java reads it through the getter name of the app module it was compiled in.
    @get:JvmName("getSendToFriendLabel\$app_globalRelease")
    internal val sendToFriendLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.send_to_friend),
            color = Color(0xFF242328),
            fontSize = 12.sp
        )
    }

    internal val cyclingRankTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.cycling_rank),
            style = typography.subtitle1
        )
    }

    internal val backIcon2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_black_common),
            contentDescription = "back"
        )
    }
}
