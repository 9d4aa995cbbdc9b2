/*
 * Opens a single-image picker sized for the selected theme's background and passes the pick to
 * ChooseImageListener, acting as a no-argument callback bound to the activity.
 */
package com.melnevel.globalapp.homepagebg

import com.luck.picture.lib.config.SelectModeConfig

import com.melnevel.globalapp.util.CommonUtils

internal class ChooseImageAction(private val activity: HomePageBgImageActivity) : () -> Unit {
    override fun invoke() {
        val width = activity.viewModel.imgWidth
        // Height comes from the theme index, so the crop size follows whichever theme is current
        // when this runs.
        val height = activity.viewModel.getIconHeight(activity.viewModel.currentThemeIndex)
        CommonUtils.chooseImage(
            context = activity,
            activity = activity,
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            listener = ChooseImageListener(activity = activity),
            width = width,
            height = height
        )
    }
}
