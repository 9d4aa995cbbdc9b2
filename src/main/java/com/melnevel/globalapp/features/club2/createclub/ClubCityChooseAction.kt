/*
 * Opens the Flutter page "club_city_choose_page" from the create-club activity, passing the
 * locally cached user city as "location_city".
 */
package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.flutter.IgpPlugin

class ClubCityChooseAction(private val activity: CreateClubActivity) {
    operator fun invoke() {
        IgpPlugin.sInstance.jumpToFlutterPage(
            activity as Activity,
            "club_city_choose_page",
            buildMap { put("location_city", LocalCacheManager.getInstance().userCity) }
        )
    }
}
