/*
 * Sets the view model's requesting flag to true when a contact request flow starts; the collector
 * is unused.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求开始时，显示进度框
 */
class ContactRequestStart(private val activity: SosCommunicationActivity) {
    suspend fun start(emitter: FlowCollector<Boolean>){
        activity.viewModel.isRequesting.postValue(true)
    }
}
