/*
 * Opens the Flutter page registered as my_collect_page from the activity, passing an empty
 * parameter map.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.flutter.IgpPlugin

internal class OpenCollectAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        IgpPlugin.sInstance.jumpToFlutterPage(activity, "my_collect_page", hashMapOf())
    }
}
