/*
 * Suspending wrapper that reloads monthly goals through getMonthlyCyclingGoalsData.
 */
package com.melnevel.globalapp.main.fragment.home

class MonthlyGoalsRefresher(private val fragment: HomeNewFragment) {

    suspend fun refresh() {
        fragment.getMonthlyCyclingGoalsData()
    }

}
