/*
 * Renders an add icon button for a title bar row, forwarding each click to the caller's onAddClick
 * callback.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/** Top app bar trailing "add" action. */
@Composable
internal fun RowScope.MyEquipmentTitleBarAddAction(onAddClick: () -> Unit) {
    IconButton(
        onClick = { onAddClick() }
    ) {
        // A null content description gives the icon no spoken label.
        Icon(painter = painterResource(id = R.drawable.title_bar_add_icon), null)
    }
}
