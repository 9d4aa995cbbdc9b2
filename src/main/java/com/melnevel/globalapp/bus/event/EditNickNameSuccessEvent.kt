package com.melnevel.globalapp.bus.event

/**
 * Posted on RxBus after the user changed a nickname.
 */
class EditNickNameSuccessEvent(private val nickname: String?) {
    fun getNickname(): String? = nickname
}
