/*
 * Opens the personal center for the entry's author when the avatar is tapped on a welcome card. It
 * uses the bean held by the ref at tap time and the fragment's activity.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentMemberJump(private val item: ObjectRef<DynamicListBean>, private val fragment: DynamicFragment) : () -> Unit {
    override fun invoke() {
                            // A null memberId makes the tap do nothing. requireActivity throws if
                            // the fragment is detached, so this must only run while it is
                            // attached.
                            item.element.memberId?.let {
                                PersonalCenterActivity.jump(
                                    fragment.requireActivity(),
                                    it
                                )
                            }
                        }
}
