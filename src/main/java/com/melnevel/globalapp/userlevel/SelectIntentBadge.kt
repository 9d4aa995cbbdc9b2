package com.melnevel.globalapp.userlevel

// Opens the badge whose id was passed in the intent, once the list is loaded.
internal suspend fun selectIntentBadge(activity: BadgesListActivity) {
    if (activity.intentBadgeId == null) return
    // Returns while the list is still null, so this must run again after loading.
    if (activity.viewModel.allBadgeList == null) return
    // An id that is not in the list leaves clickBadge unchanged.
    activity.viewModel.allBadgeList?.find { it.id == activity.intentBadgeId }?.let {
        activity.clickBadge = it
    }
}
