/*
 * Returns null for any item, putting all items under one content type.
 */
package com.melnevel.globalapp.devicemodule.blemap

/**
 * 列表项不区分内容类型
 */
private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
