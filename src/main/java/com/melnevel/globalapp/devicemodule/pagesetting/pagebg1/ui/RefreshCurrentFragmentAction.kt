/*
 * Asks the fragment the activity currently holds to refresh its data, for the two page-setting
 * fragment types only.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

class RefreshCurrentFragmentAction(
    private val activity: Bg1PageSettingActivity
) : () -> Unit {
    override fun invoke() {
        // 直接刷新当前保存的Fragment引用
        val currentFrag = activity.mCurrentFragment
        // Any other type, or a null reference, falls through and nothing is refreshed.
        if (currentFrag is Bg1PicturePageSettingsFragment) {
            currentFrag.toNotifyDataSetChanged(true)
        } else if (currentFrag is com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui.Bg1DataPageSettingFragment) {
            currentFrag.toNotifyDataSetChanged(true)
        }
    }
}
