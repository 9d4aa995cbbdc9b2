/*
 * Calls the monthly cycling goals load first, then the recent activities load.
 */
package com.melnevel.globalapp.main.fragment

private suspend fun HomeFragment.refreshMonthlyGoalsAndRecentActivities() {
    getMonthlyCyclingGoalsData()
    getHomeRecentActivities()
}
