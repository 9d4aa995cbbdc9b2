/*
 * Runs the real-time tracking screen, showing either a ready fragment or a cycling fragment
 * depending on the BLE handler's live-tracking flag. It also serves as the fragments' listener for
 * adding and previewing photos and for starting and stopping tracking. The flag is read directly
 * on create; when it is still unknown, the view model is marked as requesting and the
 * isInLiveTracking LiveData observer later picks the fragment. Starting tracking flips both the
 * handler flag and that LiveData, and the observer then swaps to the cycling fragment. Stopping
 * always ends with the local live-track cache cleared.
 */
package com.melnevel.globalapp.broadcast.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.fragment.BroadcastCyclingFragment
import com.melnevel.globalapp.broadcast.fragment.BroadcastReadyFragment
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityBroadcastBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UserBehaviorReportUtil
import com.melnevel.globalapp.util.map.PolylineEncoding
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class BroadcastActivity : BaseActivity<BroadcastViewModel>(), OnBroadcastModuleListener {
    /**
     * Assigned only when the cycling fragment is placed; onAddPhoto's result callback reads it, so
     * that callback must not run before a cycling branch has assigned it, or the lateinit access
     * throws.
     */
    lateinit var broadcastCyclingFragment: BroadcastCyclingFragment

    private lateinit var broadcastReadyFragment: BroadcastReadyFragment

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before titleBar is configured.
     */
    private val binding: ActivityBroadcastBinding by lazy {
        ActivityBroadcastBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started;
     * both the title-bar icon and the battery prompt use it, and on RESULT_OK it only logs.
     */
    private val permissionSettingsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            LogUtils.d("permissionSettingsResultLauncher")
        }
    }

    /**
     * Filled in onCreate from UserIdentity and copied to the view model's loadDataUidEncrypted.
     */
    private var uidEncrypted: String = ""


    override fun initViewModel(): BroadcastViewModel {
        return ViewModelProvider(this).get(BroadcastViewModel::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to an empty name when there is no handler or no device info, so the report
        // call still runs.
        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceName, 10)
        uidEncrypted = UserIdentity().userIdEncrypted
        viewModel.loadDataUidEncrypted = uidEncrypted
        viewModel.mContext = this
        MelnevelApp.igpDeviceService?.bleManagerHandler?.apply {
            // The flag has three states: null means not yet known, so a loading state is posted
            // and the observer below decides the fragment, while true or false picks the fragment
            // at once; with no service or handler nothing is placed until the LiveData emits.
            if(mIsInLiveTracking == null){
                viewModel.isRequesting.postValue(true)
            }else{
                if (mIsInLiveTracking == true) {
                    broadcastCyclingFragment = BroadcastCyclingFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, broadcastCyclingFragment).commit()
                } else {
                    broadcastReadyFragment = BroadcastReadyFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, broadcastReadyFragment).commit()
                }
            }
        }
        // Null emissions are ignored; every non-null one ends the loading state and replaces the
        // container with a fresh fragment, which is how startLiveTrack's posted true switches the
        // ready screen to the cycling one.
        viewModel.isInLiveTracking.observe(this@BroadcastActivity) {
            it?.let {
                viewModel.isRequesting.postValue(false)
                if (it) {
                    broadcastCyclingFragment = BroadcastCyclingFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, broadcastCyclingFragment).commit()
                } else {
                    broadcastReadyFragment = BroadcastReadyFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, broadcastReadyFragment).commit()
                }
            }
        }
        binding.apply {
            titleBar.apply {
                llBack.setOnClickListener{
                    finish()
                }
                tvTitle.text = getString(R.string.real_time_tracking)
                ivRightImg.setImageResource(R.mipmap.icon_setting)
                rlFunction.visibility = View.VISIBLE
                rlFunction.setOnClickListener {
                    permissionSettingsResultLauncher.launch(PermissionSettingsActivity.getIntent(this@BroadcastActivity))
                }
            }
        }
    }

    override fun onAddPhoto() {
        CommonUtils.chooseImage(
            this@BroadcastActivity,
            this@BroadcastActivity,
            null,
            2,
            9,
            object :
                CommonUtils.OnImageSelectListener {
                override fun onResult(medias: List<LocalMedia>) {
                    // An empty selection changes nothing and uploads nothing.
                    if (medias.size > 0) {
                        Log.e(javaClass.name, "medias: $medias")
                        // The album shows the compressed paths right away, before the upload below
                        // is started.
                        broadcastCyclingFragment.refreshAlbum(medias.map { it.compressPath })
                        // These values are passed to uploadImage unchanged when liveTrackData is
                        // null or holds no usable position yet.
                        var lat = -65535.0
                        var lng = -65535.0
                        UserIdentity().liveTrackData?.apply {
                            // This return leaves only the apply block, so with no GPS coordinates
                            // the photos are still uploaded with the fallback position.
                            if(gpsCoords.isEmpty()) return@apply
                            val points = PolylineEncoding.decode(gpsCoords)
                            val latList = points.map { it.lat }
                            val lngList = points.map { it.lng }
                            // An empty or mismatched decode also keeps the fallback position.
                            if (latList.isEmpty() || lngList.isEmpty()) return@apply
                            if (latList.size != lngList.size) return@apply
                            // The last decoded point is used as the photo position; for example,
                            // three decoded points give the third point's lat and lng.
                            lat = latList.last()
                            lng = lngList.last()
                        }
                        // The upload runs only when a handler exists; the fit id is sent as a
                        // string, and the !! on manufactureData throws if deviceInfo or its
                        // manufactureData is null.
                        MelnevelApp.igpDeviceService?.bleManagerHandler?.let {
                            viewModel.uploadImage(
                                fitId = it.mLiveTrackInformation.fitId.toString(),
                                manufactureData = it.deviceInfo?.manufactureData!!,
                                imgLocalMediaList = medias,
                                posLat = lat,
                                posLon = lng
                            )
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun onPhotoClick(selectIndex: Int) {
        val selectPhotoIndex = UserIdentity().photoPathList
        selectPhotoIndex?.apply {
            this.photoPathList?.let { photoBeanList ->
                val selectList = ArrayList<String>()
                // A null photoPath becomes an empty string rather than being dropped, so the array
                // indices stay aligned with selectIndex.
                photoBeanList.forEach {
                    selectList.add(it.photoPath ?: "")
                }
                val images = selectList.toTypedArray()
                PreviewPictureActivity.start(
                    this@BroadcastActivity,
                    images,
                    selectIndex
                )
            }
        }
    }

    override fun onStopBroadcast(shouldJumpToWeb: Boolean) {
        // Runs in lifecycleScope, so the suspend call to updateTrackStatus is cancelled if the
        // activity is destroyed first; the loading state is cleared whatever the result.
        lifecycleScope.launch {
            var jumpResult = viewModel.updateTrackStatus(3)
            viewModel.isRequesting.postValue(false)
            if (jumpResult) {
                // 在浏览器中打开实时追踪页面
                if(shouldJumpToWeb){
                    // The URL comes from mLiveTrackInformation through a !!, so this throws when
                    // the service or handler is null; the cache clear below runs only after this
                    // call.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation!!.realTimeTrackURL
                            )
                        )
                    )
                }
                MelnevelApp.igpDeviceService?.bleManagerHandler?.clearLiveTrackCache()
            }else{
                //即使服务器实时追踪状态更新失败，也清除本地的实时追踪缓存
                MelnevelApp.igpDeviceService?.bleManagerHandler?.clearLiveTrackCache()
            }
        }
    }

    override fun onStartLiveTrack() {
        // Without the battery-optimization exemption the user is asked first: confirming only
        // opens the settings screen and does not start tracking, while cancelling starts tracking
        // anyway.
        if (!XXPermissions.isGranted(this, Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            showPromptDialog(
                R.string.prompt,
                content = getString(R.string.realtime_tracking_),
                positiveButtonResId = R.string.go_to_settings,
                onConfirm = {
                    permissionSettingsResultLauncher.launch(
                        PermissionSettingsActivity.getIntent(
                            this
                        )
                    )
                },
                onCancel = {
                    startLiveTrack()
                }
            )
        }else{
            startLiveTrack()
        }
    }

    private fun startLiveTrack() {
        viewModel.isRequesting.postValue(true)
        MelnevelApp.igpDeviceService?.bleManagerHandler?.let {
            // A null or zero current fit id means the device is not recording yet, so the user is
            // told to wait, the loading state is cleared, and nothing else changes.
            if (it.mCurrentFitId == null || it.mCurrentFitId == 0) {
                getString(R.string.wait_for_device_to_start_recording).toast()
                viewModel.isRequesting.postValue(false)
                return
            }

            // The stored live-track cache is cleared before the new session's fit id is copied
            // into mLiveTrackInformation and the device is told to start.
            UserIdentity().clearLiveTrackCache()
            it.mLiveTrackInformation.fitId = it.mCurrentFitId!!
            it.startLiveTrack()
            viewModel.isRequesting.postValue(false)
            //设备开始上传实时数据
            it.mIsInLiveTracking = true
            viewModel.isInLiveTracking.postValue(true)
        }
    }

    companion object{
        const val SELECT_PHOTO_INDEX = "SELECT_PHOTO_INDEX"
    }
}
