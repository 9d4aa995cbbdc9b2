/*
 * Collects the view model's upgrade-required state and, for each true value, shows a dialog
 * offering to cancel or upgrade.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**请升级到最新版本 开始 */
internal suspend fun DeviceScanActivity.observeAppUpdateState() {
    viewModel.pleaseUpgradeTheAppState.collect {
        LogUtils.d("请升级app collect: appNeedUpdate = $it")
        // The reset runs on every emission, true or false, before any dialog is built.
        viewModel.resetPleaseUpgradeTheAppState()
        if (it) {
            val dialog = MaterialDialog(this)
            dialog.title(R.string.app_version_is_too_low)
            dialog.message(R.string.please_upgrade_to_the_latest_version)
            // Cancel dismisses this dialog and opens a secondary one, while upgrade dismisses it
            // and calls toUpdateApp.
            dialog.negativeButton(R.string.cancel) {
                dialog.dismiss()
                showUpdateAppSecondaryDialog()
            }
            dialog.positiveButton(R.string.to_upgrade) {
                dialog.dismiss()
                toUpdateApp()
            }
            dialog.show()
        }
    }
}
