/*
 * Holds three reusable composable lambdas: a share icon, a menu icon and a centered white 12 sp
 * semibold label. The label takes a RowScope receiver, so it can only be placed in row-based
 * slots.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal object ComposableSingletonsGroupRidingPreviewActivityKt {

    /**
     * No size modifier is applied, so the image is laid out at the painter's intrinsic size from
     * the resource.
     */
    internal var shareIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_share_2),
            contentDescription = null
        )
    }

    /**
     * contentDescription is null here too, so screen readers skip this icon.
     */
    internal var menuIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.icon_menu),
            contentDescription = null
        )
    }

    // Content of the "leave team" dropdown menu item
    internal var leaveTeamLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "退出队伍",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
