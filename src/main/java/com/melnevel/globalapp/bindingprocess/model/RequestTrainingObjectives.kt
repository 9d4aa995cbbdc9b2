/*
 * Passes UserBaseInfo to the settings helper's updateTrainingObjectives, suspending until it
 * returns.
 */
package com.melnevel.globalapp.bindingprocess.model

import com.melnevel.globalapp.core.UserBaseInfo

private suspend fun BindingProcessViewModel.requestTrainingObjectives(bean: UserBaseInfo) {
    updatePersonalSettingsHelper.updateTrainingObjectives(bean)
}
