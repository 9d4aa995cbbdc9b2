package com.melnevel.globalapp.devicemodule.pagesetting.page630s

// What the iGS630S adapters ask of the screen and fragments showing them.

interface OnIGS630sPageSettingModuleListener {
    fun onUpdateMainPage(pageIndex: Int)

    fun onChangePage(position: Int)

    fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean)
}

interface OnIGS630sPageDataSettingListener {
    fun onPageDataItemClick(position: Int)

    fun onPageDataItemDelete(position: Int)
}

interface OnIGS630sGenericChartPageListener {
    fun onPageDataItemClick(position: Int)

    fun onPageDataItemDelete(position: Int)
}
