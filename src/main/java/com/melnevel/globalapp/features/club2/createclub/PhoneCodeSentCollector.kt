/*
 * Collects Boolean results and, only for true, shows a fixed toast through the activity; false
 * values are ignored.
 */
package com.melnevel.globalapp.features.club2.createclub

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneCodeSentCollector(
    private val activity: CreateClubActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            with(activity) { "验证码已发送".toast(0) }
        }
    }

}
