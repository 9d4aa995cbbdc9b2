/*
 * When the selected address changes, moves the map camera to its location. Nothing moves if no
 * address is selected, it has no location, or a finger is moving the map.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils

/**
 * 中间选中的地址发生变化
 * 则地图中心发生位置改变
 */
fun selectedAddressChangeEffect(viewModel: SelectLocationViewModel, activity: SelectLocationActivity) {
    LogUtils.d("选点-> 选中的地址变化 ${viewModel.isHandTouchingMovingMap}")
    viewModel.selectedAddressState?.apply {
        // 仅手指不触摸地图时，地图才会移动到选中位置
        if (viewModel.isHandTouchingMovingMap) return@apply
        location?.apply {
            activity.moveCameraToCenter(this)
        }
    }
}
