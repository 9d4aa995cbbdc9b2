/*
 * Suspending hook that delegates to the fragment's getHomeRecentActivities.
 */
package com.melnevel.globalapp.main.fragment

internal suspend fun HomeFragment.homeFragmentRecentActivities() {
    getHomeRecentActivities()
}
