/*
 * Adapts an optional lambda to an AMap camera-animation callback, running it when the animation
 * finishes and doing nothing on cancel.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.amap.api.maps.AMap

class AnimateCameraToBoundCallback(  private val onFinishAction: (() -> Unit)? // 接受一个函数
)  : AMap.CancelableCallback  {
    override fun onFinish() {
        // 执行传入的函数
        onFinishAction?.invoke()
    }

    override fun onCancel() {

    }

}
