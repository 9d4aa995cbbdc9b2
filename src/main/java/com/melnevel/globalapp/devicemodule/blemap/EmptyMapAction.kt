/*
 * A shared no-op callback for map actions needing no handling.
 */
package com.melnevel.globalapp.devicemodule.blemap

/**
 * 空的地图操作回调
 */
private object EmptyMapAction : () -> Unit {
    override fun invoke() {

    }
}
