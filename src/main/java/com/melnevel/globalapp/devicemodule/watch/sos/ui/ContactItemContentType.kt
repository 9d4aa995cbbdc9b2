package com.melnevel.globalapp.devicemodule.watch.sos.ui

class ContactItemContentType(private val items: List<Any>) : (Int) -> Any? {
    // Items share no content type; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
