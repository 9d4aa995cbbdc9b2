/*
 * Builds the map of session, locale, device, unit and location settings that is passed to the
 * Flutter channel's init. getFlutterConfigData gathers values from UserIdentity, app globals, unit
 * preferences and the location cache under the string keys declared at the bottom. refreshToken
 * and updateFlutterConfigData both rebuild the whole map and send it again, so a changed token or
 * setting reaches Flutter only after one of them runs. Any exception while building yields an
 * empty map rather than a partial one.
 */
package com.melnevel.globalapp.flutter

import android.content.res.Resources
import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import java.util.TimeZone

object FlutterInitUtil {

    /** 获取target */
    private fun getTarget() : String{
        // isCN is checked first, so a build that is both CN and OEM reports cn.
        return if (Util.isCN()) "cn" else if (Util.isOEM()) {
            "bike"
        } else {
            "en"
        }
    }

    /**
     * 初始化向 flutter传参
     */
    fun getFlutterConfigData(language: String? = null): Map<String, Any> {
        // All steps run inside runCatching, so any exception from a getter or conversion discards
        // the whole map and getOrElse returns an empty one.
        return runCatching {
            val initData = mutableMapOf<String, Any>()
            val userIdentity = UserIdentity()
            initData[CURRENT_HOST] = Constants.NEW_API_HOST + "/"
            initData[USER_AGENT] = "Android/" + MelnevelApp.mobileVersion
            initData[APP_VERSION] = MelnevelApp.appName
            initData[ACCESS_TOKEN] = userIdentity.accessToken
            initData[REFRESH_TOKEN] = userIdentity.refreshToken
            // An explicit language argument wins; null falls back to the app's accept_language
            // string resource.
            initData[ACCEPT_LANGUAGE] =
                language?: Utils.getApp().getString(R.string.accept_language)
            initData[TIMEZONE] = TimeZone.getDefault().id
            // The ROM name and device model are joined with an underscore and passed through
            // encodeHeadInfo before being stored.
            initData[PHONE_MODEL] = NewApiService.encodeHeadInfo(RomUtils.getRomInfo().name + "_" + Build.MODEL)
            initData[TARGET] = getTarget()
            // When userInformation or a field is null, these default to an empty string or 0, so
            // the four profile keys are always present.
            initData["userAvatar"] = userIdentity.userInformation?.avatar ?: ""
            initData["userNickName"] = userIdentity.userInformation?.nickName ?: ""
            initData["userFans"] = userIdentity.userInformation?.fans ?: 0
            initData["momentCount"] = userIdentity.userInformation?.momentCount ?: 0
            initData[USERID] = userIdentity.userId.toString()
            // Each unit key maps Metric to 0 and anything else to 1. For example, a non-Metric
            // temperature setting sends 1, which the key comments below list as Fahrenheit.
            initData[TEMPERATURE_TYPE] = if (CommonUtils.getUnitType("temperature") == UnitType.Metric) 0 else 1
            initData[WEIGHT_TYPE] = if (CommonUtils.getUnitType("weight") == UnitType.Metric) 0 else 1
            initData[ALTITUDE_TYPE] = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) 0 else 1
            initData[DISTANCE_TYPE] = if (CommonUtils.getUnitType("distance") == UnitType.Metric) 0 else 1
            // Dividing by the system display density turns the status bar height into
            // density-independent units, e.g. 72 at density 3.0 gives 24.0.
            initData["statusBarHeight"] = StatusBarUtils.getStatusBarHeight2(MelnevelApp.mApplication) / Resources.getSystem().displayMetrics.density

            // lat and lon are added only when the cache holds a user location, so the receiver
            // must cope with both keys being absent.
            if (!LocalCacheManager.getInstance().isNotObtainedUserLocation) {
                initData[LAT] = LocalCacheManager.getInstance().userLat.toDouble()
                initData[LON] = LocalCacheManager.getInstance().userLng.toDouble()
            }

            // isAppDebug is set to false in every case here.
            initData[IS_APP_DEBUG] = false
            initData
        }.onSuccess {
            // 令牌不写入日志
            LogUtils.d("初始化需要传入flutter的参数->$language, ${it - ACCESS_TOKEN - REFRESH_TOKEN}")
        }.onFailure {
            // Only the message is logged, and the caller then receives an empty map.
            LogUtils.d("getFlutterConfigData error ${it.message}")
        }.getOrElse {
             mapOf()
        }
    }

    fun refreshToken(){
        // This rebuilds the config with the default language, so a language passed earlier to
        // getFlutterConfigData is not kept. Nothing is sent if the application or channel is null.
        MelnevelApp.mApplication?.mIpgFlutterChannel?.init(getFlutterConfigData())
    }

    /**
     * Does the same as refreshToken.
     */
    fun updateFlutterConfigData() {
        MelnevelApp.mApplication?.mIpgFlutterChannel?.init(
            getFlutterConfigData()
        )
    }

    /**
     * The keys below are read by name on the receiving side, so changing a value changes that
     * contract.
     */
    private val ACCEPT_LANGUAGE = "acceptLanguage"

    private val TIMEZONE = "timeZone"

    /**
     * 接口所需的host
     */
    private val CURRENT_HOST = "currentHost"

    /**
     * 用户身份的唯一标识，
     * 一般用于网络请求
     */
    private val ACCESS_TOKEN = "accessToken"

    /**
     * 用于网络请求刷新
     */
    private val REFRESH_TOKEN = "refreshToken"

    /**
     * 用于网络请求的useragent
     */
    private val USER_AGENT = "userAgent"

    /**
     * app版本号
     */
    private val APP_VERSION = "appVersion"

    /**
     * 手机型号
     */
    private val PHONE_MODEL = "phoneModel"

    /**
     * cn：国内；bike：OEM；en：海外
     */
    private val TARGET = "target"

    /**
     * 用户唯一标识
     */
    private val USERID = "userID"

    /**
     * 温度显示单位 0：摄氏度；1：华氏度
     */
    private val TEMPERATURE_TYPE = "temperatureType"

    /**
     * 体重显示单位 0：公斤；1：磅
     */
    private val WEIGHT_TYPE = "weightType"

    /**
     * 海拔显示单位 0：米；1：feet
     */
    private val ALTITUDE_TYPE = "altitudeType"

    /**
     * 距离显示单位 0：公里；1：英里
     */
    private val DISTANCE_TYPE = "distanceType"

    /**
     * 是否为debug模式 true：debug模式 false: release模式
     */
    private val IS_APP_DEBUG = "isAppDebug"

    /**
     *纬度
     */
    private val LAT="lat"

    /**
     *经度
     */
    private val LON="lon"

}
