/*
 * Sets the view model's requesting flag as the popup join flow starts; the collector is not used.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import kotlinx.coroutines.flow.FlowCollector

internal class PopupJoinStartAction(private val activity: ClubDetailActivity) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
