/*
 * Takes the picker's result and stores the first image's compressed path in the view model's
 * per-theme path list, at the current theme index; cancelling leaves the list as it was.
 */
package com.melnevel.globalapp.homepagebg

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

class ChooseImageListener(private val activity: HomePageBgImageActivity) : CommonUtils.OnImageSelectListener {
    override fun onCancel() {
        // no-op
    }

    override fun onResult(result: List<LocalMedia>) {
        // Only the first selection is used, and an empty result changes nothing; set throws
        // IndexOutOfBoundsException if currentThemeIndex is outside the list.
        if (result.size > 0) {
            val localMedia: LocalMedia = result[0]
            // Replace the image path of the currently selected theme
            activity.viewModel.chooseSplashImagePathList = activity.viewModel.chooseSplashImagePathList.toMutableList().apply {
                set(activity.viewModel.currentThemeIndex, localMedia.compressPath)
            }

            LogUtils.d("the choose local image path  = ${activity.viewModel.chooseSplashImagePathList[activity.viewModel.currentThemeIndex]}")
        }
    }
}
