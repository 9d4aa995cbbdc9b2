/*
 * Sets up the whole process when the app starts. In the CN build, processes other than the main
 * one only start EChat and then stop. The main process does much more. It sets up logging. It
 * watches foreground changes and fetches the server maintenance state each time the app comes
 * forward. It sends activities the system rebuilds after a process restart back to SplashActivity.
 * It binds IGPDeviceService and publishes the instance through a StateFlow. It sets up
 * FlutterBoost: a delegate turns Flutter page names into native activity launches and opens
 * Flutter pages on a shared cached engine. Shared static state sits in the companion, and
 * mIpgFlutterChannel can be used only after the engine callback has run.
 */
package com.melnevel.globalapp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.melnevel.core.database.database.AppDatabase
import com.melnevel.core.echat.EChatManager
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.manager.AppOnlineTimeManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ServerMaintenanceBean
import com.melnevel.globalapp.core.SlideshowBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.features.club2.createactivity.ClubCreateActivityActivity
import com.melnevel.globalapp.features.club2.createclub.CreateClubActivity
import com.melnevel.globalapp.features.club2.deatilClub.ClubDetailActivity
import com.melnevel.globalapp.features.community.detail.CommunityNewsDetailsActivity
import com.melnevel.globalapp.features.training.TrainingPlanFinishActivity
import com.melnevel.globalapp.flutter.ExFlutterBoostActivity
import com.melnevel.globalapp.flutter.IgpMethodChannel
import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.main.fragment.usecase.BannerClickToH5UseCase
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.receiver.NetWorkStatusReceiver
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.util.Utils

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 应用 Application，负责全局初始化
 */
open class MelnevelApp : Application() {

  /**
   * Static state lives as long as the process, so a new process always starts with isKilled set to
   * true again; the restart check below depends on that.
   */
  companion object {
    /**
     * 当前 Application 实例
     */
    var mApplication: MelnevelApp? = null

    /**
     * 标志应用程序是否被杀死
     */
    private var isKilled = true

    /**
     * 应用版本名称
     */
    @get:JvmName("appNameValue")
    var appName: String = ""

    /**
     * The JvmName annotation renames the property's JVM getter to appNameValue, so this explicit
     * getAppName() can exist without a signature clash.
     */
    fun getAppName(): String = appName

    /**
     * 手机版本号
     */
    var mobileVersion: String = ""

    /**
     * 用户id [UserIdentity.getUserId] 对应的id
     */
    var userID: Int = 0

    /** The language the app applies (null while it follows the system). */
    val languageCode: String? get() = LanguageUtils.getAppliedLanguage()?.language
    /**
     * Starts as null and is set either in onServiceConnected or in onCreate when the service
     * instance already exists; collectors get the service as soon as one of those paths runs.
     */
    private val _igpDeviceServiceStateFlow: MutableStateFlow<IGPDeviceService?> = MutableStateFlow(null)
    val igpDeviceServiceStateFlow: StateFlow<IGPDeviceService?> = _igpDeviceServiceStateFlow

    /**
     * IGP设备服务实例
     */
    @JvmStatic
    var igpDeviceService: IGPDeviceService? = null

  }

  /**
   * Assigned only in the FlutterBoost engine callback; reading it before that callback has run
   * throws UninitializedPropertyAccessException.
   */
  lateinit var mIpgFlutterChannel: IgpMethodChannel

  /**
   * 服务连接对象，用于绑定 IGPDeviceService
   */
  private val serviceConnection = object : ServiceConnection {
    // The binder argument is not used; the instance comes from IGPDeviceService.getInstance(), so
    // this path needs the service to have set its singleton by the time the connection is
    // reported.
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
      LogUtils.d("Service im bind")
      igpDeviceService = IGPDeviceService.getInstance()
      _igpDeviceServiceStateFlow.value = igpDeviceService
    }

    // A disconnect leaves both igpDeviceService and the StateFlow holding the last instance.
    override fun onServiceDisconnected(componentName: ComponentName?) {
    }
  }

  /**
   * Reads from the private "langConfig" preferences file and returns 1 when nothing has been
   * stored yet.
   */
  fun getLangValue(): Int {
    return applicationContext.getSharedPreferences("langConfig", Context.MODE_PRIVATE)
        .getInt("langValue", 1)
  }

  fun setLangValue(langValue: Int) {
    val editor: SharedPreferences.Editor =
      applicationContext.getSharedPreferences("langConfig", Context.MODE_PRIVATE).edit()
    editor.putInt("langValue", langValue)
    // commit() writes to disk on the calling thread and returns a success flag, which is not
    // checked here.
    editor.commit()
  }

  /**
   * 监听 Activity 生命周期，进程被回收后重建时重启到启动页
   */
  private val preventProcessKill = object : ActivityLifecycleCallbacks {
    /**
     * 用于存储应用程序中Activity的数量
     */
    var activityCount = 0
    // activityCount changes only in started and stopped, so here it holds how many activities are
    // started right now. isKilled begins true in every new process, and only a SplashActivity
    // clears it. If any other activity is created first, for example one the system restores after
    // the process died, the app restarts from the splash page. Once isKilled is false it stays
    // false for the rest of the process.
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
      LogUtils.d("onActivityCreated activity=($activity) bundle=(${bundle})")
      // Matches the early return in onCreate, so non-main CN processes are never redirected.
      if (Util.isCN() && !EChatManager.isMainProcess()) {
        return
      }
      if (activity is SplashActivity) {
        // On a cold launch from the launcher the count is 0, so the flag clears. A splash opened
        // above an already-started activity that is not the task root leaves the flag true, and
        // the splash itself then restarts.
        if (activityCount == 0 || activity.isTaskRoot) {
          LogUtils.d("onActivityCreated set isKilled false ")
          isKilled = false
        }
      }
      if (isKilled) {
        LogUtils.d("onActivityCreated isKilled == true, start restartApp")
        restartApp(activity)
      }
    }

    // NEW_TASK together with CLEAR_TASK throws away the rebuilt back stack and starts a fresh task
    // holding only the splash. overridePendingTransition(0, 0) hides the switch, and finish() ends
    // the rebuilt activity.
    private fun restartApp(activity: Activity?) {
      val intent = Intent(activity, SplashActivity::class.java)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      activity?.startActivity(intent)
      activity?.overridePendingTransition(0, 0)
      activity?.finish()
    }

    override fun onActivityStarted(activity: Activity) {
      LogUtils.d("onActivityStarted activity=$activity")
      // Goes up on every start and down on every stop, so it counts visible activities rather than
      // created ones.
      activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
      LogUtils.d("onActivityResumed activity=$activity")
      // Gives WatchUtil each activity as it comes to the front.
      WatchUtil.setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
      LogUtils.d("onActivityPaused activity=$activity")
    }

    override fun onActivityStopped(activity: Activity) {
      LogUtils.d("onActivityStopped activity=$activity")
      activityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
      LogUtils.d("onActivitySaveInstanceState activity=($activity) bundle=($bundle)")
    }

    override fun onActivityDestroyed(activity: Activity) {
      LogUtils.d("onActivityDestroyed activity=$activity")
    }
  }

  /**
   * 获取简体中文对应的 Locale
   */
  private fun getCnLanguage(): Locale? {
    // Finds the position of the display name, then takes the entry at the same position in
    // LANG_LIST, so the two lists must line up index by index and the display list must contain
    // this entry.
    val lang = Constants.LANG_DISPLAY_LIST.toList()
    val indexOf = lang.indexOf("简体中文")
    val locale = Constants.LANG_LIST[indexOf]
    LogUtils.d("getLanguageContext getCnLanguage index = $indexOf, lang = $locale")
    return locale
  }

  override fun attachBaseContext(base: Context) {
    Log.d("MelnevelApp生命周期", "attachBaseContext")
    super.attachBaseContext(base)
    // Runs after super.attachBaseContext so the base context exists, and before onCreate so the
    // secondary dex files load before other app classes are used.
    MultiDex.install(this)
  }

  /**
   * appProcess进入前台事件
   */
  var appProcessEntersTheForeground: MutableLiveData<Pair<Boolean, ServerMaintenanceBean>> =
    MutableLiveData()

  /**
   * 初始化Flutter Boost,根据不同的页面跳转 相对应的页面
   */
  private fun initFlutterBoost() {
    // setup takes three things: the navigation delegate, a callback run once the engine is ready,
    // and the options; debug logging is turned off.
    FlutterBoost
      .instance()
      .setup(this,
          object : FlutterBoostDelegate {
        override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
          LogUtils.d("FlutterBoostRouteOptions pageName " + options.pageName() + " arguments " + options.arguments())
          // This page is handled before the when and doesn't return. Custom workouts expect an Int
          // id, widened to Long; others expect a String id. If the id has any other type, nothing
          // opens.
          if (options.pageName() == "native_train_preview_activity") {
            val isCustom = options.arguments()["isCustom"] as? Boolean ?: false
            if (isCustom) {
              val id = options.arguments()["id"]
              if (id is Int) {
                val activity = FlutterBoost.instance().currentActivity()
                WorkoutDetailActivity.jump(activity, id.toLong(), true)
              }
            } else {
              val id = options.arguments()["id"]
              if (id is String) {
                val activity = FlutterBoost.instance().currentActivity()
                WorkoutDetailActivity.jump(activity, flutterId = id, isFromFlutter = true)
              }
            }
          }
          LogUtils.d("pushNativeRoute options.pageName() = ${options.pageName()}")
          val activity = FlutterBoost.instance().currentActivity()
          // In each branch, arguments of an unexpected type simply launch nothing; returns and
          // missing returns behave the same, because the method ends after the when either way.
          when (options.pageName()) {
            "to_native_stage_detail_page" -> {
              val stageId = options.arguments()["stageId"]
              if (stageId is String) {
                SegmentDetailActivity.jump(activity, id = stageId)
                return
              }
            }

            "to_native_road_detail_page" -> {
              val roadId = options.arguments()["roadId"]
              if (roadId is Int) {
                PlanningRouteDetailActivity.start(activity, roadId)
                return
              }
            }

            "native_club_team_create" -> {
              // as? Long gives null for any value not boxed as a Long, and that null is passed on;
              // a missing isCaptain defaults to true.
              val clubId = options.arguments()["club_id"] as? Long
              val isCaptain = options.arguments()["isCaptain"] as? Boolean
              CreateClubActivity.start(activity, clubId,isCaptain?:true)
              return
            }

            "native_club_team_activity_create" -> {
              val rideTeamId = options.arguments()["rideTeamId"]
              if (rideTeamId is Long) {
                ClubCreateActivityActivity.start(activity, rideTeamId)
              }
            }

            "to_native_community_detail_page" -> {
              val id = options.arguments()["id"] as? String
              val memberId = options.arguments()["memberId"] as? Int
              // A missing id becomes an empty string and a missing memberId becomes 0 before the
              // launch.
              CommunityNewsDetailsActivity.start(activity, id?:"", memberId?: 0)
              return
            }

            "native_club_team_activity_detail" -> {
              val clubActivityId = options.arguments()["clubActivityId"] as? Long
              val idAuditId = options.arguments()["auditId"] as? Long
              LogUtils.d("俱乐部活动详情 =====  " + clubActivityId)
              ClubDetailActivity.start(activity, clubActivityId,idAuditId)
              return
            }

            "CLUB_TEAM_HOME_PAGE_ANDROID" -> {
              val clubActivityId = options.arguments()["id"]
              LogUtils.d("车队详情 =====  " + clubActivityId)
              // Checking for Number and calling toLong accepts the id whether it arrived as an Int
              // or as a Long.
              if (clubActivityId is Number) {
                ClubTeamDetailActivity.start(activity, clubActivityId.toLong())
              }
              return
            }

            "to_native_banner_web_h5_page" -> {
              val arguments = options.arguments()
              // Converts the argument map to JSON and back to build a SlideshowBean. runCatching
              // swallows any parsing error, and MainScope runs the use case on the main
              // dispatcher.
              runCatching {
                val gson = Gson()
                val slideshowBean = gson.fromJson(gson.toJson(arguments), SlideshowBean::class.java)
                slideshowBean?.apply {
                  MainScope().launch {
                    BannerClickToH5UseCase(activity).execute(slideshowBean)
                  }
                }
              }
            }

            "to_native_sport_detail_activity" -> {
              val id = options.arguments()["id"]
              if (id is Int) {
                val activity = FlutterBoost.instance().currentActivity()
                SportsDetailActivity.jump(activity, id)
              }
            }

            "native_create_training_course" -> {
              // The title string is read through the Application's own resources.
              WorkoutDetailActivity.jump(activity, isCreate = true,
                  initialTitle = getString(R.string.workout))
            }

            "native_other_user_detail" -> {
              val userId = options.arguments()["userId"]
              // Falls back to user id 0 when userId is missing or is not an Int.
              var targetUserId = 0
              if (userId is Int) {
                targetUserId = userId
              }
              PersonalCenterActivity.jump(activity, targetUserId)
            }

            "native_training_plan_finish" -> {
              val trainPlanId = options.arguments()["trainPlanId"] as? String
              val customize = options.arguments()["customize"] as? Boolean
              val title = options.arguments()["title"]
              var titleStr: String? = null
              if (title is String) {
                titleStr = title
              }
              // Nothing opens unless all three arguments are present with the expected types.
              if (trainPlanId != null && customize != null && titleStr != null) {
                val activity = FlutterBoost.instance().currentActivity()
                TrainingPlanFinishActivity.start(activity, trainPlanId, customize, titleStr)
              }
            }
          }
        }

        override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
          LogUtils.d("pushFlutterRoute options.pageName() = ${options.pageName()}")

          // Uses the cached engine; destroyEngineWithActivity(false) keeps that shared engine
          // alive after the page closes. The page name becomes the URL and the arguments become
          // its parameters. Both building and starting the intent use FlutterBoost's current
          // activity.
          val intent: Intent = FlutterBoostActivity
                  .CachedEngineIntentBuilder(ExFlutterBoostActivity::class.java)
                  .destroyEngineWithActivity(false)
                  .uniqueId(options.uniqueId())
                  .url(options.pageName())
                  .urlParams(options.arguments())
                  .build(FlutterBoost.instance().currentActivity())

          FlutterBoost.instance().currentActivity().startActivity(intent)
        }
      },
          { engine ->
            CreekManager.sInstance.register(engine);
            // Runs once the engine is ready. Creek is registered with the engine before its SDK is
            // initialised, and only after this callback is the Flutter method channel assigned.
            CreekManager.sInstance.initSDK();
            WatchConnectHelper.getInstance().checkLogFile();
            LogUtils.d(" flutter module init success")
            mIpgFlutterChannel = IgpMethodChannel(engine.dartExecutor.binaryMessenger)
          },
          FlutterBoostSetupOptions
            .Builder()
            .isDebugLoggingEnabled(false)
            .build())
  }

  /**
   * 注册前后台事件
   */
  private fun registerProcessLifecycleObserver() {
    // ProcessLifecycleOwner calls onStart when the first activity of the process starts and onStop
    // after the last one stops, so these mark the whole app entering the foreground or the
    // background.
    ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        LogUtils.d("ProcessLifecycle-> 应用程序进入前台")
        // Each foreground event launches a new IO coroutine. If the request fails or data is null,
        // the !! throws inside runCatching, so nothing is posted and the event is not tracked.
        CoroutineScope(Dispatchers.IO).launch {
          runCatching {
            val serverMaintenance = NewApiService.getInstance()
                .isServerMaintenance()
            val data = serverMaintenance.data!!
            // postValue is needed because this runs off the main thread; observers get only the
            // latest pair, whose first value is data.enable.
            appProcessEntersTheForeground.postValue(Pair(data.enable, data))
            EventTracker.trackEvent(EventConstants.APP_ENTER_RETURN)
          }
        }
      }

      override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        LogUtils.d("ProcessLifecycle-> 应用程序进入后台")
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.d("ProcessLifecycle-> onDestroy")
      }
    })
  }

  override fun onCreate() {
    Log.d("MelnevelApp生命周期", "onCreate 1}")
    // super.onCreate() still runs before this early return, so the minimal CN processes also
    // complete Application setup.
    if (Util.isCN() && !EChatManager.isMainProcess()) {
      // CN 环境下的非主进程只初始化 EChat
      EChatManager.initConfig(this, false)
      EChatManager.initSDK(this)
      super.onCreate()
      return
    }

    LogUtils.initTimber()
    // Registered before anything else so the first foreground event is not missed.
    registerProcessLifecycleObserver()
    // 进程被杀后恢复时重启到启动页
    registerActivityLifecycleCallbacks(preventProcessKill)
    appName = Util.getVersionName(this)
    mobileVersion = Utils.getSystemVersion()
    // A snapshot taken at startup; later changes to the logged-in user don't update it.
    userID= UserIdentity().userId
    if (Util.isCN()) {
      EChatManager.isMainProcess()
    }

    //注册网络变化广播
    NetWorkStatusReceiver.registerReceiver(this)

    //设备服务
    val intent: Intent = Intent(this, IGPDeviceService::class.java)
    // If the service already exists in this process, its instance is used at once with no binding.
    // Otherwise BIND_AUTO_CREATE creates the service if needed, and the instance arrives later
    // through serviceConnection.
    if (IGPDeviceService.getInstance() != null) {
      igpDeviceService = IGPDeviceService.getInstance()
      _igpDeviceServiceStateFlow.value = igpDeviceService
    }
    if (igpDeviceService == null) {
      bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }
    super.onCreate()
    Log.d("MelnevelApp生命周期", "onCreate 2")
    // Assigned only here, so it stays null in the CN non-main processes that return early.
    mApplication = this
    // Only constructed; the instance is not kept here.
    AppOnlineTimeManager(this)
    //强制 APP 使用亮色
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    initFlutterBoost()
    AppDatabase.instance
    // 检查App语言是否为空，如果为空，则设置语言为中文
    if (Util.isCN()) {
      val locale2 = getCnLanguage()
      if (locale2 != null) {
        val old = LanguageUtils.getAppliedLanguage()
        LogUtils.d("appliedLanguage-> $old, $locale2, ${old == locale2}")
        // Stores the Chinese locale only when no language has been applied yet, as language, a
        // literal $, then country; a locale with language zh and country CN becomes "zh$CN". The
        // update on the following line applies this locale to the app context on every CN start.
        if (LanguageUtils.getAppliedLanguage() == null) {
          SPUtils.getInstance("Utils").put("KEY_LOCALE", "${locale2.language}${'$'}${locale2.country}", true)
        }
        LanguageUtils.updateAppContextLanguage(locale2, null);
      }
    }
  }

  /**
   * 该方法用于在应用程序终止时执行一些清理工作。它会调用父类的`onTerminate()`方法，并取消注册网络状态变化广播。
   */
  override fun onTerminate() {
    Log.d("MelnevelApp生命周期", "onTerminate")
    super.onTerminate()
    // Android calls onTerminate only in emulated processes, so on real devices this unregister
    // does not run at process death.
    NetWorkStatusReceiver.unregisterReceiver(this)
  }
}
