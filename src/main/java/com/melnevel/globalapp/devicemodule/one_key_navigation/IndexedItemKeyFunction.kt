/*
 * Adapts a key function that takes an index and an item into one that takes only the index,
 * looking up the item in the captured list.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

private class IndexedItemKeyFunction(
  private val key: ((index: Int, item: SearchResultBean) -> Any),
  private val items: List<SearchResultBean>
) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    // An index outside items throws IndexOutOfBoundsException.
    return key.invoke(index, items[index])
  }
}
