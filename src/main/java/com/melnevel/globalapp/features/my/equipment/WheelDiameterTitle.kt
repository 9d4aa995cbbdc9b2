/*
 * Composable title that shows the wheel_diameter string, read through the activity, in the theme's
 * subtitle1 style.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

internal class WheelDiameterTitle(private val activity: AddOrEditBikeActivity):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text =activity.getString(R.string.wheel_diameter),
            style = typography.subtitle1)
    }
}
