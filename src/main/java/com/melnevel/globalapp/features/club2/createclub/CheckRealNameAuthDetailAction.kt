/*
 * Opens the Flutter page named real_name_auth_detail_page on the create-club activity, passing one
 * flag, onlyShowSubmitPage, set to true.
 */
package com.melnevel.globalapp.features.club2.createclub

import com.melnevel.globalapp.flutter.IgpPlugin

class CheckRealNameAuthDetailAction(private val activity: CreateClubActivity) : () -> Unit {
    override fun invoke() {
        IgpPlugin.sInstance.jumpToFlutterPage(
            activity, "real_name_auth_detail_page",
            HashMap<String, Any>().apply {
                put("onlyShowSubmitPage", true)
            })
    }
}
