/*
 * Float callback that ignores its argument and does nothing.
 */
package com.melnevel.globalapp.uic.compose

private object PreviewSliderFloatCallback : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
