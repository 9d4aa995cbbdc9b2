/*
 * Renders a tab's title and hooks a BleMapTabCoordinatesListener to its layout, so each placement
 * rewrites the padding state the indicator reads.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.sp

class BleMapTabTitle(
    private val title: String,
    private val index: Int,
    private val activity: BleMapManagementActivity,
    private val leftPadding: MutableState<Int>,
    private val rightPadding: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Text(
            title,
            Modifier.onGloballyPositioned(BleMapTabCoordinatesListener(index, activity, leftPadding, rightPadding)),
            fontSize = 14.sp
        )
    }
}
