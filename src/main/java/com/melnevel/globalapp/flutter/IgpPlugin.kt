/*
 * Acts as the single bridge between native Android code and FlutterBoost-hosted Flutter pages.
 * Other code assigns the nullable function properties to receive requests such as native page
 * jumps, image picking or watch results, and they stay null until assigned. The methods open a
 * Flutter page in ExFlutterBoostActivity using a cached engine, finish whichever activity
 * FlutterBoost reports as current, and forward named events to Flutter.
 */
package com.melnevel.globalapp.flutter

import android.app.Activity

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class IgpPlugin private constructor() {
    companion object {
        /**
         * Built once on first access and shared afterwards; the private constructor keeps this the
         * only instance.
         */
        val sInstance: IgpPlugin by lazy {
            IgpPlugin()
        }
        const val CITY_SELECT_FLUTTER_PAGE = "club_city_choose_page"
        const val QR_SCAN_FLUTTER_PAGE = "scan_widget"
    }

    /**
     * 打开新的原生activity
     */
    var jumpToNativeActivityDetail: ((pageName: String) -> Unit)? = null

    /**
     * 打开图片选择器
     */
    var showImagePicker: ((imageWidth: Int, imageHeight: Int) -> Unit)? = null

    var shareChannel: ((id: Int, argValue: ByteArray) -> Unit)? = null

    /**
     * 手表端的俱乐部创建错误
     */
    var watchClubCreateFailed: ((logo: String, name: String, bindCode: String) -> Unit)? = null

    /**
     * 手表端扫码结果
     */
    var watchScanResult: ((result: String) -> Unit)? = null

    /**
     * 手表端绑定码绑定结果
     */
    var watchPinCodeResult: ((result: String) -> Unit)? = null

    /**
     * 关闭当前的flutter页面
     */
    fun closeCurrentPage() {
        // Does nothing when FlutterBoost reports no current activity.
        FlutterBoost.instance().currentActivity()?.finish()
    }

    fun jumpToFlutterPage(
        activity: Activity,
        pageUrl: String,
        params: Map<String, Any>? = null,
        backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque,
        destroyEngineWithActivity: Boolean = false
    ) {
        // By default the page is opaque and the cached engine is kept alive after the activity
        // finishes.
        val builder =
            FlutterBoostActivity.CachedEngineIntentBuilder(ExFlutterBoostActivity::class.java)
                .backgroundMode(backgroundMode).destroyEngineWithActivity(destroyEngineWithActivity)
                .url(pageUrl)
        // URL parameters are only attached when a map is given; null leaves the builder without
        // them.
        params?.let {
            builder.urlParams(it)
        }
        activity.startActivity(builder.build(activity))
    }

    fun sendEventToFlutter(eventName: String, params: Map<String, Any?>? = null) {
        FlutterBoost.instance().sendEventToFlutter(eventName, params)
    }
}
