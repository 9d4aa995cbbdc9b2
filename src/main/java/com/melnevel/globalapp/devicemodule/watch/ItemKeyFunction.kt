/*
 * Resolves a list index to a key by passing the triple at that index to the wrapped key function;
 * indexes out of range throw.
 */
package com.melnevel.globalapp.devicemodule.watch

class ItemKeyFunction(
    private val key: (item: Any?) -> Any?,
    private val items: List<Triple<String, Boolean, (isChecked: Boolean) -> Unit>>
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? = key.invoke(items[index])
}
