/*
 * Navigation actions the activity provides: back handling, avatar picking, going home, and opening
 * each zone editor.
 */
package com.melnevel.globalapp.userinfo.activity

interface UserInfoInterface {
    fun onBackClicked()

    fun onJumpToAvatarLibraryActivity()

    fun jumpToHomepage()

    fun jumpToPwrZoneFragment()
    fun jumpToSpeedZoneFragment()
    fun jumpToCadZoneFragment()
    fun jumpToHrZoneFragment()
}
