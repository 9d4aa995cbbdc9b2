/*
 * Forwards a "more" tap to fragment.onMoreClick with false and the bean currently held by the ref.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentMoreClickFalse(private val fragment: DynamicFragment, private val item: ObjectRef<DynamicListBean>) : () -> Unit {
    override fun invoke() = fragment.onMoreClick(false, item.element)
}
