package com.melnevel.globalapp.features.club2.createclub

import kotlinx.coroutines.flow.FlowCollector

private class PhoneCodeSentCollector(
    private val activity: CreateClubActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value is dropped without any message.
        if (value) {
            activity.toast("验证码已发送", 0)
        }
    }

}
