package com.melnevel.globalapp.friends.add

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial follow status state
class FollowStatusInit(private val value: Int) : () -> MutableState<Int> {
    /**
     * Every call creates a new, independent state that starts at value.
     */
    override fun invoke(): MutableState<Int> = mutableStateOf(value)
}
