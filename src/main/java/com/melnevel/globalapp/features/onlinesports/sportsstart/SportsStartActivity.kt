/*
 * Runs the online ride screen: a map, a Compose navigation host and the ride logic behind it.
 * onCreate binds the location foreground service and sets up the map; initObserver takes a
 * LocationForegroundService, starts its updates and sends each fix to onLocationChanged.
 * onLocationChanged stores a point through doAddSportsRecord and then runs the auto-pause check.
 * The pause and restart paths write pauseTimeFlag, reStartTimeFlag and reStartTotalMovingTimeFlag
 * on the view model, and doAddSportsRecord reads the restart values to leave paused time out of
 * the moving time.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.eltalor.core.playvoice.AudioPlayer
import com.eltalor.core.playvoice.AudioPlayerUtils
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.features.onlinesports.bean.OnlineShareBean
import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService
import com.melnevel.globalapp.features.onlinesports.service.LocationServiceManager
import com.melnevel.globalapp.features.onlinesports.setting.OnlineSettingActivity
import com.melnevel.globalapp.ktx.getAltitude
import com.melnevel.globalapp.ktx.getAltitudeUnit
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import com.melnevel.globalapp.ktx.getSpeed
import com.melnevel.globalapp.ktx.getSpeedUnit
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.R
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SportsStartActivity : BaseActivity<SportsStartViewModel>() {

    val locationServiceManager = LocationServiceManager.instance

    private lateinit var audioPlayer: AudioPlayer

    /**
     * Built on first use from audioPlayer, so nothing may read it before onCreate assigns
     * audioPlayer; otherwise the lateinit access throws.
     */
    val audioPlayerUtils by lazy {
        AudioPlayerUtils.createAudioPlayer(audioPlayer)
    }

    /**
     * Set by the first non-null map location, so the camera jumps to the user only once and later
     * fixes leave the user's panning alone.
     */
    private var isMoveToCurrLocation = false

    /**
     * Holds the latest map fix. It is read by the locate buttons and by photo sharing, and stays
     * null until the first fix arrives.
     */
    private var currLocation: Location? = null

    lateinit var startBitMap: Bitmap

    /**
     * NONE skips locking, so the first access must not happen from two threads at once; here it is
     * reached from onCreate, the composables and the save and locate calls.
     */
    val mapHelper by lazy(LazyThreadSafetyMode.NONE) { LifecycleMapHelper(
        this,
        callback = object : MapEventsCallback {}
    ) }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun initViewModel(): SportsStartViewModel = viewModels<SportsStartViewModel>().value

    /**
     * The order matters: init comes before onCreate, the helper is then made a lifecycle observer
     * so the map follows the activity's lifecycle, and my-location is enabled before its listener
     * is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startBitMap = BitmapFactory.decodeResource(resources, R.mipmap.start_dot)
        enableEdgeToEdge()

        audioPlayer = AudioPlayer(this)

        // Placed before the map setup so the service binding request goes out as early as
        // possible.
        bindLocationService()
        mapHelper.init()
        mapHelper.onCreate(savedInstanceState)
        lifecycle.addObserver(mapHelper)
        mapHelper.enableMyLocation()

        // Null locations are dropped. Each valid one updates currLocation and starts its own
        // SportsStartLocationUpdate coroutine, so several updates can run at the same time.
        mapHelper.mapInterface.setOnMyLocationChangeListener { location ->
            LogUtils.d("地图初始化-> 高德地图 我的位置移动回掉 location = $location")
            location?:return@setOnMyLocationChangeListener
            currLocation = Location(location.latitude,location.longitude)
            if (isMoveToCurrLocation.not()){
                isMoveToCurrLocation = true
                moveToCurrLocation()
            }

            lifecycleScope.launch {
                SportsStartLocationUpdate(location, this@SportsStartActivity).run()
            }
        }

        setContent {
            QiWuTheme {
                // Each page sets whether Back closes the screen and whether weak GPS is spoken
                SportsStartNavHostContent(this)()
            }
        }
    }


    /**
     * Reads the cached flag again on every resume, so a change made in OnlineSettingActivity takes
     * effect when the user returns here.
     */
    private fun setScreenOn(){
        //如果屏幕常量
        if (LocalCacheManager.getInstance().onlineScreenFlag) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            //取消屏幕常亮
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    /**
     * Also called on each resume, so the voice setting follows the cached flag just like the
     * screen flag.
     */
    private fun setVoiceOn(){
        //如果开启语音播报
        audioPlayerUtils.setVoiceType(LocalCacheManager.getInstance().onlineVoiceFlag)
    }


    override fun onResume() {
        super.onResume()
        setScreenOn()
        setVoiceOn()
    }


    /**
     * 绑定定位服务
     */
    private fun bindLocationService(){

        // The collector is launched before the bind call, so collection is already running when
        // the bind result arrives.
        lifecycleScope.launch {
            locationServiceManager.serviceBound.collect(SportsStartServiceBindCollector(this@SportsStartActivity))
        }

        locationServiceManager.bindLocationService(this)
    }

    /**
     * 监听定位服务和运动数据
     */
    fun initObserver(locationService: LocationForegroundService) {
        // Each block is suspended while the lifecycle is below CREATED and runs for as long as
        // lifecycleScope lives. Every call of initObserver adds another full set of collectors.
        lifecycleScope.launchWhenCreated {
            locationService.startLocationUpdates()
        }

        lifecycleScope.launchWhenCreated {
            locationService.locationFlow.collect { location ->
                onLocationChanged(location)
            }
        }

        lifecycleScope.launchWhenCreated {
            collectGnssStatus(locationService)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.currentSportsState.collect(DistanceRemindCollector(this@SportsStartActivity))
        }

        lifecycleScope.launchWhenCreated {
            viewModel.currentSportsRecordState.collect(RouteRecordCollector(this@SportsStartActivity))
        }
    }

    /**
     * 定位变化时记录运动点
     */
    suspend fun onLocationChanged(point: android.location.Location) {
        val latitude = point.latitude
        val longitude = point.longitude
        val speed = point.speed
        val bearing = point.bearing
        val accuracy = point.accuracy
        val time = point.time

        LogUtils.d("====== total speed $speed ")
        viewModel.pauseText(this)

        // Only START and the pause states store a point. In any other state the fix just feeds the
        // auto-pause check at the end. When a moving-average altitude filter exists, it smooths
        // the raw GPS altitude first.
        if (viewModel.getCurrentSportsState() == OnlineState.START) {
            val altitudeFilter = viewModel.altitudeFilter
            val altitude = if (altitudeFilter != null) {
                viewModel.applyMovingAverageFilter(point.altitude, altitudeFilter)
            } else point.altitude

            doAddSportsRecord(latitude, longitude, altitude, bearing, accuracy, time, OnlineState.START.ordinal, speed)
        } else if (viewModel.isOnlinePause()) {
            val altitudeFilter = viewModel.altitudeFilter
            val altitude = if (altitudeFilter != null) {
                viewModel.applyMovingAverageFilter(point.altitude, altitudeFilter)
            } else point.altitude

            // Points taken while paused keep the current state's ordinal, so doAddSportsRecord can
            // later tell they are pause points and leave them out of distance and climb.
            doAddSportsRecord(
                latitude,
                longitude,
                altitude,
                bearing,
                accuracy,
                time,
                viewModel.getCurrentSportsState()?.ordinal ?: 1,
                speed
            )

            //自动暂停超过两小时则结束运动
            if (viewModel.isOnlineAutoPause() && (System.currentTimeMillis() - viewModel.pauseTimeFlag) / 1000 > 7200L) {
                // Reached only in auto-pause. The elapsed time uses integer division: 7,200,999 ms
                // gives 7200, which is not above 7200, while 7,201,000 ms gives 7201 and ends the
                // ride.
                viewModel.stopSports()
                finish()
            }
        }

        // Runs for every fix whatever the state. The method itself returns early outside START and
        // auto-pause.
        automaticStartAndPause(speed)
    }

    /**
     * Does nothing before the first fix. It always uses the fixed initial zoom, while
     * pointMoveToCenter keeps a closer zoom the user has chosen.
     */
    private fun moveToCurrLocation(){
        currLocation?.let {
            mapHelper.mapInterface.animateCameraTo(it, INIT_MAP_ZOOM_VALUE)
        }
    }


    /**
     * Both save overloads forward to the map helper, so the map view state is kept whichever one
     * the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapHelper.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.onSaveInstanceState(outState)
    }

    /**
     * The service is unbound and the player released before super, while the activity is still
     * fully usable.
     */
    override fun onDestroy() {
        locationServiceManager.unbindLocationService(this)
        audioPlayer.releasePlayer()
        super.onDestroy()
    }

    /**
     * Returns false in every case and never calls the superclass. Back closes the screen here only
     * when isFinishFlag is set; the finish has no transition animation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (viewModel.isFinishFlag){
                LogUtils.d("在线运动返回  onKeyDown ===== ")
                finish()
                overridePendingTransition(0, 0)
            }
        }
        return false
    }



    @Composable
    fun SportsStartPage(navHostController: NavHostController){
        // Passed to SportsStartContent and to SportsStartCheckLastActivity, which can set it to
        // start the scale animation.
        val scaleBegin = remember { mutableStateOf(false) }

        SportsStartContent(
            mapHelper,
            viewModel.totalMileageState,
            viewModel.signalStrengthState,
            scaleBegin.value,
            { onBackPressedDispatcher.onBackPressed() },
            {
                moveToCurrLocation()
            },
            {
                mapHelper.showMapModeDialog(supportFragmentManager, SportsStartPageMapStyleLog())
            },
            {
                // Launched in a coroutine because the last-activity check, which may offer saving
                // an unfinished ride, runs inside it.
                lifecycleScope.launch {
                    // An unfinished ride is offered for saving; otherwise the countdown and the guide page
                    SportsStartCheckLastActivity(this@SportsStartActivity, navHostController, scaleBegin)()
                }
            },
            { startActivity(Intent(this@SportsStartActivity, OnlineSettingActivity::class.java)) },
            {
                lifecycleScope.launch {
                    SportsStartJoinGroupRiding(this@SportsStartActivity)()
                }
            },
        )
    }


    /**
     * 运动页面
     */
    @Composable
    fun SportsInPage(){

        // All display values come from the collected state and use zero or the first enum value
        // while the state is null.
        val currentSportsStateState = viewModel.currentSportsState.collectAsState()

        //总时间
        val totalTime = (currentSportsStateState.value?.totalMovingTime?:0)/1000

        val onlineState = OnlineState.values()[currentSportsStateState.value?.sportStatus?:0]

        val totalAltitude = currentSportsStateState.value?.totalAltitude?:0f

        LogUtils.d(" ======= current online state $onlineState")

        //总路程
        val totalMileage = currentSportsStateState.value?.totalDistance?:0f

        val recordListState = viewModel.currentSportsRecordState.collectAsState()

        // Speed of the newest record; it is 0 when there are no records or that record has no
        // speed.
        val lastRunData = recordListState.value.lastOrNull()?.run {
            (speed?:0f)
        }?:0f

        //非运动中状态速度显示为0
        val shareBean = OnlineShareBean(
            totalMileage.getDistance(),
            getDistanceUnit(),
            DigitalDisplayUtil.secondToTime(totalTime.toInt()),
            if (onlineState == OnlineState.START) lastRunData.getSpeed() else "0.0",
            getSpeedUnit(),
            totalAltitude.getAltitude(),
            getAltitudeUnit()
        )

        // The speed shown here is the unit-converted display string parsed back to a float, and it
        // is 0 outside START, matching the share text.
        SportsInContent(
            mapHelper,
            viewModel.signalStrengthState,
            {
                viewModel.takePhotoAndShare(this@SportsStartActivity,shareBean,currLocation)
            },
            {
                moveToCurrLocation()
                LogUtils.d("地图的工具栏-> 回到当前位置")
            },
            {
                mapHelper.showMapModeDialog(supportFragmentManager, SportsInPageMapStyleLog())
            },
            { stopOnline() },
            { startActivity(Intent(this@SportsStartActivity, OnlineSettingActivity::class.java)) },
            {
                lifecycleScope.launch {
                    SportsInPageCreateSports(this@SportsStartActivity).run()
                }
            },
            totalTime.toInt(),
            totalMileage,
            if (onlineState == OnlineState.START) lastRunData.getSpeed().toFloat() else 0f,
            {
                // Marks when the manual pause began. The two-hour limit in onLocationChanged
                // checks this flag only while in auto-pause.
                lifecycleScope.launch {
                    SportsInPagePauseSports(this@SportsStartActivity).run()
                }

                //暂停时间记录
                viewModel.pauseTimeFlag = System.currentTimeMillis()
            },
            {
                lifecycleScope.launch {
                    SportsInPageRestartOnline(this@SportsStartActivity).run()
                }
            },
            onlineState,
            { isLock -> viewModel.screenLockState = isLock },
            viewModel.screenLockState, // 屏幕锁定状态
            viewModel.countdownText, // 倒计时文本
            {
                LogUtils.d(" 是否在长按中 ====== $it")
                viewModel.isLongPress = it
            },
            {
                // True records the release time and clears the touching flag; false marks touching
                // and resets the time to 0.
                if (it){
                    viewModel.isMapTouching = false
                    viewModel.mapTouchTime = System.currentTimeMillis()
                } else{
                    viewModel.mapTouchTime = 0
                    viewModel.isMapTouching = true
                }

                LogUtils.d("地图点击事件 ======= viewModel.isMapTouching ${viewModel.isMapTouching}")
            },
        )
    }

    @Composable
    fun SportsStartGuidePage(navHostController: NavHostController){
        AnimationBegin(SportsStartGuideNavigate(navHostController))
    }


    /**
     * 自动暂停和继续
     */
    private suspend fun automaticStartAndPause(currSpeed: Float) {

        // Skipped when the auto setting is off or while a long press is in progress, so the state
        // cannot change under the user's press.
        val isOpenAuto = LocalCacheManager.getInstance().onlineAutoFlag
        LogUtils.d("是否开启自动暂停 $isOpenAuto  用户是否在长按动作中 ==== ${viewModel.isLongPress}")
        if (isOpenAuto.not() || viewModel.isLongPress) {
            return
        }


        // With no records there is nothing to measure a window against.
        val recordList = viewModel.currentSportsRecordState.value

        //验证当前的记录点 如果为空都不用执行了
        if (recordList.isEmpty()) {
            return
        }

        val isOnlineStart = viewModel.isOnlineStart() //运动中
        val isOnlineAutoPause = viewModel.isOnlineAutoPause()  //自动暂停状态

        //只处理 自动暂停 和 开始中两个动作
        if (isOnlineStart.not() && isOnlineAutoPause.not()) {
            return
        }

        //速度阈值 单位 m/s
        val pauseSpeedThreshold = 0.5555555555555556

        //时间范围 单位 秒
        val pauseTimeThreshold = 2.5

        // The formatted speed is used only for logging.
        val speedText = currSpeed.getSpeed()

        val cTime = System.currentTimeMillis()
        val currRecord = recordList.last()
        val cRecTime = cTime - (currRecord.time?:0)

        LogUtils.d("自动暂停和继续-> 当前速度 ${currSpeed},$speedText  两点之间的时间差 ${cRecTime/1000.0f}, 当前状态 ${viewModel.getCurrentSportsState()}")

        //当前是开始状态就启动暂停验证
        if (isOnlineStart) {
            //自动暂停验证 单位 m/s
            if (currSpeed < pauseSpeedThreshold) {
                LogUtils.d("自动暂停和继续-> recordList = $recordList")
                // A record counts as recent when its age in whole seconds is at most 2.5. Integer
                // division means 2,999 ms (2 s) is in and 3,000 ms (3 s) is out. A null time
                // counts as 0, which makes the record very old, so it is left out.
                val currTimes = System.currentTimeMillis()

                //查找 小于2秒的点
                val twoSecondsRecords = recordList.filter { (currTimes - (it.time?:0L)) / 1000 <= pauseTimeThreshold }

                //找到在这个这内点里的 所有点的配速是否都小于停止的阈值
                val isTwoSecondsRecordSpeedAllBelow =
                    twoSecondsRecords.isEmpty() || twoSecondsRecords.all { (it.speed?:0f) < pauseSpeedThreshold }

                LogUtils.d("自动暂停和继续-> within2SecondsList = $twoSecondsRecords, isSpeedAllLess = $isTwoSecondsRecordSpeedAllBelow")

                //1、时间范围内数据必须大于2条
                if (isTwoSecondsRecordSpeedAllBelow && twoSecondsRecords.size > 2) { //全部小于2秒的速度
                    // Pausing needs at least three recent records, and all of them must be below
                    // the threshold, so one slow fix is not enough. The isEmpty case can never
                    // reach here because of the size test.
                    LogUtils.d("自动暂停和继续-> =============== 自动暂停")
                    lifecycleScope.launch { audioPlayerUtils.playAudioPause() }
                    viewModel.pauseSports(OnlineState.AUTO_PAUSE)

                    //暂停时间记录
                    viewModel.pauseTimeFlag = System.currentTimeMillis()
                }
            }
        }
        //自动暂停状态下 速度恢复则自动继续
        else {
            // Resuming needs only one fix above the threshold, with no window. A speed exactly
            // equal to the threshold neither pauses nor resumes.
            LogUtils.d("自动暂停和继续-> =============== 自动继续 currSpeed $currSpeed, pauseSpeedThreshold $pauseSpeedThreshold")
            if (currSpeed > pauseSpeedThreshold) {
                reStartOnline()
            }
        }
    }

    /**
     * Saves the moving total at the moment of restart and the restart time. doAddSportsRecord then
     * adds only the time since restart, so pause time is left out. It needs currentSportsState to
     * be non-null.
     */
    suspend fun reStartOnline(){
        lifecycleScope.launch { audioPlayerUtils.playAudioContinue() }
        viewModel.continueSports()
        viewModel.reStartTimeFlag = System.currentTimeMillis()

        val onlineSportsData = viewModel.currentSportsState.value!!

        viewModel.reStartTotalMovingTimeFlag = onlineSportsData.totalMovingTime ?: 0L
    }

    /**
     * The zoom never drops below the initial value: at 14 the camera goes to 16.6, and at 18 it
     * stays at 18.
     */
    fun pointMoveToCenter(location: Location) {

        val mapZoom = mapHelper.mapInterface.getMapZoom()
        val targetZoom = if (mapZoom < INIT_MAP_ZOOM_VALUE) {
            INIT_MAP_ZOOM_VALUE
        } else mapZoom

        mapHelper.mapInterface.animateCameraTo(
                location,
                targetZoom
        )
    }


    /**
     * The route names of the three pages in the navigation host, and the zoom used when jumping to
     * the user.
     */
    companion object {
        private const val PAGE_SPORTS_START = "page_sports_start"
        private const val PAGE_SPORTS_START_GUIDE = "page_sports_start_guide"
        private const val PAGE_SPORTS_IN = "page_sports_in"
        private const val INIT_MAP_ZOOM_VALUE = 16.6

        fun start(activity: Activity) {
            val intent = Intent(activity, SportsStartActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Local group-ride templates and quick messages are loaded before the membership check. If
     * there is no group-riding helper, nothing happens. Upstream errors go to the error handler,
     * and collectLatest drops the handling of an older result when a newer one arrives.
     */
    suspend fun checkUserIsInGroupRiding(){
        viewModel.groupRidingHelper?.groupRidingLocalStorageHelper?.apply {
            getGroupRidingBaseTemplateConfig()
            getGroupRidingQuickMessageList()
        }

        // Joined: the group ride's preview; otherwise (or on an error) nothing opens.
        viewModel.groupRidingHelper?.checkUserIsInGroupRiding()
            ?.catch { SportsStartCheckGroupRidingError()(this, it) }
            ?.collectLatest { SportsStartCheckGroupRidingResponse(this@SportsStartActivity)(it) }
    }


    /**
     * 进行记录
     */
    private suspend fun doAddSportsRecord(
        latitude: Double,//维度
        longitude: Double,//经度
        altitude: Double,//海拔
        bearing: Float,//方向
        precision: Float,//精度
        timestamp: Long,//时间
        onlineState: Int,//运动状态
        speed: Float,//速度
    ) {
        // (0, 0) is a missing fix, not a place ridden through
        if (latitude == 0.0 && longitude == 0.0){
            return
        }

        // Needs a running ride: a null state or start time throws.
        val currTimes = System.currentTimeMillis()
        val startTime = viewModel.currentSportsState.value?.startTime!!

        //从开始运动到现在的时间
        var totalTime: Long = currTimes - startTime

        //开始状态才计算运动时间
        var totalMovingTime = if (viewModel.getCurrentSportsState() == OnlineState.START) {
            //需要减去暂停的时间
            if (viewModel.reStartTimeFlag>0){
                viewModel.reStartTotalMovingTimeFlag + (System.currentTimeMillis() - viewModel.reStartTimeFlag)
            }
            else{
                totalTime
            }
        } else {
            viewModel.currentSportsState.value!!.totalMovingTime?:0
        }

        val currentSportsRecordList = viewModel.currentSportsRecordState.value

        //计算当前的点的信息
        var pointsDistance = 0f

        // Distance is added only when the previous point was not taken while paused, so a gap
        // across a pause adds nothing.
        if (currentSportsRecordList.isNotEmpty() &&
            viewModel.isOnlineLocationsPause(currentSportsRecordList.last()).not()
        ) { //与上一次的点做计算
            val lastLat = currentSportsRecordList.last().lat
            val lastLng = currentSportsRecordList.last().lng
            pointsDistance = GpsMath.distance(latitude, longitude, lastLat?:0.0, lastLng?:0.0).toFloat()
        }

        var pointsClimb = 0f

        //根据自已的规则过滤一下
        if (currentSportsRecordList.isNotEmpty()
                    &&
                    viewModel.isOnlineLocationsPause(currentSportsRecordList.last()).not()
        ) { //与上一次的点做计算
            // Only gains count as climb: from 120 m to 125.5 m adds 5.5, and from 120 m to 118 m
            // adds 0. A missing earlier altitude counts as 0.
            if (altitude > (currentSportsRecordList.last().altitude ?: 0f)){
                pointsClimb =
                        altitude.toFloat() - (currentSportsRecordList.last().altitude ?: 0f)
            }
        }

        val cTime = System.currentTimeMillis()
        val cRecTime = if (currentSportsRecordList.isNotEmpty()) {
            cTime - (currentSportsRecordList.last().time?:0L)
        } else 1000L

        val pass = viewModel.isTimeDifferenceWithin20Percent(cRecTime / 1000.0f, 1f)

        LogUtils.d("====== total time $totalTime total move time $totalMovingTime  两点之间的时间差 ${cRecTime / 1000.0f}" +
                "  pointsDistance $pointsDistance")

        LogUtils.d("====== total time 异常的点 ${pass}")

        // Running totals are the stored totals plus this point's share; a null stored total
        // throws.
        val distanceTotal = viewModel.currentSportsState.value?.totalDistance!!+pointsDistance
        val altitudeTotal = viewModel.currentSportsState.value?.totalAltitude!!+pointsClimb


        LogUtils.d("定位信息-> 纬度:${latitude}, 经度:${longitude}, 海拔:${altitude}, 速度:${speed}, 方向:${bearing}, 精度:${precision}, 时间:${timestamp},  current time ${System.currentTimeMillis()}" +
                " 总的爬升高度 $altitudeTotal ")

        // The record gets cTime from the device clock, which the auto-pause window compares
        // against, not the fix's own timestamp.
        viewModel.addSportsRecord(
                totalMovingTime,
                totalTime,
                cTime,
                latitude,
                longitude,
                distanceTotal,
                speed,
                altitude.toFloat(),
                altitudeTotal,
                onlineState,
        )
    }


    /**
     * 结束运动
     */
    private fun stopOnline() {

        // A null sport state ends the coroutine without doing anything.
        lifecycleScope.launch {
            val onlineSportsData = viewModel.currentSportsState.value.apply {
                this?:return@launch
            }?:return@launch

            //距离 单位 米
            val minDistanceForRecord = 100f
            val minTimeForRecord = 15L

            val totalDistance = onlineSportsData.totalDistance?:0f
            val totalTime = (onlineSportsData.totalMovingTime?:0) / 1000

            // Rides under 100 m or 15 s of moving time are not kept. For example, 80 m over 20
            // minutes or 5 km in 10 s both open the dialog, where confirm stops the ride and
            // cancel restarts it.
            if (totalDistance < minDistanceForRecord || totalTime<minTimeForRecord) {
                showPromptDialog(
                        R.string.sure_done_campaign,
                        "",
                        getString(R.string.distance_or_time_short_not_record_kept),
                        onConfirm = StopSportsAction(this@SportsStartActivity),
                        onCancel = RestartOnlineAction(this@SportsStartActivity)
                )
            }
            else {
                // isRequesting stays true while the closing voice and the file upload run at the
                // same time. The activity finishes only after both are done.
                viewModel.isRequesting.postValue(true)
                viewModel.stopSports()
                //结束后的播放语音
                val playEndDeferred = async {
                    PlayEndAudioTask(this@SportsStartActivity).run()
                }
                //保存并上传运动数据文件
                val upFitFile = async {
                    uploadFitFileTask(this@SportsStartActivity, onlineSportsData)
                }
                playEndDeferred.await()
                upFitFile.await()
                LogUtils.d("完成了-> playEndDeferred.await() end")
                finish()
                viewModel.isRequesting.postValue(false)
            }

        }
    }


}
