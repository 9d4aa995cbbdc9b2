package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.dialog.NewFeaturesAreOnlineDialog
import com.melnevel.globalapp.dialog.utils.MaterialDialogUtils
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.main.fragment.ClubFragment
import com.melnevel.globalapp.main.fragment.device.DeviceFragment
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.segment.SegmentDetailActivity
import kotlinx.coroutines.launch

class MainActivity : UIBaseActivity<MainPageViewModel>() {
    companion object{
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 用户修改重要资料对话框
     */
    private var personalInfoChangesDialog: MaterialDialog? = null

    private fun loginDaily() {
        lifecycleScope.launch {
            performDailyLogin()
        }
    }

    private fun jumpToSportsDetails(intent: Intent?) {
        intent ?: return
        // The id arrives as a string extra and is converted to Int; if the extra is missing,
        // nothing happens.
        val rideId = intent.getStringExtra("rideId") ?: return
        SportsDetailActivity.jump(this, rideId.toInt())
    }

    private fun jumpToSegmentPage(intent: Intent?) {
        intent ?: return
        val segmentId = intent.getStringExtra("segmentId") ?: return
        SegmentDetailActivity.jump(this, segmentId, null, null)
    }


    private fun jumpToRoadBookListPage(intent: Intent?) {
        intent ?: return
        val routeId = intent.getStringExtra("routeId") ?: return
        RoadBookListActivity.jump(this, false, false, true, routeId.toInt())
    }

    private fun jumpToDevicePage(intent: Intent?) {
        intent ?: return
        val toDevice = intent.getBooleanExtra("toDevice", false)
        if (toDevice) {
            onJumpToDevicePage()
        }
    }

    private fun onJumpToDevicePage() {
        // If no DeviceFragment is present, indexOfFirst gives -1, and that value is passed on
        // unchanged.
        val deviceIndex = fragmentArray.indexOfFirst { fragment -> fragment is DeviceFragment }
        LogUtils.d("onJumpToDevicePage index = $deviceIndex")
        switchFragment(deviceIndex)
        binding.mainBottomNavigationView.selectedItemId = R.id.item_device
    }

    private fun jumpToClubPage(intent: Intent?){
        intent?:return
        val toClubTeam = intent.getBooleanExtra("toClubTeam", false)
        if (toClubTeam){
            val clubFragmentIndex = fragmentArray.indexOfFirst { fragment -> fragment is ClubFragment }
            LogUtils.d("jumpToClubPage index = $clubFragmentIndex")
            switchFragment(clubFragmentIndex)
            binding.mainBottomNavigationView.selectedItemId = R.id.item_club
        }
    }

    private fun jumpToClubTeam(intent: Intent?) {
        intent?:return
        val toClubTeam = intent.getBooleanExtra("clubTeamHome", false)
        val clubId = intent.getLongExtra("id", -1)
        // A sync is opened only when the flag is set and an id is present; -1 marks a missing id.
        if (clubId != -1L && toClubTeam) {
            // The screen is started from the activity FlutterBoost reports as current, not from
            // this activity.
            ClubTeamDetailActivity.start(FlutterBoost.instance().currentActivity(),clubId)
        }
    }

    private fun mergeAccount() {
        var email: String? = null
        lifecycleScope.launch {
            mergeAccountRequest(this@MainActivity, email)
        }
    }

    private fun newFeaturesAreOnline() {
        lifecycleScope.launch {
            // A failed request yields null, and the dialog is skipped, just as it is when no data
            // comes back.
            val isNewFeatureReleasesResult = runCatching {
                NewApiService.getInstance().isNewFeatureReleases(productId = 0, 1)
            }.getOrNull()
            val data = isNewFeatureReleasesResult?.data ?: return@launch
            if (data.isShow) {
                val newFeaturesAreOnlineDialog =
                    NewFeaturesAreOnlineDialog.newInstance(
                        data.newFunction.functionType ?: 0,
                        data.newFunction.jumpType,
                        data.newFunction.content ?: ""
                    )
                newFeaturesAreOnlineDialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun jumpToImportRoute(intent: Intent?) {
        intent?:return
        if ("*/*" == intent.type) {
            val importIntent = Intent(this, RoadBookListActivity::class.java)
            val fileUri = intent.getParcelableExtra<Uri>("fileUri")
            LogUtils.d("导入路书文件-> uri = $fileUri")
            importIntent.putExtra("fileUri", fileUri)
            importIntent.putExtra("isImport", true)
            startActivity(importIntent)
        }
    }

    private fun jumpToGroupTrack(intent: Intent?) {
        intent?:return
        val groupID = intent.getStringExtra("groupID")?:return
        if (viewModel.igpDeviceService?.mainBleManagerHandler == null){
            Toast.makeText(
                this,
                getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val igpDeviceManager = viewModel.igpDeviceService?.mainBleManagerHandler?.manager
        // The current device address is set to the main handler's device before the checks below,
        // so it changes even when the sync is refused.
        viewModel.igpDeviceService?.currentDeviceAddress = viewModel.igpDeviceService?.mainBleManagerHandler?.deviceInfo?.address
        val mainBleManagerHandler = viewModel.igpDeviceService?.mainBleManagerHandler
        // Checks run in order: no main handler means "connect first", an incompatible device means
        // "not supported", and a manager that is not ready means "connect first" again.
        if (mainBleManagerHandler != null && !compatible(DeviceInformation.FunctionType.GROUP_TRACK_MODULE, mainBleManagerHandler)){
            Toast.makeText(
                this,
                getString(R.string.function_not_support),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (null==igpDeviceManager || !igpDeviceManager.isReady){
            Toast.makeText(
                this,
                getString(R.string.connect_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        lifecycleScope.launch {
            groupTrackSync(igpDeviceManager,this@MainActivity, groupID)
        }
    }

    private fun observerLiveData() {
        viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.observe(this) {
            LogUtils.d("主页设备变化-> 监听  ${it?.size}")
            // An empty or null list clears the device badge and leaves existing subscriptions
            // unchanged.
            if (it.isNullOrEmpty()) {
                updateBadge(R.id.item_device, null, false)
                return@observe
            }
            //显示删除文件提示框
            viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler->
                handler.showActiveFileDeletionPromptBoxLiveData.removeObservers(this)
            }
            //固件更新回调
            viewModel.igpDeviceService?.allBleManagerHandler?.forEach { handler->
                handler.firmwareNeedUpdate.removeObservers(this)
            }
            //订阅
            it.forEach { bleManagerHandler->
                bleManagerHandler.showActiveFileDeletionPromptBoxLiveData.observe(this, activeFileDeletionPromptObserver(bleManagerHandler,this))
                //显示小红点
                updateBadge(R.id.item_device, null, false)
                // The firmware observer gets the whole current handler list, not only this
                // handler.
                bleManagerHandler.firmwareNeedUpdate.observe(this, firmwareUpdateObserver(this, it))
            }
        }

        //设备用户个人信息
        viewModel.igpDeviceService?.deviceUserDataChangedLiveDate
            ?.observe(this) {
                // Any open prompt is closed first so only one is shown at a time; a null emission
                // just closes it.
                personalInfoChangesDialog?.dismiss()
                if (it != null) {
                    LogUtils.d("changeContent -> $it")
                    val contentStr =
                        getString(R.string.personal_information_change_prompt).replace("[]", it)
                    val color = SpannableString(contentStr)
                    val redSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff3c1f))
                    // The first occurrence of the changed item in the prompt is colored red. For
                    // example, a start index of 5 and an item of length 2 colors characters 5 to
                    // 6; EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncolored.
                    val startIndex = color.indexOf(it)
                    color.setSpan(redSpan, startIndex, startIndex + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    personalInfoChangesDialog =
                        MaterialDialogUtils().showPersonalInfoChangesDialog(
                            this,
                            R.string.personal_information_change,
                            color,
                            R.string.to_view,
                            0,
                            title_Visibility = false,
                            imageIsVisibility = false,
                            {
                                // The changed item text decides the target screen: the language
                                // item opens the language switch screen with the current app
                                // language code, and any other item opens personal info.
                                if (it == "语言") {
                                    LanguageSwitchActivity.jump(this, MelnevelApp.languageCode, true)
                                } else {
                                    PersonalInfoActivity.jump(this)
                                }
                                personalInfoChangesDialog?.dismiss()
                            },
                            {
                                personalInfoChangesDialog?.dismiss()
                            })
                }
            }
        lifecycleScope.launch {
            // Collection runs until the activity's lifecycle scope is cancelled.
            MelnevelApp.igpDeviceServiceStateFlow.collect(deviceServiceCollector(this@MainActivity))
        }
    }
}
