/*
 * Passes this handler and the schedule id to a new TrainHelper to sync training status.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.helper.TrainHelper

suspend fun DeviceBleManagerHandler.syncTrainingStatus(scheduleId: Long?) {
    TrainHelper().trainingStatusSyn(this@syncTrainingStatus, scheduleId)
}
