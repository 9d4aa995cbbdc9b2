package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState

// Stores the entered nickname, cut to at most limitLength characters.
class GroupNicknameLimit(private val limitLength: Int, private val groupNickname: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // Longer input is cut rather than rejected. A negative limitLength makes take throw.
        groupNickname.value = it.take(limitLength)
    }
}
