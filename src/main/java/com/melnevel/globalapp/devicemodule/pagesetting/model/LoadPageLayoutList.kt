/*
 * Suspends while calling the given view model's getPageLayoutList, returning once that call
 * completes.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

internal suspend fun loadPageLayoutList(model: GenericPageSettingViewModel) {
    model.getPageLayoutList()
}
