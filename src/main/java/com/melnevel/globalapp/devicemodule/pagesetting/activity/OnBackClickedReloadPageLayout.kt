/*
 * Asks the view model to fetch the page layout list again, with loading shown.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

suspend fun GenericPageSettingActivity.onBackClickedReloadPageLayout() {
    viewModel.getPageLayoutList(isShowLoading = true)
}
