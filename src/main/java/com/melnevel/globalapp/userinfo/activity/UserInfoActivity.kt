/*
 * Runs the profile editing screen and decides from the launch extras which editor to show first.
 * It shows the heart-rate zone editor, the power zone editor, or the general information editor.
 * Zone editors opened later are added on top of the current one and pushed onto the back stack.
 * The hardware back key goes to the visible zone fragment's own back() or, failing that, to
 * onBackClicked. An avatar picked in another activity returns through a result launcher and is
 * passed to the edit fragment. Saving raises the view model's requesting flag, runs the save,
 * lowers the flag and shows a toast with the outcome.
 */
package com.melnevel.globalapp.userinfo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.avatar.AvatarLibraryActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.userinfo.fragment.UserCadZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserHrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserInformationEditFragment
import com.melnevel.globalapp.userinfo.fragment.UserPwrZoneSettingFragment
import com.melnevel.globalapp.userinfo.fragment.UserSpeedZoneSettingFragment
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class UserInfoActivity : UIBaseActivity<UserInformationViewModel>(), UserInfoInterface {
    /**
     * Assigned only on a fresh start with neither zone flag set. The avatar callback finds the
     * edit fragment through the fragment manager rather than through this field.
     */
    private lateinit var userInformationEditFragment: UserInformationEditFragment
    /**
     * These four flags are read again from the launch intent in every onCreate, so they keep their
     * values when the activity is recreated.
     */
    private var isFirstRegistration: Boolean = false
    private var isEditMonthlyCyclingTarget: Boolean = false
    private var isEditHrZone: Boolean = false
    private var isEditPowerZone: Boolean = false

    //头像更换的回调 注册监听器
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == AvatarLibraryActivity.RESULT_OK) {
            // 在这里处理结果
            val data = result.data

            val avatarUrl: String? = data?.getStringExtra(AvatarLibraryActivity.AVATAR_URL_ARG)
            LogUtils.e("AvatarUrl = $avatarUrl")
            // A null or empty URL leaves the current avatar as it is.
            if(!avatarUrl.isNullOrEmpty()) {
                // The edit fragment is looked up in the fragment manager, which also holds it after
                // the activity is recreated.
                supportFragmentManager.fragments.filterIsInstance<UserInformationEditFragment>().firstOrNull()?.refreshAvatar(avatarUrl)
            }
        }
    }

    override fun initViewModel(): UserInformationViewModel {
        return ViewModelProvider(this).get(UserInformationViewModel::class.java)
    }

    override fun onBackClicked() {
        // When the screen was opened to edit heart-rate zones, back never pops a fragment and the
        // activity closes instead. For example, with isEditHrZone true and one back-stack entry,
        // control falls through to the later branches.
        if (supportFragmentManager.backStackEntryCount > 0 && !isEditHrZone) {
            supportFragmentManager.popBackStack()
        } else if (isFirstRegistration) {
            // 第一次注册后如果没有其他 fragment 可以回退，则直接跳转到首页
            startActivity(Intent(this, MainActivity::class.java))
            // The activity is finished after opening the home screen, so back from home does not
            // return here.
            finish()
        }else {
            finish()
        }
    }

    override fun jumpToHomepage() {

        // Sends the current user info to EventBus subscribers before going home. userInfoBean must
        // hold a value here, because !! throws when it is null.
        EventBus.getDefault().post(viewModel.userInfoBean.value!!)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_620)
        // A new UserIdentity is handed to the view model on every creation, including recreation.
        viewModel.userIdentity = UserIdentity()
        isFirstRegistration = intent.getBooleanExtra(IS_FIRST_REGISTRATION, false)
        isEditMonthlyCyclingTarget = intent.getBooleanExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, false)
        isEditHrZone = intent.getBooleanExtra(IS_EDIT_HR_ZONE, false)
        isEditPowerZone = intent.getBooleanExtra(IS_EDIT_POWER_ZONE, false)

        // After recreation the fragment manager restores the fragment that was showing, so the
        // initial fragment is placed only on a fresh start.
        if (savedInstanceState == null) {
            // If both zone flags are set, the heart-rate check runs first and the power zone flag
            // is ignored.
            if (isEditHrZone) {
                //修改HR Zone
                viewModel.requestUserInformation(false, {
                    getString(R.string.netwo_err).toast()
                    finish()
                }) {
                    val userHrZoneSettingFragment = UserHrZoneSettingFragment.newInstance()
                    // commitNow places the fragment at once, before the next step runs.
                    supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container, userHrZoneSettingFragment)
                            .commitNow()
                }
            } else if (isEditPowerZone) {
                //修改PowerZone
                viewModel.requestUserInformation(false, {
                    getString(R.string.netwo_err).toast()
                    finish()
                }) {
                    val userPwrZoneSettingFragment = UserPwrZoneSettingFragment.newInstance()
                    supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container, userPwrZoneSettingFragment)
                            .commitNow()
                }
            } else {
                // Unlike the zone paths, the general editor is shown at once, without fetching
                // user info first.
                userInformationEditFragment = UserInformationEditFragment.newInstance(isEditMonthlyCyclingTarget)
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.container, userInformationEditFragment)
                        .commitNow()
            }
        }

    }

    override fun jumpToPwrZoneFragment() {
        // 直接显示 UserPwrZoneSettingFragment
        val userPwrZoneSettingFragment = UserPwrZoneSettingFragment.newInstance()
        // add plus addToBackStack keeps the editor underneath. popBackStack in onBackClicked then
        // brings that editor back, which would not happen with replace.
        supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)  // 将事务添加到 back stack
                .add(R.id.container, userPwrZoneSettingFragment, "UserPwrZoneSettingFragment")
                .commit()  // 使用 commit() 进行异步提交
    }

    override fun jumpToSpeedZoneFragment() {
        // 直接显示 UserSpeedZoneSettingFragment
        val userSpeedZoneSettingFragment = UserSpeedZoneSettingFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)  // 将事务添加到 back stack
                .add(R.id.container, userSpeedZoneSettingFragment, "UserSpeedZoneSettingFragment")
                .commit()  // 使用 commit() 进行异步提交

    }

    override fun jumpToCadZoneFragment() {
        // 直接显示 UserCadZoneSettingFragment
        val userCadZoneSettingFragment = UserCadZoneSettingFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)  // 将事务添加到 back stack
                .add(R.id.container, userCadZoneSettingFragment, "UserCadZoneSettingFragment")
                .commit()  // 使用 commit() 进行异步提交
    }

    override fun jumpToHrZoneFragment() {
        // 直接显示 UserHrZoneSettingFragment
        val userHrZoneSettingFragment = UserHrZoneSettingFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)  // 将事务添加到 back stack
                .add(R.id.container, userHrZoneSettingFragment, "UserHrZoneSettingFragment")
                .commit()  // 使用 commit() 进行异步提交
    }

    /**
     * 跳转到头像图标资源库界面
     */
    override fun onJumpToAvatarLibraryActivity() {
        // The result comes back in myActivityLauncher, which forwards a non-empty URL to the edit
        // fragment.
        val intent = Intent(this, AvatarLibraryActivity::class.java)
        myActivityLauncher.launch(intent)
    }

    fun refreshUserInfoAndZoneSetting(showLoading: Boolean = false) {
        // Fetches user info again, here with no error or success callbacks.
        viewModel.requestUserInformation(showLoading)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // A repeatCount of zero skips the repeated events sent while the key is held. A null event
        // makes the comparison false, so the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event?.repeatCount == 0) {
// 检查当前显示的片段
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            // The container can hold stacked fragments, and findFragmentById returns the one added
            // last, so a zone editor opened on top is the one matched here.
            when (currentFragment) {
                is UserHrZoneSettingFragment -> {
                    currentFragment.back()
                }
                is UserPwrZoneSettingFragment -> {
                    currentFragment.back()
                }
                is UserSpeedZoneSettingFragment -> {
                    currentFragment.back()
                }
                is UserCadZoneSettingFragment -> {
                    currentFragment.back()
                }
                else -> {
                    onBackClicked()
                }

            }
            // Returning true consumes the key, so the default back behaviour does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        /**
         * These are intent extra keys: jump writes them and onCreate reads them back with false as
         * the default.
         */
        private const val IS_FIRST_REGISTRATION = "is_first_registration"
        private const val IS_EDIT_MONTHLY_CYCLING_TARGET = "IS_EDIT_MONTHLY_CYCLING_TARGET"
        private const val IS_EDIT_HR_ZONE = "IS_EDIT_HR_ZONE"
        private const val IS_EDIT_POWER_ZONE = "IS_EDIT_POWER_ZONE"

        /**
         * 跳转到修改个人信息界面。
         * @param yourActivity 必须携带
         * @param ifFirstRegistration 是否是从首页登录而首次注册成功的,默认不是
         * @param isEditMonthlyCyclingTarget 是否直接跳转到修改每月骑行目标界面
         * @param isEditHrZone 是否直接跳转到修改心率区间的界面
         */
        @JvmStatic
        fun jump(yourActivity: Context, ifFirstRegistration: Boolean = false, isEditMonthlyCyclingTarget: Boolean = false, isEditHrZone: Boolean = false, isEditPowerZone: Boolean = false) {
            // jump always writes all four flags, so any flag the caller leaves out arrives as
            // false.
            val intent = Intent(yourActivity, UserInfoActivity::class.java)
            intent.putExtra(IS_FIRST_REGISTRATION, ifFirstRegistration)
            intent.putExtra(IS_EDIT_MONTHLY_CYCLING_TARGET, isEditMonthlyCyclingTarget)
            intent.putExtra(IS_EDIT_HR_ZONE, isEditHrZone)
            intent.putExtra(IS_EDIT_POWER_ZONE, isEditPowerZone)
            yourActivity.startActivity(intent)
        }

    }

    /**
     * 保存所有个人信息和相关设置到服务器。
     * @return 是否保存成功
     */
    suspend fun saveUserInfoToServer(): Boolean {
        // postValue can be called from any thread, and this suspend function may run off the main
        // thread.
        viewModel.isRequesting.postValue(true)
        // Waits 500 ms between raising the requesting flag and starting the save request.
        delay(500)
        val isSuccess = viewModel.requestSaveUserInformationNew()
        viewModel.isRequesting.postValue(false)
        // The toast appears whether the save succeeds or fails, and the same result is then
        // returned to the caller.
        ToastUtils.showShort(if (isSuccess) R.string.save_success else R.string.save_fail)
        return isSuccess
    }


}
