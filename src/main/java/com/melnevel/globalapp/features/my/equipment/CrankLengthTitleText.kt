/*
 * Composable title for the crank length screen, showing the localized crank length string in
 * subtitle1 typography.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class CrankLengthTitleText(private val activity: AddOrEditBikeActivity) {
    @Composable
    operator fun invoke() {
        Text(
            activity.getString(R.string.crank_length),
            style = typography.subtitle1
        )
    }
}
