/*
 * Posts true to isRequesting; postValue lets this run on any thread.
 */
package com.melnevel.globalapp.features.club2.deatilClub

internal fun ClubDetailActivity.startCheckMemberRequesting() {
    viewModel.isRequesting.postValue(true)
}
