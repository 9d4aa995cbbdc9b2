/*
 * Suspends while collecting the view model's phone-code flow, sending upstream errors to
 * CreateClubScreenErrorHandler and emissions to PhoneCodeSentCollector.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlinx.coroutines.flow.catch

suspend fun collectPhoneCode(activity: CreateClubActivity) {
    activity.viewModel.getPhoneCode().catch(CreateClubScreenErrorHandler()).collect(PhoneCodeSentCollector(activity))
}
