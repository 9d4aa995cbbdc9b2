/*
 * Opens the share dialog for the entry held by the ref, passing its id and privacy flag.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentShareClick(private val fragment: DynamicFragment, private val item: ObjectRef<DynamicListBean>) : () -> Unit {
    /**
     * A null id is passed as an empty string instead of skipping the dialog.
     */
    override fun invoke() = fragment.communityNewsShareUseCase.showShareDialog(item.element.id ?: "", item.element.isPrivate)
}
