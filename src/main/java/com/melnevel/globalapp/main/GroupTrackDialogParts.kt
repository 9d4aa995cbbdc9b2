/*
 * Builds the pieces of the create/join group dialog: the tab titles, a frequency chooser whose
 * labels map to seconds, and the two pages. The create page takes a nickname of up to 18
 * characters. The join page takes a 5-digit id. Both pages are drawn with the shared single-line
 * GroupTextField. The callers own all state; each layout gets the current values plus change
 * callbacks. On the create page, the IME action sends the name and the interval of the selected
 * label, then resets the selection to the five-second label.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.StringTitleRow

/** Tab titles of the create/join group dialog. */
internal val textIdList: List<String>
    @Composable get() = listOf(stringResource(R.string.create_group), stringResource(R.string.join_group))

/** The update interval in seconds of a frequency label (5 s, 10 s or 1 min); an unknown label is 5 s. */
internal fun String.getFreqProgress(fiveSeconds: String, tenSeconds: String, oneMinute: String): Int = when (this) {
    fiveSeconds -> 5
    tenSeconds -> 10
    oneMinute -> 60
    else -> 5
}

/** Keeps at most [length] digits of a group id. */
internal fun groupIdChange(length: Int, groupId: MutableState<String>): (String) -> Unit = { value ->
    groupId.value = value.filter { it.isDigit() }.take(length)
}

/** The three frequency choices; the selected one is highlighted. */
@Composable
internal fun updateFrequencyContent(fiveSeconds: String, selected: String, tenSeconds: String, oneMinute: String, onSelect: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Clicking a label passes the label itself to onSelect. Highlighting compares strings, so
        // labels with equal text would highlight together.
        listOf(fiveSeconds, tenSeconds, oneMinute).forEach { label ->
            Text(
                text = label,
                color = if (label == selected) Color.White else colorResource(R.color.color_242328),
                fontSize = 14.sp,
                modifier = Modifier
                    .background(
                        if (label == selected) colorResource(R.color.colorPrimary) else colorResource(R.color.color_f2f2f2),
                        RoundedCornerShape(4.dp)
                    )
                    .clickable { onSelect(label) }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }
    }
}

@Composable
internal fun nicknameField(nicknameState: MutableState<String>, maxLength: Int, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions) {
    // Start-aligned 16 sp text. Edits go through GroupNicknameLimit, which is built from maxLength
    // and the state.
    GroupTextField(nicknameState.value, GroupNicknameLimit(maxLength, nicknameState), keyboardOptions, keyboardActions, TextAlign.Start, 16.sp)
}

/** Page 0 of the dialog: the new group's nickname; Done creates the group. */
@Composable
internal fun CreateIgPskLayout(
    fiveSeconds: String,
    tenSeconds: String,
    oneMinute: String,
    onCreateGroup: (String, Int) -> Unit,
    focusManager: FocusManager,
    selectFreqStr: String,
    groupName: String,
    onGroupNameChange: (String) -> Unit,
    onFreqChange: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        StringTitleRow(stringResource(R.string.group_nickname)) {
            // Longer input, such as pasted text, is cut to its first 18 characters. The IME action
            // fires on any action, sends the current name and interval, resets the frequency to
            // fiveSeconds and clears focus.
            GroupTextField(groupName, { onGroupNameChange(it.take(18)) },
                KeyboardOptions(imeAction = ImeAction.Done),
                KeyboardActions(onAny = {
                    onCreateGroup(groupName, selectFreqStr.getFreqProgress(fiveSeconds, tenSeconds, oneMinute))
                    onFreqChange(fiveSeconds)
                    focusManager.clearFocus()
                }), TextAlign.Start, 16.sp)
        }
    }
}

/** Page 1 of the dialog: a 5-digit group id; Done joins the group. */
@Composable
internal fun JoinIgPskLayout(onJoinGroup: (String) -> Unit, roomId: String, onRoomIdChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        StringTitleRow(stringResource(R.string.group_id_five_figures)) {
            // For example, "12-345-6" becomes "12345". The IME action joins only when exactly 5
            // digits are present; a shorter id does nothing.
            GroupTextField(roomId, { value -> onRoomIdChange(value.filter { it.isDigit() }.take(5)) },
                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                KeyboardActions(onAny = { if (roomId.length == 5) onJoinGroup(roomId) }),
                TextAlign.Center, 24.sp)
        }
    }
}

@Composable
private fun GroupTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    textAlign: TextAlign,
    fontSize: androidx.compose.ui.unit.TextUnit,
) {
    // A fixed 40 dp single-line field. The box pads the inner text by 8 dp, and textAlign
    // positions the text within that space.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.color_f2f2f2_alpha_50), RoundedCornerShape(4.dp)),
        textStyle = TextStyle(color = colorResource(R.color.color_242328), fontSize = fontSize, fontFamily = dinFamily, textAlign = textAlign),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart, modifier = Modifier.padding(horizontal = 8.dp)) { innerTextField() }
        }
    )
}
