/*
 * Adapts a card tap to fragment.onItemClick, passing the bean held by the ObjectRef at tap time.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentItemClick(private val fragment: DynamicFragment, private val item: ObjectRef<DynamicListBean>) : () -> Unit {
    override fun invoke() = fragment.onItemClick(item.element)
}
