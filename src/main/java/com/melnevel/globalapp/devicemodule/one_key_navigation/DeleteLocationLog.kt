/*
 * Wraps an optional delete callback so each call logs the location at debug level before passing
 * it on; a null callback only logs.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CommonLocationResponse

internal class DeleteLocationLog(
    private val onDelClick: ((CommonLocationResponse) -> Unit)?,
) : (CommonLocationResponse) -> Unit {
    override fun invoke(locationBean: CommonLocationResponse) {
        LogUtils.d("删除 $locationBean")
        onDelClick?.invoke(locationBean)
    }
}
