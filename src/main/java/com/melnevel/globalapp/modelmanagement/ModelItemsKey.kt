package com.melnevel.globalapp.modelmanagement

private class ModelItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * p1 must be a valid index into items, or this throws.
     */
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
