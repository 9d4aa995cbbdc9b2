/*
 * Hosts the device's offline-map screens: it starts NavigationMapFragment, pushes the country,
 * city and add-map fragments onto the back stack, and forwards their actions to
 * NavigationMapViewModel. onLoadSavedIslandMapList registers one NavigationMapListener, and device
 * replies arrive there. A map list is grouped into one entry per continent, then getMapListByWeb
 * fetches the server catalogue on a worker thread, flags continents whose saved maps have a newer
 * version, and installs the island adapter. mapListFromDevice and mapInfoList are handed to
 * fragments opened later, and downloadingMapInfoList is the list behind the download adapter,
 * which progress replies change in place. Errors are shown in one dialog built in onCreate and
 * reused by every handler.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.NavigationMapListener
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ErrorBeanOld
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapInfo
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import kotlin.concurrent.thread

/**
 * Receives list-fragment callbacks through OnListFragmentInteractionListener and turns each into a
 * view-model call or a fragment transaction.
 */
class NavigationMapActivity : BaseActivity<NavigationMapViewModel>(), OnListFragmentInteractionListener {
    private lateinit var navigationMapFragment: NavigationMapFragment
    private lateinit var countryMapListFragment: CountryMapListFragment
    /**
     * Stays null until onReadMapDownloadProgress creates it, and the progress handler dereferences
     * it with !!, so progress must be requested through that method first.
     */
    private var downloadingMapListAdapter: DownloadingMapListAdapter? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Filled in onCreate from UserIdentity and passed to every personality-setting web call and to
     * NavigationMapFragment.
     */
    private var uidEncrypted: String = ""
    /**
     * Replaced by every onMapListReceived reply, so fragments opened afterwards get the device's
     * latest list.
     */
    private var mapListFromDevice: List<MapData> = ArrayList()
    /**
     * Server catalogue set by getMapListByWeb; it stays empty until that request succeeds, and the
     * progress handler matches areaId against it.
     */
    private var mapInfoList: List<MapInfo> = ArrayList()
    /**
     * The dialog and its inflated view are created once in initDialog; each error handler only
     * swaps the text and the button listener before showing it again.
     */
    private var dialog: MaterialDialog? = null
    private var customView: View? = null
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned;
     * notifyDataSetChanged then redraws it.
     */
    private val downloadingMapInfoList: MutableList<DownloadingMapInfo> = ArrayList()
    /**
     * Null until onGetPersonalitySetting succeeds; while null, a rotation change is not saved to
     * the server.
     */
    private var mPersonalitySetting: PersonalitySetting? = null

    override fun initViewModel(): NavigationMapViewModel {
        val viewModelFactory = BaseViewModelFactory()
        return ViewModelProvider(this, viewModelFactory).get(NavigationMapViewModel::class.java)
    }

    /**
     * The city fragment is added over the current one on the back stack, so onBackClicked pops it
     * and returns to the country list.
     */
    override fun enterCityMapListFragment(countryName: String, code: String) {
        val cityMapListFragment = CityMapListFragment.newInstance(countryName, code, mapListFromDevice)
        supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.container, cityMapListFragment).commit();
    }

    /**
     * Always answers false; device timeouts are reported by onTimeOut below as a toast.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * Pops the top fragment if one was pushed; only on the root map fragment does back leave the
     * activity.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onConfigMapRotation(isAutoRotation: Boolean) {
        // Automatic rotation is stored as 0 and north-up as 1, the same coding
        // onGetPersonalitySetting reads back; for example isAutoRotation = false stores 1.
        mPersonalitySetting?.mapOrientation = if (!isAutoRotation) 1 else 0
        viewModel.configMapRotation(isAutoRotation)
        //  把新的地图方向保存到个性设置
        mPersonalitySetting?.let {
            // The whole setting is resent with only mapOrientation changed, on a new thread so the
            // network call stays off the main thread; errors are ignored by the empty lambda.
            thread {
                val response = viewModel.editPersonalitySetting(uidEncrypted, it.mapOrientation, it.intelligentNotice, it.realtimeTracking, it.emailShare, it.friendShare, it.wifiUpload, it.wifi) { _: ErrorBeanOld ->
                }
                if (response != null) {
                    LogUtils.e("编辑设备设置 response = $response")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_map)
        // The dialog must exist before any device reply can try to show it.
        initDialog()
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        // On first start the fragment is committed with commitNow, so navigationMapFragment is
        // usable as soon as onCreate returns. After recreation the fragment manager has restored
        // it, so it is looked up instead, and first() throws if it is not there.
        if (savedInstanceState == null) {
            navigationMapFragment = NavigationMapFragment.newInstance(uidEncrypted)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, navigationMapFragment)
                    .commitNow()
        } else {
            navigationMapFragment = supportFragmentManager.fragments.filterIsInstance<NavigationMapFragment>().first()
        }
    }

    override fun onDeleteAllMapInSpecifiedIsland(areaType: Int) {
        viewModel.deleteAllMapInSpecifiedIsland(areaType)
    }

    override fun onDeleteMap(mapData: MapData) {
        viewModel.deleteMap(mapData)
    }

    override fun onDownloadMap(mapData: MapData) {
        viewModel.sendDownloadMap(mapData)
    }

    override fun onGetPersonalitySetting() {
        // Runs on a worker thread. Error codes 20001, -2 and -1 map to specific toasts, and any
        // other code toasts an empty string. On success the setting is kept for later edits.
        thread {
            viewModel.getPersonalitySetting(uidEncrypted) { errorBean: ErrorBeanOld ->
                when (errorBean.errcode) {
                    20001 -> getString(R.string.invalid_memberId).toast()
                    -2 -> getString(R.string.network_anomalies_please_try_again_later).toast()
                    -1 -> getString(R.string.system_busy).toast()
                    else -> "".toast()
                }
            }?.let {
                mPersonalitySetting = it
                // Orientation 0 means automatic rotation, so the view model is told true only for
                // 0.
                viewModel.configMapRotation(it.mapOrientation == 0)
                // The two icons are exclusive selections, and view access is moved to the UI
                // thread because this block runs on the worker thread.
                runOnUiThread {
                    navigationMapFragment.view?.findViewById<ImageView>(R.id.ivAutomaticRotationSelectStatus)?.isSelected = it.mapOrientation == 0
                    navigationMapFragment.view?.findViewById<ImageView>(R.id.ivNorthFacingUpSelectStatus)?.isSelected = it.mapOrientation == 1
                }
            }
        }

    }

    override fun onLoadSavedIslandMapList() {
        // The listener passed here receives every device reply; the argument-less readMapList
        // calls inside it ask the device for its list again after a change.
        viewModel.readMapList(object : NavigationMapListener {
            override fun onAllMapInSpecifiedIslandDeleteReceived(errcode: Byte) {
                Log.e("onAllMapInSpecifiedIslandDeleteReceived", "errorCode = $errcode")
                // The request is marked finished whatever the result. On SUCCESS the open country
                // list is refreshed with 1 and the device list is read again. MAP_IS_BEING_USED
                // shows the dialog, and other codes are only logged.
                viewModel.setRequestStatus(WriteCommand.DeleteAllMapInInSpecifiedIsland, true)
                if (errcode == NavigationMapActivity.SUCCESS) {
                    countryMapListFragment.refreshList(1)
                    viewModel.readMapList()
                } else if (errcode == NavigationMapActivity.MAP_IS_BEING_USED) {
                    runOnUiThread {
                        customView?.findViewById<TextView>(R.id.tv_content)?.text = getString(R.string.del_failed_this_map_is_being_used)
                        customView?.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener {
                            // Both the dismiss and the show are skipped unless isOnResuming is
                            // true.
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }
            }

            override fun onConfigMapRotation(isSuccess: Boolean) {
                viewModel.setRequestStatus(WriteCommand.ConfigMapRotation, isSuccess)
            }

            override fun onMapDeleteReceived(errcode: Byte) {
                Log.e("onMapDeleteReceived", "errorCode = $errcode")
                // Same flow as the continent-wide delete, but the country list is refreshed with 0
                // after a single map is removed.
                viewModel.setRequestStatus(WriteCommand.DeleteMap, true)
                if (errcode == NavigationMapActivity.SUCCESS) {
                    countryMapListFragment.refreshList(0)
                    viewModel.readMapList()
                } else if (errcode == NavigationMapActivity.MAP_IS_BEING_USED) {
                    runOnUiThread {
                        customView?.findViewById<TextView>(R.id.tv_content)?.text = getString(R.string.del_failed_this_map_is_being_used)
                        customView?.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener {
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }
            }

            override fun onMapDownloadReceived(downloadingMapInfoList: List<MapData>) {
                // Only the first entry's areaId is logged; progress itself comes through
                // onMapProgressReceived.
                Log.e("onMapDownloadReceived", "areaId" + downloadingMapInfoList[0].areaId)
            }

            override fun onMapDownloadStatus(errorCode: Byte) {
                Log.e("onMapDownloadStatus", "errorCode = $errorCode")
                // Only code 0 counts as success. The five listed codes open the dialog with
                // matching text, and any other failure just ends the request silently.
                viewModel.setRequestStatus(WriteCommand.DownloadMap, errorCode == 0.toByte())
                if (errorCode == NOT_ENOUGH_STORAGE || errorCode == LOW_POWER || errorCode == NUM_FULL || errorCode == WIFI_IS_NOT_CONNECTED || errorCode == MAP_IS_BEING_USED) {
                    runOnUiThread {
                        val content = when {
                            errorCode == NOT_ENOUGH_STORAGE -> getString(R.string.device_not_enough_storage)
                            errorCode == LOW_POWER -> getString(R.string.device_low_power)
                            errorCode == NUM_FULL -> getString(R.string.the_number_of_maps_is_full)
                            errorCode == WIFI_IS_NOT_CONNECTED -> getString(R.string.wifi_is_not_connect)
                            errorCode == MAP_IS_BEING_USED -> getString(R.string.map_is_being_used)
                            else -> ""
                        }
                        customView?.findViewById<TextView>(R.id.tv_content)?.text = content
                        customView?.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener {
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }
            }

            override fun onMapListReceived(mapList: List<MapData>) {
                Log.e("onMapListReceived", "mapSize = " + mapList.size)
                val islandMapInfoList = ArrayList<IslandMapInfo>()
                // The fragments opened later receive the latest list from the device.
                mapListFromDevice = mapList
                // With no saved maps the list holds only the add-map item (type 2, areaType -1),
                // installed at once, because getMapListByWeb rebuilds the adapter only for a
                // non-empty list.
                if (mapList.isEmpty()) {
                    //  没有已下载的地图时，为列表添加一个 “添加地图” 选项
                    islandMapInfoList.add(IslandMapInfo(2, -1, -1, "", false))
                    runOnUiThread {
                        val islandMapListAdapter = IslandMapListAdapter(this@NavigationMapActivity, islandMapInfoList, this@NavigationMapActivity)
                        navigationMapFragment.rvIsland.adapter = islandMapListAdapter
                    }
                }
                // Each flag lets a continent be added only once, in order of first appearance, and
                // unknown areaType values are skipped. Example: areaTypes [2, 1, 2] give Europe
                // then Asia.
                var asia = false
                var europe = false
                var africa = false
                var america = false
                var oceania = false
                for (mapData in mapList) {
                    val mapId = mapData.mapId
                    val areaType = mapData.areaType
                    val version = mapData.version
                    Log.e("read map list", "mapId = $mapId , areaType = $areaType , version = $version")
                    when (mapData.areaType) {
                        AREA_TYPE_ASIA -> if (!asia) {
                            islandMapInfoList.add(IslandMapInfo(1, AREA_TYPE_ASIA, R.drawable.yazhou_bg, getString(R.string.asia), false))
                            asia = true
                        }
                        AREA_TYPE_EUROPE -> if (!europe) {
                            islandMapInfoList.add(IslandMapInfo(1, AREA_TYPE_EUROPE, R.drawable.ouzhou_bg, getString(R.string.europe), false))
                            europe = true
                        }
                        AREA_TYPE_AFRICA -> if (!africa) {
                            islandMapInfoList.add(IslandMapInfo(1, AREA_TYPE_AFRICA, R.drawable.feizhou_bg, getString(R.string.africa), false))
                            africa = true
                        }
                        AREA_TYPE_AMERICA -> if (!america) {
                            islandMapInfoList.add(IslandMapInfo(1, AREA_TYPE_AMERICA, R.drawable.nanmei_bg, getString(R.string.america), false))
                            america = true
                        }
                        AREA_TYPE_OCEANIA -> if (!oceania) {
                            islandMapInfoList.add(IslandMapInfo(1, AREA_TYPE_OCEANIA, R.drawable.dayangzhou_bg, getString(R.string.oceania), false))
                            oceania = true
                        }
                    }
                }
                //  从 Web 查询地图列表
                getMapListByWeb(mapList, islandMapInfoList)
            }

            // Drives the downloading section from device progress reports, and only the first
            // entry is checked for the failure value.
            override fun onMapProgressReceived(mapList: List<MapData>) {
                if (mapList.isEmpty()) {
                    Log.e("onMapProgressReceived", "no data")
                    return
                }
                // Everything below runs on the UI thread, so the lists and adapter are touched
                // from one thread.
                runOnUiThread {
                    navigationMapFragment.tvDownloading.visibility = View.VISIBLE
                    navigationMapFragment.rvDownloading.visibility = View.VISIBLE
                val areaId = mapList[0].areaId
                val progress = mapList[0].progress

                Log.e("onMapProgressReceived", "areaId = $areaId , progress = $progress , mapSize = ${mapList.size}")

                val progress1 = mapList[0].progress
                // A progress of 255 is treated as a failed download: a toast is shown and all
                // tracked downloads are cleared.
                if (progress1 == 255) {
                    runOnUiThread {
                        getString(R.string.map_download_failed_please_try_again_later).toast()
                        downloadingMapInfoList.clear()
                        downloadingMapListAdapter!!.notifyDataSetChanged()
                    }
                }

                // When nothing is tracked, entries are built by matching areaId first against the
                // web catalogue, then against viewModel.cityList. State is 1 once progress is
                // above 0, otherwise 0, and areaIds found in neither list are not tracked.
                if (downloadingMapInfoList.size == 0) {
                    mapDataLoop@ for (mapData in mapList) {
                        for (mapInfo in mapInfoList) {
                            if (mapData.areaId == mapInfo.code) {
                                downloadingMapInfoList.add(DownloadingMapInfo(mapInfo.name, mapData.areaId, mapInfo.size, if (mapData.progress!! > 0) 1 else 0, mapData.progress!!))
                                continue@mapDataLoop
                            }
                        }
                        for (cityMapInfo in viewModel.cityList!!) {
                            if (mapData.areaId == cityMapInfo.code) {
                                downloadingMapInfoList.add(DownloadingMapInfo(cityMapInfo.name, mapData.areaId, cityMapInfo.size, if (mapData.progress!! > 0) 1 else 0, mapData.progress!!))
                                break
                            }
                        }
                    }
                } else {
                    // When entries already exist, only their state and progress are updated, and
                    // areaIds not yet tracked are not added.
                    for (downloadingMapInfo in downloadingMapInfoList) {
                        for (mapData in mapList) {
                            if (mapData.areaId == downloadingMapInfo.areaId) {
                                downloadingMapInfo.state = if (mapData.progress!! > 0) 1 else 0
                                downloadingMapInfo.progress = mapData.progress!!
                            }
                        }
                    }
                }
                runOnUiThread {
                    downloadingMapListAdapter!!.notifyDataSetChanged()
                }

                //  若下载进度为 100% 则移除此项
                var closeList = false
                // removedCount shifts the index after each removal while the loop keeps the
                // original size. Example: progresses [100, 40, 100] remove index 0, then check
                // index 0 (40, kept), then index 1 (100, removed), leaving [40].
                var removedCount = 0
                for (i in 0 until downloadingMapInfoList.size) {
                    if (downloadingMapInfoList[i - removedCount].progress == 100) {
                        downloadingMapInfoList.removeAt(i - removedCount)
                        removedCount++
                        closeList = true
                    }
                }
                // After any completed download, the list is either redrawn or the whole section is
                // hidden when empty, and the device list is read again so the new map appears
                // among the saved ones.
                if (closeList) {
                    runOnUiThread {
                        if (downloadingMapInfoList.size > 0) {
                            //  更新下载任务列表
                            downloadingMapListAdapter!!.notifyDataSetChanged()
                        } else {    //  隐藏下载任务列表
                            navigationMapFragment.tvDownloading.visibility = View.GONE
                            navigationMapFragment.rvDownloading.visibility = View.GONE
                        }
                    }
                    //  重新获取地图列表
                    viewModel.readMapList()
                }
                }
            }

            // Code 0 means the update has started: a toast is shown and the current page is left
            // the same way onBackClicked does. Four listed codes, which do not include NUM_FULL,
            // open the dialog.
            override fun onMapUpdateStatus(errorCode: Byte) {
                Log.e("onMapUpdateStatus", "errorCode = $errorCode")
                // postValue is used so the flag can be cleared from whichever thread delivers this
                // reply.
                viewModel.isRequesting.postValue(false)
                runOnUiThread {
                if (errorCode == 0.toByte()) {
                    getString(R.string.start_updating_maps).toast()
                    //  返回上一页
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        onBackPressed()
                    }
                } else if (errorCode == NOT_ENOUGH_STORAGE || errorCode == LOW_POWER || errorCode == WIFI_IS_NOT_CONNECTED || errorCode == MAP_IS_BEING_USED) {
                    val content = when {
                        errorCode == NOT_ENOUGH_STORAGE -> getString(R.string.device_not_enough_storage)
                        errorCode == LOW_POWER -> getString(R.string.device_low_power)
                        errorCode == WIFI_IS_NOT_CONNECTED -> getString(R.string.wifi_is_not_connect)
                        errorCode == MAP_IS_BEING_USED -> getString(R.string.map_is_being_used)
                        else -> ""
                    }
                    customView?.findViewById<TextView>(R.id.tv_content)?.text = content
                    customView?.findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener {
                        if (isOnResuming) {
                            dialog!!.dismiss()
                        }
                    }
                    if (isOnResuming) {
                        dialog?.show()
                    }
                }
                }
            }

            override fun onTimeOut() {
                // Clears the busy flag so the screen does not stay waiting after the device stops
                // answering.
                viewModel.isRequesting.postValue(false)
                getString(R.string.connect_time_out_try_again).toast()
            }
        })
    }


    override fun onReadMapDownloadProgress() {
        // The progress request is sent first, and the adapter is then created on the UI thread
        // once only, bound to downloadingMapInfoList.
        viewModel.readMapUpdateProgress()
        runOnUiThread {
            if (downloadingMapListAdapter == null) {
                downloadingMapListAdapter = DownloadingMapListAdapter(R.layout.item_map_downloading_status, downloadingMapInfoList)
                navigationMapFragment.rvDownloading.adapter = downloadingMapListAdapter
            }
        }
    }

    override fun onSavedIslandMapItemClick(type: Int, bean: IslandMapInfo?) {
        Log.e(TAG, "ItemViewType = $type")
        // Type 1 is a continent item and type 2 is the add-map item; any other type is only
        // logged.
        if (type == 1) {
            //  编辑地图，显示地图列表
            val islandName = bean!!.islandName
            // The fragment is kept in a field because the delete replies call refreshList on it;
            // bean must be non-null for type 1. The lists held at click time are passed to it.
            countryMapListFragment = CountryMapListFragment.newInstance(islandName, bean.areaType, mapListFromDevice, mapInfoList)
            val transaction = supportFragmentManager.beginTransaction().addToBackStack(null)
            transaction.add(R.id.container, countryMapListFragment).commit()
        } else if (type == 2) {
            //  添加地图
            val fragment = AddMapFragment.newInstance(mapListFromDevice, mapInfoList)
            supportFragmentManager.beginTransaction().addToBackStack(null)
                    .add(R.id.container, fragment).commit();
        }
    }

    override fun onUpdateMap(vararg mapData: MapData) {
        // The spread operator forwards every map from the vararg unchanged.
        viewModel.sendUpdateMap(*mapData)
    }

    //  在子线程中从 Web 查询地图列表
    private fun getMapListByWeb(mapList: List<MapData>, islandMapInfoList: ArrayList<IslandMapInfo>) {
        // Runs on a worker thread. On failure, status 201 toasts no_data and any other status
        // toasts an empty string, and both paths clear the busy flag.
        thread {
            viewModel.getMapList() { errorBean ->
                viewModel.isRequesting.postValue(false)
                (if (errorBean.status == 201) getString(R.string.no_data) else "").toast()
            }?.let {
                viewModel.isRequesting.postValue(false)
                // The catalogue is kept even when the device has no maps, so the add-map page
                // opened later can list what is available.
                mapInfoList = it
                // For an empty device list nothing more happens here, because onMapListReceived
                // has already installed the add-map-only adapter.
                if (mapList.isNotEmpty()) {
                    var asiaUpdates = false
                    var europeUpdates = false
                    var africaUpdates = false
                    var americaUpdates = false
                    var oceaniaUpdates = false
                    //  看看是否有已保存的地图有可更新版本
                    it.forEach { mapInfoFromWeb ->
                        for (mapDataFromDevice in mapList) {
                            if (mapDataFromDevice.areaId == mapInfoFromWeb.code) {
                                // A saved map is updatable when its version is null or differs
                                // from verCode; only the first device entry with that areaId is
                                // checked. Example: version 3 against verCode 4 flags that
                                // continent.
                                if (!(mapDataFromDevice.version != null && mapDataFromDevice.version == mapInfoFromWeb.verCode)) {
                                    when (mapDataFromDevice.areaType) {
                                        AREA_TYPE_ASIA -> asiaUpdates = true
                                        AREA_TYPE_EUROPE -> europeUpdates = true
                                        AREA_TYPE_AFRICA -> africaUpdates = true
                                        AREA_TYPE_AMERICA -> americaUpdates = true
                                        AREA_TYPE_OCEANIA -> oceaniaUpdates = true
                                    }
                                }
                                break
                            }
                        }
                    }
                    //  根据判断结果设置各大洲选项是否可更新
                    islandMapInfoList.forEach { islandMapInfo ->
                        when (islandMapInfo.areaType) {
                            AREA_TYPE_ASIA -> islandMapInfo.isUpdateable = asiaUpdates
                            AREA_TYPE_EUROPE -> islandMapInfo.isUpdateable = europeUpdates
                            AREA_TYPE_AFRICA -> islandMapInfo.isUpdateable = africaUpdates
                            AREA_TYPE_AMERICA -> islandMapInfo.isUpdateable = americaUpdates
                            AREA_TYPE_OCEANIA -> islandMapInfo.isUpdateable = oceaniaUpdates
                        }
                    }
                    //  重新初始化适配器
                    islandMapInfoList.add(0, IslandMapInfo(2, -1, -1, "", false))
                    Log.e("getMapListByWeb", "size = " + islandMapInfoList.size)
                    runOnUiThread {
                        // A new adapter is built on the UI thread rather than notifying the old
                        // one, because the list instance is new for each reply.
                        val islandMapListAdapter = IslandMapListAdapter(this@NavigationMapActivity, islandMapInfoList, this@NavigationMapActivity)
                        navigationMapFragment.rvIsland.adapter = islandMapListAdapter
                    }
                }
            }
        }
    }

    private fun initDialog() {
        // customView holds the inflated layout with tv_content and tv_i_know, which every error
        // handler rewrites before calling show.
        dialog = MaterialDialog(this).customView(R.layout.dialog_device_exception)
        customView = dialog!!.getCustomView()
    }


    companion object {

        private const val TAG = "NavigationMapActivity"

        /**
         * Status bytes compared with device replies: the delete handlers compare with SUCCESS,
         * while the download and update handlers compare with 0.toByte().
         */
        const val SUCCESS = 0x00.toByte()
        const val NOT_ENOUGH_STORAGE = 0x02.toByte()  // 设备空间不足
        const val LOW_POWER = 0x03.toByte()  // 设备电量不足
        const val NUM_FULL = 0x04.toByte()  // 地图数量已满
        const val WIFI_IS_NOT_CONNECTED = 0x13.toByte()  // WIFI 未连接
        const val MAP_IS_BEING_USED = 0x22.toByte()  // 地图正在使用中

        /**
         * Values compared with MapData.areaType and stored in IslandMapInfo.areaType to tell the
         * five continent entries apart.
         */
        private const val AREA_TYPE_ASIA = 1    //  亚洲 ID 为 1
        private const val AREA_TYPE_EUROPE = 2  //  欧洲 ID 为 2
        private const val AREA_TYPE_AFRICA = 3  //  非洲 ID 为 3
        private const val AREA_TYPE_AMERICA = 4 //  美洲 ID 为 4
        private const val AREA_TYPE_OCEANIA = 5 //  大洋洲 ID 为 5

        private const val REQUEST_CODE_ADD_MAP = 8
        private const val REQUEST_CODE_UPDATE_MAP = 9
    }
}
