/*
 * Suspending hook that delegates to the fragment's getMonthlyCyclingGoalsData.
 */
package com.melnevel.globalapp.main.fragment

internal suspend fun HomeFragment.homeFragmentMonthlyGoals() {
    getMonthlyCyclingGoalsData()
}
