package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData

private object FirstAutoGetTrainingListStatusLiveDataInit :
    () -> MutableLiveData<TransmissionStatus> {
    /**
     * Starts at NotStarted; each call yields a separate LiveData instance.
     */
    override operator fun invoke() =
        MutableLiveData(TransmissionStatus.NotStarted)
}
