package com.melnevel.globalapp.devicemodule.scan.activity

/** 设备项点击，转发给 onClick */
internal class DeviceItemClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Adds nothing of its own and only calls onClick.
        onClick()
    }
}
