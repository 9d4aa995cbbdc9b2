/*
 * Runs the guide's optional click callback, and does nothing when it is null.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.main.bean.FunctionInfoBean

internal class GuideClick(private val guide: FunctionInfoBean) {
    operator fun invoke() {
        guide.onClick?.invoke()
    }
}
