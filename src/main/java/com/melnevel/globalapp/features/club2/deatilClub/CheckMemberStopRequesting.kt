/*
 * Posts false to isRequesting; postValue lets this run on any thread.
 */
package com.melnevel.globalapp.features.club2.deatilClub

internal fun ClubDetailActivity.stopCheckMemberRequesting() {
    viewModel.isRequesting.postValue(false)
}
