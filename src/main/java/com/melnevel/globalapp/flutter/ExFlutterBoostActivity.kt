/*
 * Hosts a FlutterBoost page and links it to native features chosen by the page name in the "url"
 * intent extra. onCreate sets the status bar from the "url_param" map and puts callbacks for that
 * page on the shared IgpPlugin.sInstance. onDestroy removes a share or picker callback only while
 * it is still the one this instance stored, checked by identity through installedCallback. Between
 * onResume and onPause, and only when Util.isCN() is true, a coroutine collects
 * MessageSharedFlow.messageFlow and passes each topic and message to MqttMessageHandler. The
 * callbacks save or share image bytes that Flutter sends, send picked image bytes back to Flutter,
 * or open a native detail screen.
 */
package com.melnevel.globalapp.flutter

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.melnevel.core.mqtt.MessageSharedFlow
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.mqtt.MqttMessageHandler
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.yc.statusbar.bar.StateAppBar
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExFlutterBoostActivity : FlutterBoostActivity() {

    /**
     * 当前页面的名称，即Flutter Page Name
     */
    val pageName by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra gives "", which matches no page name in initFlutterEvent or
        // cancelFlutterEvent, so nothing is installed or removed. LazyThreadSafetyMode.NONE adds
        // no locking; within this class the first read happens in onCreate.
        intent.getStringExtra("url") ?: ""
    }

    private var isActivityVisible = false // Activity 可见性状态

    /**
     * Holds the collector started by subscribeMqttMessage so that onPause and the next subscribe
     * can cancel it; it stays null until the first subscribe.
     */
    private var mqttMessageJob: Job? = null

    /**
     * Typed Any so one field can hold either the share lambda or the picker lambda.
     * cancelFlutterEvent compares it by identity, so a callback put there later by another page is
     * left alone. It stays null for data_statistics_page.
     */
    private var installedCallback: Any? = null

    companion object {
        /**
         * Key read from the "url_param" map in onCreate: false gives white status bar text, while
         * true, a missing key or a non-Boolean value gives black text.
         */
        const val INTENT_EXTRA_STATUS_BAR_USES_BLACK_FONT = "intent_extra_status_bar_uses_black_font"
    }

    /**
     * 取消MQTT消息订阅
     */
    private fun cancelMqttSubscription() {
        if (Util.isCN()) {
            // Gated by the same Util.isCN() check as subscribing, so outside that case no job was
            // started.
            mqttMessageJob?.cancel()
        }
    }

    /**
     * 订阅MQTT消息
     */
    private fun subscribeMqttMessage() {
        if (Util.isCN()) {
            // Cancelling first means repeated onResume calls never leave two collectors on the
            // shared flow.
            cancelMqttSubscription()
            mqttMessageJob = lifecycleScope.launch {
                // Each element is destructured into topic and message; collect suspends until the
                // job is cancelled in onPause or lifecycleScope ends with the activity.
                MessageSharedFlow.messageFlow.collect { (topic, message) ->
                    LogUtils.d("MQTTServiceBinder: 收到消息 -> $message")
                    // 在主线程处理消息
                    withContext(Dispatchers.Main) {
                        // The handler receives this activity's lifecycleScope, so any work it
                        // launches there ends with this activity.
                        MqttMessageHandler.handleMqttMessage(
                            this@ExFlutterBoostActivity,
                            lifecycleScope,
                            topic,
                            message
                        )
                    }
                }
            }
        }
    }

    /**
     * 沉浸状态栏
     *
     * @param darkMode true-黑色文字, false-白色文字
     */
    private fun immersiveStatusBar(darkMode: Boolean = true) {
        LogUtils.d(" immersiveStatusBar ======== $darkMode")
        // The bar is made translucent first, then its text colour is set from darkMode.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(darkMode, this)
    }

    /**
     * 初始化FlutterEvent
     */
    private fun initFlutterEvent() {
        LogUtils.d("获取当前的 Flutter 页面名称 ======== $pageName")
        // Each branch overwrites a callback on the shared IgpPlugin.sInstance, so the most
        // recently created page of that kind receives Flutter's calls.
        when (pageName) {
            "statistics_share_page", "medal_share_page" -> {
                CommonUtils.setNavigationBarColor(this, ContextCompat.getColor(activity, R.color.white))
                // IgpPlugin.sInstance is shared, so this replaces any callback set by another
                // page. onDestroy sets it back to null while it is still this page's.
                IgpPlugin.sInstance.shareChannel = { method, imageByteArray ->
                    LogUtils.d("shareChannel ======== $method ${imageByteArray.size}")
                    when (method) {
                        // Method 0 saves the image to the gallery, but only after
                        // READ_MEDIA_IMAGES is requested through XXPermissions.
                        0 -> {
                            val permission =
                                listOf("android.permission.READ_MEDIA_IMAGES")
                            XXPermissions.with(this)
                                .permission(permission)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: List<String>,
                                        all: Boolean
                                    ) {
                                        // The save runs only when all requested permissions are
                                        // granted; on denial onDenied shows a toast instead.
                                        if (all) {
                                            // saveToGallery runs inside a lifecycleScope
                                            // coroutine, which is cancelled if the activity is
                                            // destroyed first.
                                            lifecycleScope.launch {
                                                // The millisecond timestamp gives each save its own
                                                // name, for example "melneVel_Share_<millis>.jpg".
                                                val imgFileName = "melneVel_Share_${System.currentTimeMillis()}.jpg"
                                                val imageStream = ByteArrayInputStream(imageByteArray)
                                                ShareUtil.saveToGallery(imgFileName, imageStream)
                                            }
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: List<String>,
                                        doNotAskAgain: Boolean
                                    ) {
                                        super.onDenied(permissions, doNotAskAgain)
                                        ToastUtils.showShort(R.string.warn_enable_permission)
                                    }
                                })
                        }

                        // Methods 1 and 2 both write the bytes to a file through byteArrayToFile
                        // and pass its path to ShareUtil.share; they differ only in the second
                        // argument.
                        1 -> {
                            ShareUtil.share(
                                this,
                                2,
                                getString(R.string.share),
                                "",
                                "https://cdn.example/Images/common/logo-red.jpg",
                                null,
                                ShareUtil.byteArrayToFile(imageByteArray).path,
                            )
                        }

                        2 -> {
                            ShareUtil.share(
                                this,
                                1,
                                getString(R.string.share),
                                "",
                                "https://cdn.example/Images/common/logo-red.jpg",
                                null,
                                ShareUtil.byteArrayToFile(imageByteArray).path,
                            )
                        }

                        // Method 3 hands the raw bytes to callSystemShareIntent inside a
                        // coroutine; any other method value is ignored.
                        3 -> {
                            lifecycleScope.launch {
                                ShareUtil.callSystemShareIntent(this@ExFlutterBoostActivity, imageByteArray)
                            }
                        }
                    }
                }
                installedCallback = IgpPlugin.sInstance.shareChannel
            }

            "club_type_edit_page" -> {
                // Whatever requestNumber and type Flutter passes, the picker is set to single
                // selection with at most one image, plus a freely sized crop frame.
                IgpPlugin.sInstance.showImagePicker = { requestNumber, type ->
                    CommonUtils.chooseImage(
                        this, this,
                        selectionMode = SelectModeConfig.SINGLE,
                        maxSelectNum = 1,
                        listener = object : CommonUtils.OnImageSelectListener {
                            override fun onResult(result: List<LocalMedia>) {
                                LogUtils.d("showImagePicker ======== $result")
                                // An empty result or a null compressPath sends nothing back to
                                // Flutter.
                                if (result.size > 0) {
                                    result[0].compressPath?.let { compressPath ->
                                        LogUtils.d("showImagePicker ======== $compressPath")
                                        lifecycleScope.launch {
                                            // The file is read on the IO dispatcher, then
                                            // sendEventToFlutter runs back in lifecycleScope. The
                                            // event map is {"imageDataList": [bytes]}, a list with
                                            // one element.
                                            val imageByteArray = withContext(Dispatchers.IO) {
                                                val imageByteArray: ByteArray =
                                                    File(compressPath).readBytes()
                                                imageByteArray
                                            }
                                            IgpPlugin.sInstance.sendEventToFlutter(
                                                "receive_images_picker_data_event",
                                                hashMapOf(
                                                    "imageDataList" to listOf(imageByteArray)
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        },
                        cropControls = {
                            it.setShowCropFrame(true)
                            it.setShowCropGrid(false)
                            it.setFreeStyleCropEnabled(true)
                            it.setAllowedGestures(1, 2, 3)
                        })
                }
                installedCallback = IgpPlugin.sInstance.showImagePicker
            }

            "data_statistics_page" -> {
                // Flutter passes the id as a string: "42" opens SportsDetailActivity with 42,
                // while "abc" parses to null and nothing opens.
                IgpPlugin.sInstance.jumpToNativeActivityDetail = {
                    // 在这里接收 Flutter 传递的参数
                    LogUtils.d("jumpToNativeActivityDetail ======== $it")
                    val id = it.toIntOrNull()
                    // 根据需要处理接收到的数据
                    id?.let {
                        SportsDetailActivity.jump(this, id)
                    }
                }
            }
        }
    }

    /**
     * 取消FlutterEvent
     */
    private fun cancelFlutterEvent() {
        when (pageName) {
            "statistics_share_page" -> {
                // The identity check clears the callback only if it is still the lambda this
                // instance installed in initFlutterEvent.
                if (IgpPlugin.sInstance.shareChannel === installedCallback) {
                    IgpPlugin.sInstance.shareChannel = null
                }
            }

            "medal_share_page" -> {
                if (IgpPlugin.sInstance.shareChannel === installedCallback) {
                    IgpPlugin.sInstance.shareChannel = null
                }
            }

            "club_type_edit_page" -> {
                if (IgpPlugin.sInstance.showImagePicker === installedCallback) {
                    IgpPlugin.sInstance.showImagePicker = null
                }
            }

            "data_statistics_page" -> {
                // This callback is cleared without an identity comparison, since installedCallback
                // never holds it.
                IgpPlugin.sInstance.jumpToNativeActivityDetail = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActivityVisible = false // 初始化为不可见
        // From API 33 the typed getSerializableExtra overload is used. Below that, the as? cast
        // yields null when the extra is absent or is not a HashMap.
        val paramsMap = if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("url_param", HashMap::class.java)
        } else{
            intent.getSerializableExtra("url_param") as? HashMap<*, *>
        }
        LogUtils.d("lifecycle-> onCreate ======== $paramsMap")
        // Without a url_param map, immersiveStatusBar is not called and the status bar is left as
        // it is.
        if(null!= paramsMap){
            // For example, a map holding this key as false gives white text, while a map without
            // the key falls back to true, which gives black text.
            immersiveStatusBar(paramsMap[INTENT_EXTRA_STATUS_BAR_USES_BLACK_FONT] as? Boolean ?: true)
        }
        // Callbacks are installed once per creation, and cancelFlutterEvent in onDestroy undoes
        // them.
        initFlutterEvent()
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true // 标记为可见
        LogUtils.d("lifecycle-> onResume ========")
        // Subscribing in onResume and cancelling in onPause means MQTT messages reach this
        // activity only while it is in the foreground.
        subscribeMqttMessage()
    }

    override fun onPause() {
        super.onPause()
        isActivityVisible = false // 标记为不可见
        LogUtils.d("lifecycle-> onPause ========")
        cancelMqttSubscription()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the identity checks keep a newer page's callbacks in place.
        cancelFlutterEvent()
    }

    /**
     * 空实现：不更新系统UI覆盖层
     */
    override fun onUpdateSystemUiOverlays() {}
}
