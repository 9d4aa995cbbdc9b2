package com.melnevel.globalapp.devicemodule.workout.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The preset workouts of one course class, page by page.
 */
class SpecialCourseWorkoutViewModel : BaseViewModel() {
    val isRefreshing = MutableLiveData(false)


    fun getWorkoutList(id: String): Flow<PagingData<CustomWorkoutItemBean>> =
        // The pager DataRepository.getSpecialCourseWorkoutList builds (P03's DataRepository waits for later
        // parts' paging sources, so the view model builds it itself).
        Pager(PagingConfig(pageSize = 10)) { SpecialCourseWorkoutPagingSource(newApiService, id) }
            .flow.cachedIn(viewModelScope)
}
