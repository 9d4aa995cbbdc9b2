package com.melnevel.globalapp.modelmanagement

private class ModelItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * index must be a valid index into items, or this throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
