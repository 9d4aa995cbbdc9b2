/*
 * Renders a back icon button for a title bar, forwarding each click to onBackClick.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/** Top app bar navigation icon. */
@Composable
internal fun MyEquipmentTitleBarNavIcon(onBackClick: () -> Unit) {
    IconButton(
        onClick = { onBackClick() }
    ) {
        // A null content description gives the icon no spoken label.
        Icon(painter = painterResource(id = R.drawable.title_bar_back_icon), null)
    }
}
