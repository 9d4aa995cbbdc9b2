/*
 * Key selector that uses each ImageItem's id as its list key.
 */
package com.melnevel.globalapp.broadcast.activity

import com.melnevel.globalapp.broadcast.model.ImageItem

internal object ImageItemIdSelector : (ImageItem) -> Any {
    override fun invoke(item: ImageItem): Any = item.id
}
