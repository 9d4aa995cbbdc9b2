/*
 * Like handler for sports-record cards. It reads the entry's sport start time, runs it through
 * ValueHelper.convertTime with the same formats the card uses, and then forwards the like to the
 * fragment.
 */
package com.melnevel.globalapp.features.community

import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.DynamicListBean
import kotlin.jvm.internal.Ref.ObjectRef

internal class DynamicFragmentSportLikeClick(private val item: ObjectRef<DynamicListBean>, private val fragment: DynamicFragment) : () -> Unit {
    override fun invoke() {
                            val startTime = item.element.sportData?.startTime ?: ""
                            ValueHelper.convertTime(
                                startTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy/MM/dd"
                            )
                            // The like goes through the same fragment.onLikeClick as the welcome
                            // card, with the bean the ref holds at tap time.
                            fragment.onLikeClick(item.element)
                        }
}
