package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * What the page list and guide adapters ask of the page setting screen.
 */
interface OnPageSettingModuleListener {
    fun onUpdateMainPage(pageIndex: Int)

    fun onChangePage(position: Int)

    fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean)
}
