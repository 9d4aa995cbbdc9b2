/*
 * Base activity that every screen with a BaseViewModel extends, wiring shared lifecycle behaviour,
 * per-locale context setup and a set of reusable dialogs. onCreate registers with EventBus, builds
 * the loading dialog, asks the subclass for its view model and then observes that model's request,
 * Bluetooth and popup LiveData plus app-wide maintenance and file-cleanup notices. onResume and
 * onPause toggle isOnResuming and, in the CN region only, start and cancel an MQTT message
 * collector. attachBaseContext, applyOverrideConfiguration and getResources together pin the
 * chosen language and keep the font scale at 1. Subclasses tune behaviour by overriding the open
 * flag methods.
 */
package com.melnevel.globalapp.devicemodule.base

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.core.mqtt.MessageSharedFlow
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.SplashAdActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.ServerMaintenanceBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.dialog.SegmentFirstMatchingDialog
import com.melnevel.globalapp.dialog.ServerMaintenanceDialog
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.UnitType
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity(){


    /**
     * Set once the token-expired prompt is shown; nothing here resets it, so that prompt appears
     * at most once per activity instance.
     */
    private var isExpiredDialogShowing = false

    /**
     * Assigned in onCreate from initViewModel(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: T

    /**
     * Invoked from the loading dialog's cancel listener, which can only fire if
     * isLoadingDialogCancelable() or isLoadingDialogTouchOutsideCancelable() returned true in
     * onCreate.
     */
    var onLoadingDialogCancel: (() -> Unit)? = null

    /**
     * viewModel实例化
     */
    abstract fun initViewModel(): T


    /**
     * 是否监听手指触摸事件，子类可重写该方法，实现自身的需求
     *
     * 默认true，即监听手指触摸事件
     * @return
     */
    open fun isListenForTouchEvent() = true

    //获取Loading工具类
    val loadingUtil by lazy { LoadingUtil(this) }


    //temperature
    val mUnitTemperature: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        // Each unit is read once on first access and cached for the activity's lifetime;
        // LazyThreadSafetyMode.NONE means it must only be touched from one thread, normally the
        // main thread.
        CommonUtils.getUnitType("temperature")
    }

    //weight
    val mUnitWeight: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("weight")
    }

    //length
    val mUnitTypeLength: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("distance")
    }

    //height
    val mUnitTypeHeight: UnitType by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("altitude")
    }

    /**
     * Read in onCreate to fill mUid and mUidEncrypted; those two stay at 0 and the empty string
     * until then.
     */
    val mUserIdentity:UserIdentity by lazy(LazyThreadSafetyMode.NONE) {
        UserIdentity()
    }

    /**
     * Copied from mUserIdentity in onCreate, so later changes to the stored user are not reflected
     * here.
     */
    var mUid = 0

    var mUidEncrypted = ""

    /**
     * 是否在设备操作超时（一直等待执行结果中）的时候关闭当前Activity
     *
     * 子类可重写该方法，实现自身的需求
     *
     * 默认true，即关闭
     * @return
     */
    open fun isFinishOnDeviceTimeout() = true

    //标记是否处于onResume状态，非onResume状态不显示LoadingDialog
    var isOnResuming = false

    /**
     * 请求时是否显示LoadingDialog
     *
     * 子类可重写该方法，实现自身的需求
     *
     * 默认true，即显示
     */
    open fun isShowLoadingDialogOnRequesting() = true

    /**
     * 是否在蓝牙出错断开的时候关闭当前Activity
     *
     * 子类可重写该方法，实现自身的需求
     *
     * 默认true，即关闭
     * @return
     */
    open fun isFinishOnBluetoothError() = true

    /**
     * 判断触摸点是否在当前输入框之外
     *
     * @param view
     * @param motionEvent
     */
    open fun isShouldHideInput(view: View?, motionEvent: MotionEvent): Boolean {
        // Only an EditText can trigger hiding; any other focused view, or no focus at all, returns
        // false.
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            // Bounds are exclusive, so a touch exactly on an edge counts as outside. Example: an
            // EditText at window position (100, 200) sized 300x50 keeps the keyboard for 100 < x <
            // 400 and 200 < y < 250.
            return !(motionEvent.x > left && motionEvent.x < right && motionEvent.y > top && motionEvent.y < bottom)
        }
        return false
    }

    open fun closeKeyboard(view: View?) {
        // The non-null assertion holds only because dispatchTouchEvent calls this after
        // isShouldHideInput returned true, which requires an EditText.
        val imm = view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 触摸事件中隐藏键盘。
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only ACTION_UP is checked, so the keyboard closes when a tap outside the field ends, not
        // while dragging.
        if (isListenForTouchEvent()) {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val v: View? = currentFocus

                if (isShouldHideInput(v, motionEvent)) {
                    closeKeyboard(v)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(motionEvent)
    }

    // 当配置改变时，锁定字体大小不随系统字体大小改变而改变
    override fun getResources(): Resources {
        //获取Resources对象
        val resources: Resources = super.getResources()
        //判断用户是否设置了字体缩放
        if (resources.configuration.fontScale != 1f) {
            // A default Configuration has fontScale 1; pushing it into the resources makes text
            // sizes ignore the system font-size setting.
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            //设置默认非缩放模式下的resources
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {//系统字体大小回发生改变，我们在这里初始化就好了
        // Reading the resources property runs the overridden getter, which resets the font scale
        // before the new configuration is applied.
        if (newConfig.fontScale != 1f) resources
        super.onConfigurationChanged(newConfig)
    }

    //region loadingDialog相关
    lateinit var loadingDialog:Dialog

    /**
     * LoadingDialog是否可以取消
     *
     * 子类可重写该方法，实现自身的需求
     * @return
     */
    open fun isLoadingDialogCancelable() = false

    /**
     * 是否可点击外部隐藏loading弹窗
     */
    open fun isLoadingDialogTouchOutsideCancelable() = false
    //endregion


    //region Activity生命周期相应的相关

    //region  onCreate() 相关的函数
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, before any window or dialog is created.
        super.onCreate(savedInstanceState)
        //注册EventBus
        EventBus.getDefault().register(this)

        //设置状态栏
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        // Light status bar mode gives dark icons, which stay readable on the white bar set just
        // above.
        StatusBarUtils.StatusBarLightMode(this)
        mUid = mUserIdentity.userId
        mUidEncrypted = mUserIdentity.userIdEncrypted
        // Built before initViewModel and liveDataObserver because the isRequesting observer shows
        // and dismisses this dialog.
        loadingDialog = Dialog(this, R.style.loadingDialog).apply {
            //设置点击非loading区域是否可以取消
            //设置是否可以点击外部取消
            setContentView(R.layout.dialog_loading)
            // The open cancel flags are read once here, so a subclass override must not depend on
            // state its own onCreate sets later.
            setCancelable(isLoadingDialogCancelable())
            setCanceledOnTouchOutside(isLoadingDialogTouchOutsideCancelable())
            setOnCancelListener {
                onLoadingDialogCancel?.invoke()
            }
        }
        // The view model must exist before liveDataObserver, which reads its LiveData fields.
        viewModel = initViewModel()
        liveDataObserver()

    }

    //endregion

    //region onDestroy() 相关的函数
    override fun onDestroy() {
        // Detaches this screen's view model from the shared device service so it is not kept after
        // the activity ends.
        MelnevelApp.igpDeviceService?.removeViewModel(viewModel)
        //反注册EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Dismissing after super.onDestroy still removes the dialog window so it does not outlive
        // the activity.
        loadingDialog.dismiss()
    }
    //endregion

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    //region onPause() 相关的函数
    override fun onPause() {
        super.onPause()
        // Cleared on pause so later request starts do not pop up the loading dialog over a hidden
        // screen.
        isOnResuming = false
        cancelMqttSubscription()
    }
    //endregion

    //region onResume() 相关的函数
    override fun onResume() {
        super.onResume()
        isOnResuming = true
        // Paired with cancelMqttSubscription in onPause so messages are only collected while the
        // screen is in the foreground.
        subscribeMqttMessage()
    }

    //endregion

    //endregion


    //region   监听LiveData相关 的函数
    private fun liveDataObserver() {
        /**
         *  viewModel的请求状态LiveData注册监听
         */
        viewModel.isRequesting.observe(this) { isRequesting ->
            //判断是否需要显示请求弹窗
            if (!isShowLoadingDialogOnRequesting()) return@observe
            // 非onResume状态不显示请求弹窗
            if (!isOnResuming && isRequesting) return@observe
            // A false value still reaches this point while paused, so a loading dialog shown
            // earlier is always dismissed when the request ends.
            LogUtils.e("isRequesting = $isRequesting")
            if (isRequesting) {
                loadingDialog.show()
                // The spinner animation is restarted on every show, because dismissing the dialog
                // stops it.
                val animation = AnimationUtils.loadAnimation(this, R.anim.dialog_progress_anim)
                loadingDialog.findViewById<View>(R.id.ivProgress).startAnimation(animation)
            } else {
                loadingDialog.dismiss()
            }
        }

        // Only devices whose deviceInfo has a non-null generation are handled; statuses other than
        // DeviceDisconnected, DeviceReady and Bonded leave the dialog as it is.
        viewModel.connectStatus.observe(this){ connectStatus: ConnectStatus? ->
            //判断当前界面是否需要处理蓝牙断开的情况
            if (!isFinishOnBluetoothError()) return@observe
            val deviceInfo = viewModel.deviceInfo.value ?: return@observe
            LogUtils.d("baseActivity-->  connectStatus = $connectStatus")
            if (deviceInfo.generation != null){
                if (connectStatus == ConnectStatus.DeviceDisconnected){
                    LogUtils.d("baseActivity-->   showConnectErrorDialog")
                    showConnectErrorDialog()
                }else if (connectStatus == ConnectStatus.DeviceReady || connectStatus == ConnectStatus.Bonded ){
                    LogUtils.d("baseActivity-->   dismissConnectErrorDialog")
                    dismissConnectErrorDialog()
                }

            }
        }



        // 强制删除异常文件通知
        BaseViewModel.isShowForceDeleteDialog.observe(this) {
            // This LiveData is reached through the BaseViewModel class, so every active activity
            // observing it shows its own copy of the notice.
            if (it) {
                MaterialDialog(this).apply {
                    title(R.string.prompt)
                    message(R.string.the_abnormal_fit_file_has_been_cleared)
                    positiveButton(R.string.yes) {
                        this@apply.dismiss()
                    }
                    show()
                }
            }
        }

        // 服务器维护通知
        MelnevelApp.mApplication?.appProcessEntersTheForeground?.observe(this) {
            // The pair's first value selects show or hide; the second carries the maintenance
            // times given to the dialog.
            if (it.first) {
                showServerMaintenanceDialog(it.second)
            } else {
                serverMaintenanceDialog?.let {
                    if (it.isAdded) {
                        it.dismiss()
                    }
                }
            }
        }

        viewModel.igpDeviceService?.showSegmentFirstMatchingPopLiveData?.observe(this) {
            // A null second value returns early without resetting the flag.
            if (it != null && it.first) {
                SegmentFirstMatchingDialog.newInstance(it.second ?: return@observe)
                    .show(supportFragmentManager, "")
                // Posting (false, 0) clears the flag so a later observer, such as another screen
                // or a recreated activity, does not show the dialog again.
                viewModel.igpDeviceService?.showSegmentFirstMatchingPopLiveData?.postValue(Pair(false, 0))
            }
        }
    }
    //endregion


    //region 显示断开连接提示弹窗的函数 相关函数
    private fun showConnectErrorDialog() {
        // The isShowing checks make repeated disconnect or ready events idempotent instead of
        // stacking or failing dismiss calls.
        if (!disconnectPromptDialog.isShowing){
            disconnectPromptDialog.show()
        }
    }

    private fun dismissConnectErrorDialog() {
        if (disconnectPromptDialog.isShowing){
            disconnectPromptDialog.dismiss()
        }
    }

    /**
     * Created on first disconnect and reused afterwards; confirming it finishes the activity
     * rather than only closing the dialog.
     */
    private val disconnectPromptDialog by lazy {
        MaterialDialog(this).apply {
            cancelOnTouchOutside(false)
            message(R.string.ble_device_disconnectted)
            cornerRadius(5f)
            positiveButton(R.string.yes) {
                finish()
            }
        }
    }

    //endregion

    //region Token过期相关 函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tokenExpiredBean: TokenExpiredBean) {
        LogUtils.e("TokenExpiredBean = $tokenExpiredBean , isExpiredDialogShowing = $isExpiredDialogShowing")
        // Only error code 400 triggers the re-login prompt; the flag keeps repeated events from
        // opening several prompts.
        if (tokenExpiredBean.errorCode == 400 && !isExpiredDialogShowing) {
            isExpiredDialogShowing = true
            showPromptDialog(
                content = getString(R.string.token_is_expired),
                positiveButtonResId = R.string.to_login,
                isShowNegativeButton = false,
                isCancelable = false,
                onConfirm = {
                    //跳转到首页
                    lifecycleScope.launch {
                        // Runs inside lifecycleScope, so the coroutine is cancelled if the
                        // activity is destroyed before it finishes.
                        disconnectDeviceAndLogOff()
                    }
                }
            )
        }
    }
    //endregion

    //region 服务器维护 相关 函数
    // 服务器维护的弹窗
    private var serverMaintenanceDialog: ServerMaintenanceDialog? = null

    /**
     * A null bean gives empty start and end times.
     */
    private fun showServerMaintenanceDialog(bean: ServerMaintenanceBean?) {
        // The splash screen never shows the maintenance dialog.
        if (this is SplashAdActivity) {
            return
        }
        if (serverMaintenanceDialog == null) {
            // The dialog is created once per activity, so later notices reuse the times from the
            // first bean.
            serverMaintenanceDialog = ServerMaintenanceDialog.newInstance(bean?.startTime ?: "", bean?.endTime ?: "")
        }
        serverMaintenanceDialog?.let {
            // isAdded prevents adding the same fragment twice when the notice repeats.
            if (!it.isAdded) {
                it.show(supportFragmentManager, it::class.simpleName)
            }
        }
    }
    //endregion

    override fun attachBaseContext(newBase: Context) {
        // Stays 0, the first language entry, when no stored value matches or reading preferences
        // throws.
        var langIndex = 0
        try {
            val sp = newBase.getSharedPreferences("langConfig", Activity.MODE_PRIVATE)
            // With no saved choice the stored value defaults to 1, which is then looked up like
            // any other value.
            val configValue = sp.getInt("langValue", 1)
            LogUtils.e("langValue = $configValue")
            // Maps the stored language value to its position; example: a value equal to
            // LANG_VALUE_LIST[2] gives langIndex 2 and the locale LANG_LIST[2].
            for (index in Constants.LANG_VALUE_LIST.indices) {
                if (configValue == Constants.LANG_VALUE_LIST[index]) {
                    langIndex = index
                    break
                }
            }
        } catch (e: Exception) {
        }
        LogUtils.e("index = $langIndex")
        if (langIndex >= 0) {
            // 中国区固定使用简体中文
            if (Util.isCN()) {
                // In the CN region the stored choice is ignored and the index of the simplified
                // Chinese display entry is used instead.
                langIndex = Constants.LANG_DISPLAY_LIST.indexOf("简体中文")
            }
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[langIndex]))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The override is replaced with the base context's configuration, which carries the wrapped
     * locale, except for uiMode, which is kept from the override so the night-mode setting
     * survives.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Posts through runOnUiThread, so it can be called from a background thread; defaults to
     * LENGTH_LONG.
     */
    fun String.toast(time: Int = Toast.LENGTH_LONG) {
        runOnUiThread {
            Toast.makeText(this@BaseActivity, this, time).show()
        }
    }

    /** The same toast, called with the message as argument (as the ride, segment and challenge screens do). */
    fun toast(message: String) = message.toast()

    //region share相关

    fun String.replaceInvalidChar():String{
        return CommonUtils.replaceInvalidChar(this)
    }

    /**
     * 对第三方登录进行授权处理
     * @param name 第三方平台
     * @param loginType 登录类型
     */
    fun startThirdPartyLogin(
        name: String,
        loginType: String,
        isAppInstalled: Boolean = false,
        type: String
    ) {
        // The login type becomes the last path segment of the auth URL.
        val uriString = "${Constants.NEW_API_HOST}/service/auth/External/$loginType"
        LogUtils.e("uriString = $uriString")
        try {
            val uri = Uri.parse(uriString).buildUpon()?.run {
                LogUtils.d("state = ${UserIdentity().getUserId().toString()},$type${"_"}$name")
                // Only the bind and rebind login types carry a state parameter; other types open
                // the bare URL.
                if (loginType ==  LoginType.BindStrava.toString() || loginType ==  LoginType.ReBindStrava.toString()
                    ||loginType ==  LoginType.BindTrainingPeaks.toString() || loginType == LoginType.BindWeibo.toString()
                    || loginType == LoginType.BindGoogle.toString() || loginType == LoginType.BindFacebook.toString()
                    || loginType == LoginType.BindKomoot.toString()
                    ) {
                    // State is the user id, a comma, then type and name joined by an underscore;
                    // example: user 42, type "bind", name "strava" gives "42,bind_strava".
                    appendQueryParameter("state", UserIdentity().getUserId().toString() + "," + type + "_" + name)
                }
                build()
            }
            // Opens the URL in whichever app handles ACTION_VIEW, usually a browser; with none
            // installed the catch below shows a data-error toast.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            getString(R.string.data_error).toast()
        }
    }



    //endregion

    fun triggerReviewDialog(scene: RecordScene) {
        // Launched in lifecycleScope, so it ends with the activity.
        lifecycleScope.launch { showReviewDialogIfPraised(scene) }
    }

    /**
     * 获取Tab的布局View
     * @param text 标题
     */
    fun getTabView(text: String): View {
        // Inflated without a parent, so the caller attaches the view, for example as a custom tab.
        val tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null)
        val tvContent = tabView.findViewById<TextView>(R.id.tvContent)
        val indicator = tabView.findViewById<View>(R.id.indicator)
        tvContent.text = text
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // An UNSPECIFIED spec with size 0 measures the text at its natural width.
        tvContent.measure(widthSpec, heightSpec)
        val tabContentWidth: Int = tvContent.measuredWidth
        // The cast requires the indicator's parent in the layout to be a RelativeLayout.
        val layoutParams = indicator.layoutParams as RelativeLayout.LayoutParams
        // Sizes the underline indicator to exactly the width of the tab text.
        layoutParams.width = tabContentWidth
        indicator.layoutParams = layoutParams
        return tabView
    }

    //region 其他公共方法
    fun languageId(): Int {
        return (application as MelnevelApp).getLangValue()
    }


    /**
     * 公英制转换选择为英制（imperial）时，使用英制计量单位
     */
    fun speedUnit() = if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km/h" else "mile/h"
    /**
     * Unlike the cached mUnit fields, these unit helpers re-read the setting on each call, so they
     * follow changes made while the screen is open.
     */
    fun lengthUnit() = if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km" else "mile"
    fun vamSpeedUnit() = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) "m/h" else "ft/h"
    fun altitudeUnit() = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) "m" else "ft"
    fun lengthUnitLessThanKilometer() = if (CommonUtils.getUnitType("distance") == UnitType.Metric) "m" else "ft"

    private fun cancelMqttSubscription() {
        // Only the CN region uses the MQTT collector; elsewhere the job is never started.
        if (Util.isCN()) {
            mqttMessageJob?.cancel()
        }
    }

    private var mqttMessageJob: Job? = null

    /**
     * Cancels any earlier job first so two collectors never run on the shared flow at once.
     */
    private fun subscribeMqttMessage() {
        if (!Util.isCN()) {
            return
        }
        cancelMqttSubscription()
        // The job belongs to lifecycleScope, so it also stops when the activity is destroyed.
        mqttMessageJob = lifecycleScope.launch {
            MessageSharedFlow.messageFlow.collect(MqttMessageCollector(this@BaseActivity))
        }
    }

    /**
     * 显示只有一个按钮的错误提示弹窗
     */
    open fun showErrorDialog(msgRes: Int) {
        MaterialDialog(this).apply {
            message(msgRes)
            cornerRadius(5f)
            positiveButton(R.string.yes) {
                it.dismiss()
            }
            show()
        }
    }

    /**
     * Only devices reporting generation 1 get the restart prompt; other generations and missing
     * device info do nothing.
     */
    open fun onWriteCommandError(command: WriteCommand) {
        val generation = viewModel.deviceInfo.value?.generation
        if ((generation != null) && (generation == 1)) {
            val dialog = MaterialDialog(this).message(R.string.multiple_attempts_failed_please_restart_the_device_and_app).apply {
                cornerRadius(5f)
                positiveButton(R.string.yes) {
                    it.dismiss()
                }
            }
            dialog.show()
        }
    }
    //endregion

    fun showPromptDialog(
        @StringRes titleResId: Int? = null,
        titleString: String = "",
        content: String,
        @StringRes positiveButtonResId: Int = R.string.ok,
        positiveButtonStr: String = "",
        negativeButtonStr: String = "",
        @StringRes negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Title text takes titleString first, then titleResId, and hides the title view when both
        // are empty; button labels likewise prefer the given string over the resource id.
        MaterialDialog(this)
            .customView(R.layout.dialog_prompt)
            .cancelable(isCancelable)
            .cornerRadius(8f)
            .also { instance ->
                with(instance.getCustomView()) {
                    findViewById<TextView>(R.id.tvTitle).let { tvTitle ->
                        val title = titleString.ifEmpty {
                            titleResId?.let {
                                getString(it)
                            } ?: ""
                        }
                        tvTitle.text = title
                        tvTitle.visibility = if (tvTitle.text.isNotEmpty()) View.VISIBLE
                        else View.GONE
                    }
                    findViewById<TextView>(R.id.tvContent).text = content
                    findViewById<TextView>(R.id.tvYes).let { tvYes ->
                        tvYes.text = positiveButtonStr.ifEmpty {
                            getString(positiveButtonResId)
                        }
                        // The dialog is dismissed before the callback runs, so onConfirm may open
                        // another dialog without the two overlapping.
                        tvYes.setOnClickListener {
                            instance.dismiss()
                            onConfirm?.invoke()
                        }
                    }
                    findViewById<TextView>(R.id.tvNo).let { tvNo ->
                        tvNo.text = negativeButtonStr.ifEmpty {
                            getString(negativeButtonResId)
                        }
                        // The negative button is hidden with GONE, so the remaining button gets
                        // the freed space.
                        tvNo.visibility = if (!isShowNegativeButton) View.GONE
                        else View.VISIBLE
                        tvNo.setOnClickListener {
                            instance.dismiss()
                            onCancel?.invoke()
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Like showPromptDialog, but an empty title is INVISIBLE so the layout keeps its space, no
     * corner radius is set, and onAddIcon receives the tapped image view.
     */
    fun showUploadIconDialog(
        @StringRes titleResId: Int? = null,
        titleString: String = "",
        content: String,
        @StringRes positiveButtonResId: Int = R.string.ok,
        positiveButtonStr: String = "",
        negativeButtonStr: String = "",
        @StringRes negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onAddIcon: (View) -> Unit
    ) {
        MaterialDialog(this)
            .customView(R.layout.dialog_upload_icon_prompt)
            .cancelable(isCancelable)
            .also { instance ->
                with(instance.getCustomView()) {
                    findViewById<TextView>(R.id.tvTitle).let { tvTitle ->
                        val title = titleString.ifEmpty {
                            titleResId?.let {
                                getString(it)
                            } ?: ""
                        }
                        tvTitle.text = title

                        tvTitle.visibility = if (tvTitle.text.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                    findViewById<TextView>(R.id.tvContent).text = content
                    findViewById<ImageView>(R.id.addIcon).setOnClickListener {
                        onAddIcon(it)
                    }
                    findViewById<TextView>(R.id.tvYes).let { tvYes ->
                        tvYes.text = positiveButtonStr.ifEmpty {
                            getString(positiveButtonResId)
                        }
                        tvYes.setOnClickListener {
                            instance.dismiss()
                            onConfirm?.invoke()
                        }
                    }
                    findViewById<TextView>(R.id.tvNo).let { tvNo ->
                        tvNo.text = negativeButtonStr.ifEmpty {
                            getString(negativeButtonResId)
                        }
                        tvNo.visibility = if (!isShowNegativeButton) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        tvNo.setOnClickListener {
                            instance.dismiss()
                            onCancel?.invoke()
                        }
                    }
                }
            }
            .show()
    }

    /**
     * Unlike the other dialogs, the confirm button does not dismiss; onConfirm gets the text, the
     * dialog and the field so the caller decides whether to close it.
     */
    fun showInputNumberDialog(
        title: String? = null,
        value: String? = null,
        @StringRes hintResId: Int? = null,
        maxLength: Int = 6,
        inputType: Int? = null,
        unit: String? = null,
        isCancelable: Boolean = true,
        onConfirm: ((String, MaterialDialog, View) -> Unit)? = null,
    ) {
        MaterialDialog(this)
            .customView(R.layout.dialog_input_number)
            .cancelable(isCancelable)
            .also { instance ->
                with(instance.getCustomView()) {
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    val etValue = findViewById<ClearableEditText>(R.id.etValue)
                    val tvUnit = findViewById<TextView>(R.id.tvUnit)
                    val tvYes = findViewById<TextView>(R.id.tvYes)
                    val tvNo = findViewById<TextView>(R.id.tvNo)

                    title?.let {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = title
                    }

                    etValue.setOnTextChangedListener {
                        // The confirm button is enabled only while the count passed by the field's
                        // listener is above zero.
                        tvYes.isEnabled = it > 0
                    }

                    inputType?.let {
                        etValue.setInputType(it)
                    }
                    // maxLength defaults to 6 characters for numeric input.
                    etValue.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
                    hintResId?.let {
                        etValue.setHint(it)
                    }

                    value?.let {
                        etValue.setText(it)
                        etValue.setSelection(it.length)
                    }

                    // Opens the soft keyboard on the field so the user can type at once.
                    SoftKeyboardUtil.showSoftInputFromWindow(this@BaseActivity, etValue)

                    unit?.let {
                        tvUnit.text = it
                    }

                    tvYes.setOnClickListener {
                        onConfirm?.invoke(etValue.text.toString(), instance, etValue)
                    }

                    tvNo.setOnClickListener {
                        instance.dismiss()
                    }
                }
            }
            .show()
    }

    /**
     * Not cancelable, so only the confirm button closes it.
     */
    fun showAlreadyBoundDialog(platformName: String) {
        MaterialDialog(this)
            .customView(R.layout.dialog_account_already_bound)
            .cancelable(false)
            .also { instance ->
                with(instance.getCustomView()) {
                    val tvTitle = findViewById<TextView>(R.id.tvTitle1)
                    val tvLink = findViewById<TextView>(R.id.tvLink)
                    val tvConfirm = findViewById<TextView>(R.id.tvConfirm)

                    val title = getString(R.string.choose_login_method_of_your_account_to_log_in)
                    // The title string holds a "[]" placeholder that is replaced with the platform
                    // name.
                    tvTitle.text = title.replace("[]",platformName)
                    tvLink.text = Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL
                    tvLink.setOnClickListener {
                        // Opens the guidance link in an external viewer; it does not go through
                        // openWebPage.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL
                                )
                            )
                        )
                    }

                    tvConfirm?.setOnClickListener {
                        instance.dismiss()
                    }


                }

            }
            .show()
    }

    /**
     * 完成链接到WebFrameActivity中
     * @param title 标题
     *
     * @param url 链接地址
     */
    fun openWebPage(
        title: String,
        url: String,
        isAllowJumpToBrowser: Boolean? = null,
        needReportBrowsingTime: Boolean? = null,
        collectMarketingActivitiesRequestBean: CollectMarketingActivitiesRequestBean? = null
    ) {
        // Optional flags left null keep WebFrameSettings' defaults instead of forcing true or
        // false.
        val webFrameSettings = WebFrameSettings().apply {
            setUrl(url)
            setTitle(title)
            setNoActionBar(true)
            isAllowJumpToBrowser?.let {
                setAllowJumpToBrowser(isAllowJumpToBrowser)
            }

            needReportBrowsingTime?.let {
                setNeedReportBrowsingTime(needReportBrowsingTime)
            }

            collectMarketingActivitiesRequestBean?.let {
                setCollectMarketingActivitiesRequestBean(collectMarketingActivitiesRequestBean)
            }
        }

        startActivity(
            Intent(
                this,
                WebFrameActivitySimple::class.java
            ).apply {
                // WebFrameActivitySimple receives the whole configuration through the "settings"
                // extra.
                putExtra("settings", webFrameSettings)
            }
        )
    }

    /**
     * 显示输入文本弹窗
     * @param value 编辑框中需要显示的值
     * @param hintResId 编辑框Hint
     * @param maxLength 编辑框输入最大长度
     * @param isCancelable 是否可点击外部和返回键取消
     * @param isDismissDirectly 点击yes按钮是否消失弹窗
     * @param onConfirm 确定事件
     */
    fun showInputTextDialog(
        title: String? = null,
        value: String? = null,
        @StringRes hintResId: Int? = null,
        description: String? = null,
        maxLength: Int = 15,
        isCancelable: Boolean = true,
        isDismissDirectly: Boolean = true,
        onConfirm: ((String, MaterialDialog, View) -> Unit)? = null,
    ) {
        // Shows a text field with a live character counter against maxLength, an optional title
        // and description, and a confirm action.
        MaterialDialog(this)
            .customView(R.layout.dialog_input_text)
            .cancelable(isCancelable)
            .cornerRadius(4f)
            .also { instance ->
                with(instance.getCustomView()) {
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    val etValue = findViewById<ClearableEditText>(R.id.etValue)
                    val tvCurrentLength = findViewById<TextView>(R.id.tvCurrentLength)
                    val tvMaxLength = findViewById<TextView>(R.id.tvMaxLength)
                    val tvDescription = findViewById<TextView>(R.id.tvDescription)
                    val tvYes = findViewById<TextView>(R.id.tvYes)
                    val tvNo = findViewById<TextView>(R.id.tvNo)

                    title?.let {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = title
                    }

                    etValue.setOnTextChangedListener {
                        tvYes.isEnabled = it > 0
                        // Mirrors the listener's count into the counter shown beside the maximum.
                        tvCurrentLength.text = it.toString()
                    }

                    etValue.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
                    hintResId?.let {
                        etValue.setHint(it)
                    }

                    value?.let { initValue ->
                        val finalValue = if (initValue.length > maxLength) {
                            // The initial value is cut to maxLength so the text and the cursor
                            // position set below stay within the filter's limit; example: a
                            // 20-character value with maxLength 15 keeps its first 15 characters.
                            initValue.substring(0, maxLength)
                        } else initValue
                        finalValue?.let {
                            etValue.setText(finalValue)
                            etValue.setSelection(finalValue.length)
                        }
                    }

                    SoftKeyboardUtil.showSoftInputFromWindow(this@BaseActivity, etValue)

                    tvMaxLength.text = maxLength.toString()

                    description?.let {
                        tvDescription.visibility = View.VISIBLE
                        tvDescription.text = description
                    }

                    tvYes.setOnClickListener {
                        // With isDismissDirectly false the dialog and keyboard stay open, leaving
                        // the caller to validate and close it through onConfirm's dialog argument.
                        if (isDismissDirectly) {
                            instance.dismiss()
                            SoftKeyboardUtil.hideSoftKeyboard(this@BaseActivity, etValue)
                        }
                        // Runs after the dismiss, reading the field's text even though the dialog
                        // is closing.
                        onConfirm?.invoke(etValue.text.toString(), instance, etValue)
                    }

                    tvNo.setOnClickListener {
                        instance.dismiss()
                    }
                }
            }
            .show()
    }

}
