/*
 * Orders chart entries by their x value, smaller x first.
 */
package com.melnevel.globalapp.segment

import com.github.mikephil.charting.data.Entry

class EntryXComparator : Comparator<Entry> {
    override fun compare(o1: Entry, o2: Entry): Int {
        return compareValues(o1.x, o2.x)
    }
}
