/*
 * Shows the given scheme name as the activity's title text in tvTitleName.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

class SchemeTitleBinder(
    private val activity: PageSettingFor630sActivity
) : (String) -> Unit {
    override fun invoke(schemeName: String) {
        activity.binding.tvTitleName.text = schemeName
    }
}
