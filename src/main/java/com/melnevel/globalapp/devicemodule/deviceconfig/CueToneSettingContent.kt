/*
 * Composable that renders three cue tone options (off, on, and on only while riding), each wired
 * to its own listener class. The current state is first turned into a label text, and that same
 * text is passed to every item as currentSelectText.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.SelectableItem

@Composable
fun CueToneSettingContent(
    activity: OtherSettingActivity
) {
    // For example, state 2 gives the riding-only label, while a state such as 3 falls to the else
    // branch and gives an empty string.
    var currentSelectText: String
    // 0 = off, 1 = on, 2 = on only while riding
    when (activity.viewModel.cueToneState) {
        0 -> {
            currentSelectText = activity.getString(R.string.off)
        }
        1 -> {
            currentSelectText = activity.getString(R.string.on)
        }
        2 -> {
            currentSelectText = activity.getString(R.string.turn_on_only_when_you_start_riding)
        }
        else -> {
            currentSelectText = ""
        }
    }
    // Items are emitted in the order off, on, riding-only, matching states 0, 1 and 2.
    SelectableItem(
        itemBean = SelectableItemBean(label = activity.getString(R.string.off)),
        currentSelectText = currentSelectText,
        onClick = CueToneState0Listener(activity)
    )
    SelectableItem(
        itemBean = SelectableItemBean(label = activity.getString(R.string.on)),
        currentSelectText = currentSelectText,
        onClick = CueToneState1Listener(activity)
    )
    SelectableItem(
        itemBean = SelectableItemBean(label = activity.getString(R.string.turn_on_only_when_you_start_riding)),
        currentSelectText = currentSelectText,
        onClick = CueToneState2Listener(activity)
    )
}
