/*
 * Holds hourly forecast items in an ArrayList whose overrides only delegate to the superclass and
 * add no behavior.
 */
package com.melnevel.globalapp.devicemodule.watch.bean

import java.util.ArrayList

class ForeHourCastList : ArrayList<ForeHourCastListItem>() {
    /**
     * Matching uses data-class equality, so an item counts as present only when all four of its
     * fields are equal.
     */
    override fun contains(element: ForeHourCastListItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ForeHourCastListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ForeHourCastListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ForeHourCastListItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ForeHourCastListItem {
        return super.removeAt(index)
    }
}
