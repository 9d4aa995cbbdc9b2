/*
 * Renders pager page content from a page index, with a text field and an IME submit handler on
 * each of the two pages. Both handlers read the interval label that the Selected callbacks write
 * into updateIntervalString. They turn it back into seconds by comparing it with the same three
 * label strings passed to this class. Nickname and ID text live in caller-owned MutableState, so
 * the caller can read or reset them. On submit the callback runs first, then focus is cleared.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.StringTitleRow

// Content of one pager page in the create/join group dialog: page 0 creates a group, page 1 joins one by ID
@ExperimentalPagerApi
internal class GroupTrackPagerPage(private val fiveSeconds: String,private val tenSeconds:String,private val oneMinute:String,
                                   private val onCreateGroup:(String,Int)->Unit,
                                   private val focusManager: FocusManager,
                                   private val updateIntervalString:MutableState<String>,
                                   private val groupNickname:MutableState<String>,
                                   private val groupId:MutableState<String>,
                                   private val onJoinGroup:(String,Int)->Unit) {

    /**
     * Declared as an operator so an instance can serve as the pager's content lambda; scope is
     * unused, only page chooses what is drawn.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        Column(Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // There is no else branch, so any page index other than 0 or 1 shows only the spacer.
            when(page){
                0->{
                    // Only the IME action is set, so the nickname keyboard keeps the default text
                    // type.
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                    // onAny runs for whatever IME action is reported. For example, if
                    // updateIntervalString holds the tenSeconds label, onCreateGroup receives the
                    // nickname and 10; any unknown label gives 5.
                    val keyboardActions = KeyboardActions(onAny = {
                        val interval = updateIntervalString.value
                        val intervalValue = when(interval){
                            // Matching is plain string equality with the labels captured at
                            // construction, so the selector must write exactly these strings.
                            fiveSeconds-> 5
                            tenSeconds->10
                            oneMinute->60
                            else->5
                        }
                        onCreateGroup(groupNickname.value,intervalValue)
                        focusManager.clearFocus()
                    })
                    StringTitleRow(stringResource(R.string.group_nickname)) {
                        // The 18-character limit and the submit handlers are passed on to
                        // nicknameField.
                        nicknameField(nicknameState = groupNickname,maxLength = 18, keyboardOptions, keyboardActions)
                    }
                }
                1->{
                    StringTitleRow(stringResource(R.string.group_id_five_figures)) {
                        // Copying Default keeps its other keyboard settings while switching to a
                        // number pad with Done.
                        val keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                        // Same interval mapping as page 0, but the ID text is submitted as typed
                        // through onJoinGroup.
                        val keyboardActions = KeyboardActions(onAny = {
                            val interval = updateIntervalString.value
                            val intervalValue = when(interval){
                                // This repeats the page-0 mapping, so any change to the labels or
                                // their seconds must be made in both places.
                                fiveSeconds-> 5
                                tenSeconds->10
                                oneMinute->60
                                else->5
                            }
                            onJoinGroup(groupId.value,intervalValue)
                            focusManager.clearFocus()
                        })
                        // The change handler is remembered with groupId and 5 as keys, so it is
                        // rebuilt only when the state object or that number changes. Wide letter
                        // spacing and centered text spread the digits across the fixed-height box.
                        BasicTextField(
                            value = groupId.value,
                            onValueChange = remember(groupId, 5) { groupIdChange(5, groupId) },
                            modifier = Modifier
                                .height(40.dp)
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.color_f2f2f2_alpha_50),
                                    RoundedCornerShape(4.dp)
                                ),
                            textStyle = TextStyle(
                                color = colorResource(R.color.color_242328),
                                fontSize = 24.sp,
                                fontFamily = dinFamily,
                                letterSpacing = 24.sp,
                                textAlign = TextAlign.Center
                            ),
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(contentAlignment = Alignment.Center) {
                                    // innerTextField must be invoked exactly once for the editable
                                    // text to appear; the Box adds no hint and only centers it.
                                    innerTextField()
                                }
                            }
                        )
                    }
                }

            }
        }
    }

}
