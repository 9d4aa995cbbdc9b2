/*
 * Opens the club ranking screen from the club home screen when invoked.
 */
package com.melnevel.globalapp.features.club.home

import com.melnevel.globalapp.features.club.rank.ClubRankingActivity

class RankingClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        ClubRankingActivity.start(activity)
    }
}
