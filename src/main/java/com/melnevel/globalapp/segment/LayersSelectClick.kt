package com.melnevel.globalapp.segment

/** Map 图层选择按钮 click action 的 Wrapper 类。 */
internal class LayersSelectClick(private val onLayersSelectClick: () -> Unit) : () -> Unit {
    /**
     * Remembered per callback, so a stable instance is reused until the callback changes.
     */
    override fun invoke() = onLayersSelectClick()
}
