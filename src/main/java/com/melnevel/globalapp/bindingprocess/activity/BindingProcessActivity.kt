/*
 * Runs the new-device binding flow as fragments stacked in one container: onCreate shows
 * DeviceSyncSettingFragment first, and the fragments report their buttons through
 * OnBindingProcessModuleListener. onBtnNextClicked adds the heart-rate and then the power zone
 * fragment onto the back stack. onBtnDone writes user info to the device, fetches device data and
 * finishes, and may also open the Flutter Wi-Fi search page. On back, the current fragment may
 * intercept first, and the back key is blocked on the first page.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.fragment.DeviceSyncSettingFragment
import com.melnevel.globalapp.bindingprocess.fragment.UserHrZoneConfigFragment
import com.melnevel.globalapp.bindingprocess.fragment.UserPwrZoneConfigFragment
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityBindingProcessBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.yc.statusbar.bar.StateAppBar
import java.util.HashMap

/**
 * 新设备绑定流程
 */
class BindingProcessActivity : BaseActivity<BindingProcessViewModel>(),
    OnBindingProcessModuleListener {
    /**
     * Tells the host which page raised a callback; only some values are matched below, and the
     * rest fall into empty branches.
     */
    companion object {
        enum class PageName {
            PageSyncSetting,
            PageBaseInfoConfig,
            PageHrZoneConfig,
            PagePwrZoneConfig,
            PageLanguagePackDownload,
            PageDeviceConfig
        }
    }

    private lateinit var binding: ActivityBindingProcessBinding
    private lateinit var deviceSyncSettingFragment: DeviceSyncSettingFragment;
    /** 此处声明mViewModel */
    override fun initViewModel(): BindingProcessViewModel {
        // by viewModels() scopes the model to this activity; the delegate is read once here and
        // returned.
        val model: BindingProcessViewModel by viewModels()
        return model
    }

    /** 绑定设备过程中，出现了设备断开的情况下，是否直接结束掉该页面 */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onBackClicked() {
        // Pops the fragment most recently added by onBtnNextClicked; with an empty stack it falls
        // back to onBackPressed, which may finish the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // A true result from the fragment means "not handled", so the default back behaviour still
        // runs.
        if (fragment is IOnBackPressed) {
            // 如果 fragment 实现了 IOnBackPressed 接口，则优先调用 fragment 的  onBackPressed 方法
            if (fragment.onBackPressed()) { // 没有 自定义处理返回事件，则调用原始方法
                super.onBackPressed()
            }
        } else { // 没有实现 IOnBackPressed 接口，则调用原始方法
            super.onBackPressed()
        }
    }

    override fun onBtnDone(pageName: PageName, isWifi: Boolean) {
        when (pageName) {
            // Both pages write user info to the device with the time-zone sync flag read from the
            // current handler, then fetch data and finish without a server save.
            PageName.PageSyncSetting, PageName.PageDeviceConfig -> {
                viewModel.writeUserInformation(
                    ConstantConfigData(viewModel.currBleManagerHandler).isSyncTimeZone()
                )
                viewModel.fetchDeviceData()
                finish()
            }
            // Here the server save runs first; fetch and finish happen in its callback whether the
            // save succeeded or not.
            PageName.PagePwrZoneConfig -> {
                saveUserInformation {
                    LogUtils.e("SaveUserInfo----isSuccessful = $it")
                    viewModel.fetchDeviceData()
                    finish()
                }
            }
            else -> {}
        }
        // Runs after the page branch for every page; deviceIdentifier falls back to an empty
        // string when any link in the handler chain is null.
        if (isWifi) {
            val deviceCode =
                MelnevelApp.igpDeviceService?.getBleManagerHandler()?.deviceInfo?.manufactureData
                    ?: ""
            val params = HashMap<String, Any>()
            params["deviceInit"] = true
            params["deviceIdentifier"] = deviceCode
            IgpPlugin.sInstance.jumpToFlutterPage(this, "wifi_search_page", params)
        }
    }

    override fun onBtnEditUserClicked() {
        UserInfoActivity.jump(this)
    }

    private fun saveUserInformation(callback: ((isSuccessful: Boolean) -> Unit)? = null) {
        // isRequesting brackets the whole save: set before the request, cleared only after the
        // callback has run; postValue allows setting it off the main thread.
        viewModel.isRequesting.postValue(true)
        viewModel.requestSaveUserInformation { isSuccessful ->
            if (isSuccessful) { // 保存成功，则缓存信息并写入设备
                // Assumes mUserInfo holds a value once the save succeeds; a null here throws.
                CacheManager.getInstance().setUserInfo(viewModel.mUserInfo.value!!)
                viewModel.writeUserInformation(
                    ConstantConfigData(viewModel.currBleManagerHandler).isSyncTimeZone()
                )
            }
            callback?.invoke(isSuccessful)
            viewModel.isRequesting.postValue(false)
        }
    }

    override fun onBtnNextClicked(pageName: PageName, isNetWorkError: Boolean) {
        when (pageName) {
            PageName.PageBaseInfoConfig -> {
                // A network error on the base-info page skips both zone pages and ends the flow at
                // once.
                if (isNetWorkError) {
                    viewModel.fetchDeviceData()
                    finish()
                } else {
                    // add together with addToBackStack keeps the previous fragment underneath, so
                    // popBackStack in onBackClicked returns to it.
                    supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .add(
                            R.id.container, UserHrZoneConfigFragment.newInstance(),
                            "UserHrZoneConfigFragment"
                        )
                        .commit()
                }
            }
            PageName.PageHrZoneConfig -> {
                supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(
                        R.id.container, UserPwrZoneConfigFragment.newInstance(),
                        "UserPwrZoneConfigFragment"
                    )
                    .commit()
            }
            else -> {
            }
        }
    }

    /**
     * Used by onKeyDown to decide whether the back key is swallowed.
     */
    private fun isFirstFragment(): Boolean {
        // 获取当前加载的 fragment
        val currentfragment = supportFragmentManager.findFragmentById(R.id.container)
        return currentfragment != null && currentfragment is DeviceSyncSettingFragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_binding_process)
        // 设置状态栏为亮色模式
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);


        // 预先 设置好设备接收转发的 userIdEncrypted
        viewModel.loadDataUidEncrypted = mUserIdentity.userIdEncrypted
        // Only on first creation; after recreation the FragmentManager restores the fragments and
        // deviceSyncSettingFragment stays uninitialized. commitNow makes it current at once.
        if (savedInstanceState == null) {
            deviceSyncSettingFragment = DeviceSyncSettingFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, deviceSyncSettingFragment)
                .commitNow()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //后退键消息拦截
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            // 重复、长按不拦截
            if (isFirstFragment()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
