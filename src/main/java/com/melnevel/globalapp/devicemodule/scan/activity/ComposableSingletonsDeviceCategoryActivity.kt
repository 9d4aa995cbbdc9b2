/*
 * Holds reusable composable lambdas for a device-category screen: a title text and a back icon,
 * each kept in a val of this object so every access returns the same lambda instance. No state is
 * shared and no call order is needed. Each lambda only reads its resources when it is composed.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

object ComposableSingletonsDeviceCategoryActivityKt {

    /**
     * Reads the add_device string at composition, so it follows the current configuration's
     * locale, and styles it with the app theme's subtitle1.
     */
    internal val addDeviceTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.add_device),
            style = typography.subtitle1
        )
    }

    /**
     * Sets the icon to 24 by 24 dp with separate width and height modifiers. Its
     * contentDescription lets accessibility services announce it as back.
     */
    internal val backIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }

    /**
     * Draws the same 24 by 24 dp back icon as backIcon.
     */
    internal val backIcon2: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
    }
}
