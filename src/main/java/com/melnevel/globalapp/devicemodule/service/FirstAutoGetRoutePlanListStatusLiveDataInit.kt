/*
 * Creates the status LiveData for the first automatic route-plan list fetch, starting at
 * NotStarted.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

internal object FirstAutoGetRoutePlanListStatusLiveDataInit :
    () -> MutableLiveData<TransmissionStatus> {
    override operator fun invoke() = MutableLiveData(TransmissionStatus.NotStarted)
}
