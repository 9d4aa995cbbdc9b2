/*
 * Builds a new NewSelectRadarLightModeDialog on each call, with no caching.
 */
package com.melnevel.globalapp.main.radar.radar_detection

internal object NewLightModeDialogFactory : () -> NewSelectRadarLightModeDialog {
    override fun invoke(): NewSelectRadarLightModeDialog {
        return NewSelectRadarLightModeDialog()
    }
}
