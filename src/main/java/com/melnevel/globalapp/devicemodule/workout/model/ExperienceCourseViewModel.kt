/*
 * Gives a course screen two kinds of data: a one-shot suspend call for the classes under a course,
 * and a paged flow of one class's workouts. The call returns a Result, so failures come back as
 * values instead of being thrown.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import kotlinx.coroutines.flow.Flow

/**
 * The classes under a course (a trial or periodic course) and the workouts of one class.
 */
class ExperienceCourseViewModel : BaseViewModel() {
    val isRefreshing = MutableLiveData(false)


    /**
     * A thrown exception becomes Result.failure. A success can still hold null when the response
     * carries no data.
     */
    suspend fun getWorkoutClass(id: String): Result<List<RecommendWorkout>?> = runCatching {
        newApiService.getWorkoutClassSuspend(id).data
    }

    /**
     * Each call builds a new repository and a new flow. cachedIn keeps that flow's loaded pages
     * for as long as the view model lives.
     */
    fun getWorkoutList(id: String): Flow<PagingData<CustomWorkoutItemBean>> =
        DataRepository().getSpecialCourseWorkoutList(id).cachedIn(viewModelScope)
}
