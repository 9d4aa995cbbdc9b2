package com.melnevel.globalapp.devicemodule.watch.sos.ui

internal class TitleBarFinishAction(
    private val activity: SosCommunicationActivity,
) : () -> Unit {
    /**
     * Finishes the owning activity without any confirmation or saving step.
     */
    override fun invoke() {
        activity.finish()
    }
}
