/*
 * Holds two reusable composable lambdas that draw the share and menu mipmap images with no content
 * description, so screens can pass them as icon slots instead of building new ones.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

object ComposableSingletonsCommunityNewsDetailsActivityKt {

    // Share icon
    internal val shareIcon: @Composable () -> Unit = {
        Image(painter = painterResource(R.mipmap.ic_share_2), contentDescription = null)
    }

    // Menu icon
    internal val menuIcon: @Composable () -> Unit = {
        Image(painter = painterResource(R.mipmap.icon_menu), contentDescription = null)
    }
}
