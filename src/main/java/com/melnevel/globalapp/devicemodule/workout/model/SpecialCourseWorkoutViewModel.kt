/*
 * Exposes one class's preset workouts as a paged flow cached in the view model scope, plus a
 * refresh flag for the screen.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The preset workouts of one course class, page by page.
 */
class SpecialCourseWorkoutViewModel : BaseViewModel() {
    /**
     * Starts false, and nothing in this class changes it, so the screen sets and clears it around
     * its own refresh.
     */
    val isRefreshing = MutableLiveData(false)


    /**
     * Each call creates a new repository flow; only the returned flow is cached.
     */
    fun getWorkoutList(id: String): Flow<PagingData<CustomWorkoutItemBean>> =
        DataRepository().getSpecialCourseWorkoutList(id).cachedIn(viewModelScope)
}
