/*
 * Turns wheel selection events into an Int callback; the other three wheel events do nothing.
 */
package com.melnevel.globalapp.uic.compose

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class BasePickerIntWheelListener internal constructor(
    private val onValueChange: (Int) -> Unit,
    private val wheelView: WheelView,
) : OnWheelChangedListener {
    override fun onWheelLoopFinished(view: WheelView?) {
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
    }

    override fun onWheelScrolled(view: WheelView?, offset: Int) {

    }

    override fun onWheelSelected(view: WheelView?, position: Int) {
        // Looks up the position in the data of the wheel passed at construction, not in the view
        // argument, and casts that element to Int.
        val value = wheelView.data[position] as Int
        onValueChange(value)
    }
}
