/*
 * Turns wheel selection events into a String callback. The other wheel events are ignored, and a
 * selection passes on the data element at the selected position.
 */
package com.melnevel.globalapp.uic.compose

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class BasePickerStringWheelListener internal constructor(
    private val wheelView: WheelView,
    private val onValueChange: (String) -> Unit,
) : OnWheelChangedListener {
    override fun onWheelLoopFinished(view: WheelView?) {
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
    }

    override fun onWheelScrolled(view: WheelView?, offset: Int) {
    }

    override fun onWheelSelected(view: WheelView?, position: Int) {
        val size = wheelView.data?.size
        // Skips the callback when the data is null or empty, or when the position is at or past
        // its size, such as position 3 with 3 items.
        if (size != null && size > 0 && position < wheelView.data.size) {
            val value = wheelView.data[position] as String
            onValueChange(value)
        }
    }
}
