/*
 * Forwards a like tap to fragment.onLikeClick with the bean currently held in the shared
 * ObjectRef.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentLikeClick(private val fragment: DynamicFragment, private val item: ObjectRef<DynamicListBean>) : () -> Unit {
    override fun invoke() = fragment.onLikeClick(item.element)
}
