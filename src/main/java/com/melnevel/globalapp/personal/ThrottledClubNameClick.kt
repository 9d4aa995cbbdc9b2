/*
 * Passes the current club name to onClick at most once per time milliseconds, tracked in a shared
 * timestamp.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.ClubNameEntity
import kotlin.jvm.internal.Ref

class ThrottledClubNameClick(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: (ClubNameEntity?) -> Unit,
    private val clubNameState: MutableState<ClubNameEntity?>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With time 500 and last 1000, a click at 1400 is dropped; 1500 fires.
        if (currentTime - time >= lastClickTime.element) {
            onClick(clubNameState.value)
            lastClickTime.element = currentTime
        } 
    }
}
