/*
 * Confirm action for the voice navigation dialog: it dismisses the dialog first, then passes the
 * chosen list item to the confirm callback.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.NavigationVoiceBean

internal class VoiceNavigationConfirmAction(
    private val onDismiss: () -> Unit,
    private val onConfirm: (NavigationVoiceBean) -> Unit,
    private val list: List<NavigationVoiceBean>,
    private val selectedIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // The list must contain the index read through VoiceNavigationDialogSelection, or this
        // lookup throws IndexOutOfBoundsException.
        onConfirm(
            list[VoiceNavigationDialogSelection.selectedIndexOf(selectedIndex)],
        )
    }
}
