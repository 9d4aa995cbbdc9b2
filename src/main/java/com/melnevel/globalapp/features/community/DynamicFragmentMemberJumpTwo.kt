/*
 * Opens the personal center for the entry's author from the sports-record card's avatar. Its
 * behaviour matches DynamicFragmentMemberJump line for line.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.core.DynamicListBean
import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentMemberJumpTwo(private val item: ObjectRef<DynamicListBean>, private val fragment: DynamicFragment) : () -> Unit {
    override fun invoke() {
                            // Skips the jump when memberId is null. requireActivity throws when
                            // the fragment has no activity.
                            item.element.memberId?.let {
                                PersonalCenterActivity.jump(
                                    fragment.requireActivity(),
                                    it
                                )
                            }
                        }
}
