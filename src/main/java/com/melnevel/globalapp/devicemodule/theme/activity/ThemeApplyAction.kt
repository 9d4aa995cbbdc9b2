package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

/**
 * Applies the pager's current page as the active theme; does nothing when that page is already
 * active.
 */
internal class ThemeApplyAction(
    private val activity: ThemeSettingActivity,
    private val pagerState: PagerState,
    private val isShowLoadingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only switch when the shown page is not the theme already in use
        if (activity.viewModel.currentThemeIndex != pagerState.currentPage) {
            // The dialog flag is cleared as soon as useTheme returns.
            isShowLoadingDialog.value = true
            activity.viewModel.useTheme(pagerState.currentPage)
            isShowLoadingDialog.value = false
        }
    }
}
