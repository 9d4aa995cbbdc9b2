/*
 * Root content of the activity: a full-size Surface with the white color resource as its
 * background wraps NavHostContent, so the create-club navigation fills the screen.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

class SurfaceContent(private val activity: CreateClubActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
            content = { NavHostContent(activity).invoke() }
        )
    }
}
