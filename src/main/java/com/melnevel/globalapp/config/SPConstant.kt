/*
 * Holds constant name and key strings for light-mode guide arrow and navigation voice settings.
 */
package com.melnevel.globalapp.config

object SPConstant {

    const val SP_KEY_LIGHT_MODE_GUIDE_ARROW = "sp_key_light_mode_guide_arrow"
    const val SP_KEY_NAVI_VOICE_SELECTED = "sp_key_navi_voice_selected"
    /**
     * Ends with an underscore, so it serves as a prefix that another part is appended to.
     */
    const val SP_KEY_NAVI_VOICE_VERSION = "sp_key_navi_voice_version_"
    const val SP_NAME_NAVI_VOICE = "sp_name_navi_voice"
}
