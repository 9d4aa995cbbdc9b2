/*
 * Hosts the account settings screens: the root AccountSettingFragment fills the container, and the
 * unit and other-settings pages are added on top through the back stack. Back navigation either
 * pops a sub-page or, at the root, runs the save check. The save check compares the view model's
 * initialSysSetting with the live mSysSetting and then either finishes, or sends the edit and
 * relaunches the app when units differ. Privacy results from a launched activity, sign-out and
 * account deletion also go through the shared view model.
 */
package com.melnevel.globalapp.more.accountsetting

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityAccountSettingsBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSettingActivity : UIBaseActivity<AccountSettingViewModel>(), AccountSettingInterface {
    private var binding: ActivityAccountSettingsBinding? = null
    private var melnevelApp: MelnevelApp? = null
    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. Only a RESULT_OK result with non-null data is forwarded, and absent
     * extras arrive as 0, false and 0.
     */
    val privacySettingResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val activityPrivacyStatus: Int =
                    data.getIntExtra("activity_privacy_status", 0)
                val isHideStartAndEndPoints: Boolean = data.getBooleanExtra("is_hide_start_and_end_points", false)
                val hideDistance: Int = data.getIntExtra("hide_distance", 0)
                viewModel.modifyPrivacySetting(activityPrivacyStatus, isHideStartAndEndPoints, hideDistance)
            }
        }
    }

    override fun initViewModel(): AccountSettingViewModel {
        // The delegate resolves lazily and returns an activity-scoped instance that is kept across
        // configuration changes.
        val accountSettingViewModel: AccountSettingViewModel by viewModels()
        return accountSettingViewModel
    }

    override fun onBackClicked() {
        // The root fragment is added with replace and no addToBackStack, so a non-zero count means
        // a sub-page is showing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            // last() is the most recently added fragment, which is matched by the tag given in
            // onJumpToAppUnitSettingPage. Re-posting the unchanged value notifies mSysSetting's
            // observers again before the page is popped.
            if (fragments.last().tag == "AppUnitSettingFragment") {
                LogUtils.e("Current fragment is AppUnitSettingFragment")
                viewModel.mSysSetting.postValue(viewModel.mSysSetting.getValue())
            }
            supportFragmentManager.popBackStack()
        } else {
            // At the root, back does not finish directly; it goes through the change check and
            // possible upload.
            onSavedInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_settings)
        viewModel.loadDataUidEncrypted = mUidEncrypted
        melnevelApp = application as MelnevelApp
        // After recreation the fragment manager restores the root fragment itself, so adding it
        // again would stack a duplicate. commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            val fragment: AccountSettingFragment = AccountSettingFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    override fun onDeleteAccount() {
        lifecycleScope.launch {
            // Errors are shown through the callback. A null or false result stops here, and
            // teardown continues only on true.
            val requestResultSuccess = viewModel.logout(
                { error ->
                    ToastUtil.show(
                        this@AccountSettingActivity,
                        error
                    )
                })
            if (requestResultSuccess == null) {
                return@launch
            }
            if (!requestResultSuccess) {
                return@launch
            }

            //注销
            viewModel.isRequesting.postValue(true)
            // When igpDeviceService is null, the disconnect is skipped but logOff still runs.
            viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
            viewModel.isRequesting.postValue(false)
            LogUtils.d("注销后 断开设备连接（清除设备缓存）")
            CommonTools.logOff(this@AccountSettingActivity)
            // Forces the toast onto the main thread whatever dispatcher the preceding calls left
            // the coroutine on.
            withContext(Dispatchers.Main) {
                getString(R.string.logged_out).toast()
            }
        }
    }

    override fun onJumpToAppUnitSettingPage() {
        val fragment: AppUnitSettingFragment = AppUnitSettingFragment.newInstance()
        // add keeps the root fragment underneath, so popping this entry shows it again unchanged.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, fragment, "AppUnitSettingFragment")
            .commit()
    }

    override fun onJumpToOtherSettingsPage() {
        val fragment: OtherSettingFragment = OtherSettingFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, fragment, "OtherSettingFragment")
            .commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press is handled, and held-key repeats fall through to the default
        // handling. Consuming the event stops the system from finishing the activity and bypassing
        // the save check.
        if ((event != null) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.repeatCount == 0))) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSavedInfo() {
        val initialSetting = viewModel.initialSysSetting
        val menuSetting = viewModel.mSysSetting.getValue()
        // Uses safe calls, so null on both sides counts as equal. When all three comparisons pass,
        // the activity closes without sending any request.
        if (initialSetting?.activeyStatus == menuSetting?.activeyStatus && initialSetting?.isHideStartAndEnd == menuSetting?.isHideStartAndEnd && !isUnitHasChanged()) {
            finish()
        } else {
            // The observer is bound to this activity's lifecycle. With null it shows an error and
            // closes, with true it shows success and then relaunches or closes, and with false it
            // shows an error and stays open.
            viewModel.editSysSetting()
                .observe(this, { b: Boolean? ->
                    LogUtils.d("editSysSetting -----  $b")
                    if (b == null) {
                        ToastUtil.show(this, getString(R.string.error_network_wait))
                        finish()
                    } else {
                        if (b) {
                            ToastUtil.show(this, getString(R.string.successfully_modified))
                            if (isUnitHasChanged()) AppUtils.relaunchApp() else finish()
                        } else {
                            ToastUtil.show(this, getString(R.string.error_network_wait))
                        }
                    }
                })
        }
    }

    override fun onSignOut() {
        userSignOut()
    }

    /**
     * 判断单位是否有改变
     *
     * @return false 没有改变  true 有改变
     */
    private fun isUnitHasChanged(): Boolean {
        // Stays false when there is no initial setting or when the comparison throws.
        var bUnitChanged: Boolean = false
        val initialSetting = viewModel.initialSysSetting
        val unitMetricInit = initialSetting?.unitMetric
        val unitHeightInit = initialSetting?.unitHeight
        val unitWeightInit = initialSetting?.unitWeight
        val unitLengthInit = initialSetting?.unitLength
        val unitTemperatureInit = initialSetting?.unitTemperature
        LogUtils.e("initial --- unitMetric = " + unitMetricInit + " , unitHeight = " + unitHeightInit + " , unitWeight = " + unitWeightInit + " , unitLength = " + unitLengthInit + " , unitTemperature = " + unitTemperatureInit)
        val unitMetricDest = viewModel.mSysSetting.getValue()?.unitMetric
        val unitHeightDest = viewModel.mSysSetting.getValue()?.unitHeight
        val unitWeightDest = viewModel.mSysSetting.getValue()?.unitWeight
        val unitLengthDest = viewModel.mSysSetting.getValue()?.unitLength
        val unitTemperatureDest = viewModel.mSysSetting.getValue()?.unitTemperature
        LogUtils.e("current --- unitMetric = " + unitMetricDest + " , unitHeight = " + unitHeightDest + " , unitWeight = " + unitWeightDest + " , unitLength = " + unitLengthDest + " , unitTemperature = " + unitTemperatureDest)
        if (initialSetting != null) {
            try {
                // A null mSysSetting throws here, the exception is swallowed, and the method
                // reports no change.
                val mSetting = viewModel.mSysSetting.value!!
                when (initialSetting.unitMetric) {
                    // Example: a current mode of 2 with all four units at 0 is not counted as a
                    // change, because every unit still equals the mode-0 value.
                    0 -> if (mSetting.unitMetric != 0 && (mSetting.unitMetric == 1 || mSetting.unitHeight != 0 || mSetting.unitWeight != 0 || mSetting.unitLength != 0 || mSetting.unitTemperature != 0)) {
                        bUnitChanged = true
                    }

                    // Example: a current mode of 2 with all four units at 1 matches mode 1 and is
                    // not a change, while any unit other than 1, or a mode of 0, is.
                    1 -> if (mSetting.unitMetric == 0 || (mSetting.unitMetric != 1 && (mSetting.unitWeight != 1 || mSetting.unitHeight != 1 || mSetting.unitLength != 1 || mSetting.unitTemperature != 1))) {
                        bUnitChanged = true
                    }

                    // The initial mode is 2, so the custom units are compared against what the new
                    // mode implies.
                    2 -> if (mSetting.unitMetric == 0) {
                        // switching to metric: unchanged only if the custom units were all metric already
                        val h = initialSetting.unitHeight == 0
                        val w = initialSetting.unitWeight == 0
                        val l = initialSetting.unitLength == 0
                        val temp = initialSetting.unitTemperature == 0
                        if (!h || !w || !l || !temp) {
                            bUnitChanged = true
                        }
                    } else {
                        // Switching to mode 1 is unchanged only if every initial custom unit was
                        // already 1.
                        if (mSetting.unitMetric == 1) {
                            val h = initialSetting.unitHeight == 1
                            val w = initialSetting.unitWeight == 1
                            val l = initialSetting.unitLength == 1
                            val temp = initialSetting.unitTemperature == 1
                            if (!h || !w || !l || !temp) {
                                bUnitChanged = true
                            }
                        } else {
                            // Both sides are custom, so the units are compared one by one, and any
                            // single difference counts.
                            val h = initialSetting.unitHeight != mSetting.unitHeight
                            val w = initialSetting.unitWeight != mSetting.unitWeight
                            val l = initialSetting.unitLength != mSetting.unitLength
                            val temp = initialSetting.unitTemperature != mSetting.unitTemperature
                            if (h || w || l || temp) {
                                bUnitChanged = true
                            }
                        }
                    }

                    else -> {}
                }
            } catch (ignored: Exception) {
            }
        }
        return bUnitChanged
    }

    /**
     * Nothing happens until the dialog is confirmed. Then devices are disconnected with their data
     * kept, and logOff runs without any server request, unlike onDeleteAccount.
     */
    private fun userSignOut() {
        showPromptDialog(
            titleResId = R.string.logout,
            content = getString(R.string.logout_confirm),
            onConfirm = {
                lifecycleScope.launch {
                    //注销
                    viewModel.isRequesting.postValue(true)
                    viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
                    viewModel.isRequesting.postValue(false)
                    LogUtils.d("----disconnectDevice----logOff")
                    CommonTools.logOff(this@AccountSettingActivity)
                }
            }
        )
    }

    private fun resetLanguage() {
        // melnevelApp is assigned in onCreate, so this must not run before it.
        val lang = melnevelApp!!.getLangValue()
        // LANG_LIST is read at the index found in LANG_VALUE_LIST, so the two lists must stay
        // parallel.
        val length: Int = Constants.LANG_VALUE_LIST.size
        var index = 0
        // When no entry matches the stored value, index stays 0 and the first language in
        // LANG_LIST is applied.
        for (i in 0 until length) {
            if (lang == Constants.LANG_VALUE_LIST[i]) {
                index = i
                break
            }
        }
        LanguageUtils.applyLanguage(Constants.LANG_LIST[index], true)
    }
}
