/*
 * A shared singleton callback that does nothing when a voice item is checked.
 */
package com.melnevel.globalapp.features.my.settings

import com.melnevel.globalapp.core.NavigationVoiceBean

internal object VoiceNavigationDialogItemCheck : (NavigationVoiceBean) -> Unit {
    override fun invoke(it: NavigationVoiceBean) {
        // Default callback: nothing to do
    }
}
