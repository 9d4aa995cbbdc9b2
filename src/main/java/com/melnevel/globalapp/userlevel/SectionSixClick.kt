/*
 * Zero-argument click handler that, when invoked, records its badge as the activity's clickBadge.
 */
package com.melnevel.globalapp.userlevel

import com.melnevel.globalapp.core.BadgeBean

class SectionSixClick(
    private val activity: BadgesListActivity,
    private val badgeBean: BadgeBean
) : Function0<Unit> {
    override fun invoke() {
        activity.clickBadge = badgeBean
    }
}
