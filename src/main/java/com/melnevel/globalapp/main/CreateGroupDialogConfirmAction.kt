/*
 * Turns the group dialog's confirm tap into a create or join request. It maps the chosen interval
 * label to seconds, picks a callback by the pager's current page, then clears focus.
 */
package com.melnevel.globalapp.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.google.accompanist.pager.PagerState

class CreateGroupDialogConfirmAction(private val fiveSeconds: String,
                                     private val tenSeconds: String,
                                     private val oneMinute: String,
                                     private val pagerState: PagerState,
                                     private val onCreateGroup: (String, Int) -> Unit,
                                     private val onJoinGroup: (String, Int) -> Unit,
                                     private val focusManager: FocusManager,
                                     private val updateIntervalString: MutableState<String>,
                                     private val groupNickname: MutableState<String>,
                                     private val groupId: MutableState<String>,
) : ()->Unit{

    override fun invoke() {
        val query = updateIntervalString.value
        // The label is matched by string equality against the three labels. Any other value,
        // including an empty one, falls back to 5; the oneMinute label gives 60.
        val updateInterval = when(query){
            fiveSeconds -> 5
            tenSeconds -> 10
            oneMinute -> 60
            else -> 5
        }
        // Page 0 sends the nickname to onCreateGroup, and any other page sends the group id to
        // onJoinGroup.
        if(pagerState.currentPage == 0) {
            onCreateGroup(groupNickname.value, updateInterval)
        } else {
            onJoinGroup(groupId.value, updateInterval)
        }
        focusManager.clearFocus()
    }
}
