package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean

/**
 * What the BSC100 recommended, custom and current page fragments ask of their screen.
 */
interface OnBSC100PageModuleListener {
    fun onAddDefaultPageLayout()

    fun onCopy(pageList: MutableList<BSC100PageBean>)

    fun onSave()

    fun onUse(pageList: MutableList<BSC100PageBean>)

    fun onRename()

    fun onRefreshEditButtonVisibility(isVisible: Boolean)
}
