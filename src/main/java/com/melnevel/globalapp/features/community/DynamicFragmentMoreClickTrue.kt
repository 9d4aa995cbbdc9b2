/*
 * Forwards a "more" tap to fragment.onMoreClick with true and the bean the ref holds when tapped.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentMoreClickTrue(private val fragment: DynamicFragment, private val item: ObjectRef<DynamicListBean>) : () -> Unit {
    override fun invoke() = fragment.onMoreClick(true, item.element)
}
