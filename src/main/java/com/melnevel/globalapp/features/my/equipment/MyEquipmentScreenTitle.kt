/*
 * Shows the given title as one Text styled with the theme's h5 typography.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.theme.Typography

internal class  MyEquipmentScreenTitle(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        val title = title
        Text(
            title,
            style = Typography.h5
        )
    }
}
