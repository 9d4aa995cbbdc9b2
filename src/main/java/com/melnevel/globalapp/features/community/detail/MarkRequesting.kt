/*
 * Sets the activity viewModel's isRequesting to true through postValue, applied asynchronously.
 */
package com.melnevel.globalapp.features.community.detail

suspend fun markRequesting(activity: CommunityNewsDetailsActivity) {
    activity.viewModel.isRequesting.postValue(true)
}
