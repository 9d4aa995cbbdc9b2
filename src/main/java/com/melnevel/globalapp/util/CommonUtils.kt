/*
 * Gathers stateless helpers that one Android app calls from many screens: unit-aware formatting of
 * altitude, distance, speed and time, confirm-only prompt dialogs, image picking and camera
 * capture with optional crop and compression, status and navigation bar styling, bitmap capture
 * and saving, map navigation intents, customer-chat user tags and small preference flags. The
 * formatting helpers all route through getUnitType, which reads the user's unit settings from
 * UserIdentity on every call and picks metric or imperial per kind of value. chooseImage and
 * openCamera build a PictureSelector chain and report back through OnImageSelectListener.
 * transparentNavigationBar combines isNightMode and setNavigationBarBtnColor.
 */
package com.melnevel.globalapp.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.core.echat.EChatManager
import com.melnevel.core.echat.bean.EChatUserInfo
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.pictureselector.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yc.statusbar.bar.StateAppBar
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Singleton holder; none of its members keep state between calls except the preference flags
 * written by isClickedAddFriend and isFirstStart.
 */
@Suppress("unused")
object CommonUtils {
    // 定义非法字符数组
    private val INVALID_CHAR_ARRAY = arrayOf('\\', '/', ':', '*', '?', '<', '>', '|', '"', '#', '➞')
    /**
     * Keys passed to getUnitType; in mixed mode each key selects which per-unit setting decides
     * metric or imperial, and any other key falls back to the length setting.
     */
    const val TYPE_UNIT_ALTITUDE = "altitude"
    const val TYPE_UNIT_DISTANCE = "distance"
    const val TYPE_UNIT_TEMPERATURE = "temperature"
    const val TYPE_UNIT_WEIGHT = "weight"

    /**
     * Values matched against the user's unitMetric setting in getUnitType; any other value, or no
     * setting at all, ends in metric.
     */
    const val MODE_METRIC = 0 //公制
    const val MODE_IMPERIAL = 1 //英制
    const val MODE_MIXED_SYSTEM = 2 //混合制

    /**
     * 显示只有确认按钮的提示弹框
     * @param content
     * @param operation 弹框关闭时执行
     */
    private fun doShow(dialogLogout: MaterialDialog, operation: () -> Unit, content: String, ctx: Context) {
        // Set before show so the callback also runs when the dialog is dismissed by back press or
        // an outside tap (if cancelable), not only by the confirm button.
        dialogLogout.setOnDismissListener {
            operation()
        }
        // The custom layout must contain tvContent, tvYes and tvNo; getCustomView is looked up
        // again for each view.
        dialogLogout.getCustomView().findViewById<TextView>(R.id.tvContent).apply {
            text = content
        }
        dialogLogout.getCustomView().findViewById<TextView>(R.id.tvYes).apply {
            text = ctx.getString(R.string.confirm)
            setOnClickListener {
                dialogLogout.dismiss()
            }
        }
        // Hiding the second button turns the two-button prompt layout into a single confirm
        // dialog.
        dialogLogout.getCustomView().findViewById<TextView>(R.id.tvNo).apply {
            visibility = View.GONE
        }
        dialogLogout.show()
    }

    private fun getMemoTag(ctx:Context): String {
        // Produces a comma-separated line of region label, OS release, device model and app
        // version, sent to the chat service as the memo field.
        val sb = StringBuilder()
        sb.append(if (Util.isCN()) "国内APP" else "国际APP")
        sb.append(",")
        sb.append("手机版本:")
        sb.append(Build.VERSION.RELEASE)
        sb.append(",")
        sb.append(Build.MODEL)
        sb.append(",")
        sb.append("APP版本：")
        sb.append(Util.getVersionName(ctx))
        val tag = sb.toString()
        LogUtils.d("EChat getMemoTag ===== $tag")
        return tag
    }

    fun setEChatUserInfo(ctx:Context){
        // Only the region where Util.isCN() is true gets its user profile pushed to EChatManager;
        // elsewhere the call does nothing.
        if (Util.isCN()) {///设置客服信息
            val userIdentity = UserIdentity()
            val userId = userIdentity.userId.toString()
            val nickName = userIdentity.userInformation?.nickName
            // Both the user-name and nick-name slots are filled from nickName.
            val userName = userIdentity.userInformation?.nickName
            val birth = userIdentity.userInformation?.birthDate
            val sex = userIdentity.userInformation?.sex
            // The constructor is positional, so the order of these arguments decides which profile
            // field each value lands in; most optional fields are sent as null.
            val userInfo = EChatUserInfo(userId, 0,
                null,
                userName, //国内的用userName
                nickName,
                sex,
                null, birth, null, null,
                null,
                null, null, null,
                null, null, null, null,
                getMemoTag(ctx))
            EChatManager.setUserInfo(userInfo)
        }
    }

    /**
     * 格式化 高度
     * @param altitude
     */
    fun formatAltitude(altitude: Double): Pair<String, String> {
        // The unit is chosen from the altitude setting; the converter returns the whole-number
        // altitude and a matching unit label.
        val unitType = getUnitType(TYPE_UNIT_ALTITUDE)
        val altitudeStr = ValueUnitConverter.getAltitudeInteger(altitude, unitType)
        val unitAltitude = ValueUnitConverter.getUnitAltitude(altitude, unitType)
        return Pair(altitudeStr.toString(), unitAltitude)
    }

    /**
     * 格式化 距离 保留两位小数
     *
     * @param distance
     */
    fun formatDistance2(distance: Double): Pair<String, String> {
        val unitType = getUnitType(TYPE_UNIT_DISTANCE)
        // Always uses the kilometre-level unit with two decimals, whatever the size of the
        // distance.
        var disString = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitType).toString()
        // 0.0 is passed as the value, so the label depends only on the unit type.
        var disUnit = ValueUnitConverter.getUnitDistanceKm(0.0, unitType)
        return Pair(disString, disUnit)
    }

    /**
     * 格式化 距离
     *
     * @param distance
     */
    @SuppressLint("DefaultLocale")
    fun formatDistance(distance: Double): Pair<String, String> {
        val unitType = getUnitType(TYPE_UNIT_DISTANCE)
        var disString = ""
        var disUnit = ""

        // Exactly 1000 still takes the short branch; only values above it switch to the
        // kilometre-level unit.
        if (distance > 1000) {
            // 大于1公里的距离以 公里为单位
            disString = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitType).toString()
            disUnit = ValueUnitConverter.getUnitDistanceKm(0.0, unitType)
        } else {
            // Math.rint rounds ties to the even integer, so a converted 12.5 becomes 12 and 13.5
            // becomes 14.
            disString = Math.rint(ValueUnitConverter.getDistanceMeter(distance, unitType)).toInt().toString()
            disUnit = ValueUnitConverter.getUnitDistanceMeter(0.0, unitType)
        }
        return Pair(disString, disUnit)
    }

    /**
     * 保留两位小数
     */
    fun formatDouble(number: Double): String {
        // The pattern keeps at most two decimals and drops trailing zeros, e.g. 3.10 gives "3.1"
        // and 3.0 gives "3"; DecimalFormat rounds half-even and uses the default locale's decimal
        // separator.
        val df = DecimalFormat("#.##")
        return df.format(number)
    }

    /**
     * 格式化秒，超过60秒用分钟表示
     * @param second 秒
     */
    fun formatSecond(second: Int): String {
        // Stays empty if reading the string resources fails, since the exception is swallowed
        // below.
        var secondStr = ""
        try {
            if (second < 60) {
                secondStr =
                    second.toString() + Utils.getApp().getString(R.string.second)
            } else {
                // Integer division drops leftover seconds, e.g. 125 gives "2" followed by the
                // minute label.
                secondStr =
                    (second / 60).toString() + Utils.getApp()
                        .getString(R.string.minute)
            }
        } catch (e: Exception) {
        }
        return secondStr
    }

    /**
     * 格式化 速度 保留一位小数
     *
     * @param speed 速度
     */
    fun formatSpeed(speed: Double): Pair<String, String> {
        // Speed follows the distance unit setting because there is no separate speed key.
        val unitType = getUnitType(TYPE_UNIT_DISTANCE)
        var disString = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(speed, unitType).toString()
        var disUnit = ValueUnitConverter.getUnitHorizontalSpeed(speed, unitType)
        return Pair(disString, disUnit)
    }

    fun getUnitType(type: String): UnitType {
        // The settings are read fresh on each call, so a change of units takes effect on the next
        // format without restarting.
        val sysSettingVer2 = UserIdentity().sysSettingVer2
        LogUtils.d("获取app单位 sysSettingVer2 = $sysSettingVer2")
        // A null settings object matches no branch and falls through to the metric return at the
        // end.
        when (sysSettingVer2?.unitMetric) {
            MODE_METRIC -> {
                //公制,所有单位都默认公制
                return UnitType.Metric
            }
            MODE_IMPERIAL -> {
                //英制
                return UnitType.Statute
            }
            MODE_MIXED_SYSTEM -> {
                //混合制
                return when (type) {
                    TYPE_UNIT_WEIGHT -> {
                        if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute
                    }
                    TYPE_UNIT_DISTANCE -> {
                        if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
                    }
                    TYPE_UNIT_TEMPERATURE -> {
                        if (sysSettingVer2.unitTemperature == 0) UnitType.Metric else UnitType.Statute
                    }
                    TYPE_UNIT_ALTITUDE -> {
                        if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute
                    }
                    else -> {
                        if (sysSettingVer2.unitLength == 0) UnitType.Metric else UnitType.Statute
                    }
                }
            }
        }
        return UnitType.Metric
    }

    fun showPermissionDialogDesc(content: String, ctx: Context, operation: () -> Unit) {
        // Same dialog as showCommonDialogDesc but always cancelable.
        var dialogLogout: MaterialDialog =
            MaterialDialog(ctx).customView(R.layout.dialog_prompt).cancelable(true)
        doShow(dialogLogout, operation, content, ctx)
    }

    fun showCommonDialogDesc(
        content: String,
        ctx: Context,
        operation: () -> Unit,
        cancelable: Boolean = true
    ) {
        var dialogLogout: MaterialDialog =
            MaterialDialog(ctx).customView(R.layout.dialog_prompt).cancelable(cancelable)
        doShow(dialogLogout, operation, content, ctx)
    }

    /**
     * 根据生日计算年龄
     *
     * @param birthdayStr 格式 yyyy-MM-dd
     */
    fun getAgeByBirthday(birthdayStr: String?): Int? {
        // A null birthday returns null instead of an age; a string that fails to parse also ends
        // in null through the catch.
        if (birthdayStr == null) {
            return null
        }
        try {
            val birthdayTimestamp = DateUtils.timeStringToTimestamp(birthdayStr, "yyyy-MM-dd")
            val currentCalendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            val birthdayCalendar = Calendar.getInstance().apply {
                timeInMillis = birthdayTimestamp
            }

            // 获取当前日期的年份和月份
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH)

            // 获取生日的年份和月份
            val birthdayYear = birthdayCalendar.get(Calendar.YEAR)
            val birthdayMonth = birthdayCalendar.get(Calendar.MONTH)

            // 计算年龄
            val age = if (currentMonth > birthdayMonth || (currentMonth == birthdayMonth &&
                        currentCalendar.get(Calendar.DAY_OF_MONTH) >= birthdayCalendar.get(Calendar.DAY_OF_MONTH))) {
                currentYear - birthdayYear
            } else {
                currentYear - birthdayYear - 1
            }

            return age

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * view 生成 bitmap
     */
    fun viewToBitmap(view: View): Bitmap {
        // The view is measured with AT_MOST bounds of the screen size, so it takes its wrap size
        // capped at the screen.
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        //以屏幕宽高为上限测量view
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        view.draw(canvas)
        return bmp
    }

    /**
     * 打开链接升级app
     */
    fun toUpdateApp(activity: Activity?, uriString: String) {
        // Opens the link with whatever app handles ACTION_VIEW; a null activity means nothing
        // happens, and a missing handler is only logged.
        var uri = Uri.parse(uriString)
        var intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity?.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.d("去升级app Exception: ${e.message}")
        }
    }

    fun chooseImage(
        context: Context, activity: Activity? = null, fragment: Fragment? = null,
        selectionMode: Int, maxSelectNum: Int? = null,
        listener: OnImageSelectListener,
        width:Int?=null,height:Int?=null,cropControls:((option: UCrop.Options) -> Unit)? = null
    ) {
        // Cropping is only set up in single-select mode, since the crop step handles one image.
        val isNeedCrop = selectionMode == SelectModeConfig.SINGLE
        // The activity is preferred when given; the fragment is used only when no activity is
        // passed.
        val pictureSelector = if (activity == null)
            PictureSelector.create(fragment)
        else
            PictureSelector.create(activity)
        // Selected files are copied into the app sandbox by the sandbox engine, then cropped
        // (single mode) and compressed before the result is delivered.
        pictureSelector.openGallery(SelectMimeType.ofImage())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context,srcPath,mineType))
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum ?: 1)//最大选择数量
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(selectionMode)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .isOriginalControl(true)//原图
            .apply {
                if (isNeedCrop) {
                   // With both width and height the crop engine gets a fixed size; otherwise it
                   // uses its default; cropControls, when given, is wrapped so the caller can
                   // adjust the UCrop options.
                   val cropEngine =  if (width != null && height != null) {
                        ImageFileCropEngine(width,height,
                        if (cropControls != null) ImageFileCropEngine.CropByUser { option ->
                            cropControls.invoke(option)
                        }else null)
                    }else{
                        ImageFileCropEngine(if (cropControls != null) ImageFileCropEngine.CropByUser { option ->
                            cropControls.invoke(option)
                        }else null)
                    }
                    setCropEngine(cropEngine)
                }

            }
            .setCompressEngine(ImageFileCompressEngine())//设置压缩
            .isGif(false)//gif图片无效
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {

                    // A null or empty result calls neither onResult nor onCancel, so callers get
                    // no callback in that case.
                    if (result != null) {
                        if (result.size > 0) {
                            LogUtils.e(
                                "chooseImage---path = " + result.get(0).compressPath
                            )
                            listener.onResult(result)
                        }
                    }
                }

                override fun onCancel() {
                    listener.onCancel()
                }

            })
    }

    fun openCamera(
        activity: Activity? = null, fragment: Fragment? = null,
        listener: OnImageSelectListener,
        width:Int?=null,height:Int?=null,cropControls:((option: UCrop.Options) -> Unit)? = null
    )  {
        // Unlike chooseImage, the camera path always crops the captured photo.
        val cropEngine =  if (width != null && height != null) {
            ImageFileCropEngine(width,height,
                if (cropControls != null) ImageFileCropEngine.CropByUser { option ->
                    cropControls.invoke(option)
                }else null)
        }else{
            ImageFileCropEngine(if (cropControls != null) ImageFileCropEngine.CropByUser { option ->
                cropControls.invoke(option)
            }else null)
        }
        val pictureSelector = if (activity == null)
            PictureSelector.create(fragment)
        else
            PictureSelector.create(activity)
        pictureSelector.openCamera(SelectMimeType.ofImage())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context,srcPath,mineType))
            }
            .setCompressEngine(ImageFileCompressEngine())//设置压缩
            .setCropEngine(cropEngine)
            .setOfAllCameraType(SelectMimeType.TYPE_IMAGE)
            .isOriginalControl(true)//原图

            .forResult(object : OnResultCallbackListener<LocalMedia> {

                // As in chooseImage, only a non-empty result reaches the listener.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        if (result.size > 0) {
                            LogUtils.e(
                                "openCamera---path = " + result.get(0).compressPath
                            )
                            listener.onResult(result)
                        }
                    }
                }

                override fun onCancel() {
                    listener.onCancel()
                }

            })
    }

    fun setStatusBarBackground(
        activity: Activity,
        color: Int = ContextCompat.getColor(activity, R.color.color_f7f7f7)
    ) {
        StateAppBar.setStatusBarLightMode(activity, color)
    }

    fun immersiveStatusBar(activity: Activity, useDart: Boolean = true) {
        LogUtils.d(" immersiveStatusBar ======== ${useDart}")
        // Makes the status bar translucent so content draws beneath it, then sets the icon colour
        // from useDart.
        StateAppBar.translucentStatusBar(activity, true)
        StatusBarUtils.setStatusTextColor(useDart, activity)
    }

    fun isChineseLanguage(): Boolean {
        // Compares only the language code, so every Chinese locale matches regardless of region or
        // script.
        return Locale.getDefault().language == "zh"
    }


    fun getEChatTag(): String {
        // Shorter tag than getMemoTag: region label plus the platform name, e.g. the international
        // build gives its label followed by ",Android".
        val sb = StringBuilder()
        sb.append(if (Util.isCN()) "国内APP" else "国际APP")
        sb.append(",")
        sb.append("Android")
        val tag = sb.toString()
        LogUtils.d("EChat getEChatTag ===== $tag")

        return tag
    }


    /**
     * 是否点过 '添加好友'按键
     */
    fun isClickedAddFriend(): Boolean {
        // Reads the flag from the default preferences file.
        val sharedPreferences = SPUtils.getInstance()
        val isClickedAddFriend = sharedPreferences.getBoolean("IS_CLICKED_ADD_FRIEND", false)
        if (isClickedAddFriend) {
            sharedPreferences.put("FIRST_START", false)
            return true
        }
        return false
    }

    /**
     * 是否第一次启动app，只返回一次 true
     */
    fun isFirstStart(): Boolean {
        // Uses its own preferences file, so the flag persists across launches: the first call ever
        // returns true and writes false, and every later call returns false.
        val sharedPreferences = SPUtils.getInstance("NB_FIRST_START")
        val isFirstStart = sharedPreferences.getBoolean("FIRST_START", true)
        if (isFirstStart) {
            sharedPreferences.put("FIRST_START", false)
            return true
        }
        return false
    }

    /**
     * 获取设备的uuid
     */
    fun getDeviceUUID(): String? {
        // Delegates to UUIDManager with the application context.
        return UUIDManager.getDeviceUUID(Utils.getApp())
    }

    /**
     * 获取设备厂商自定义数据（十六进制字符串）
     */
    fun getDeviceManufacturerInformation(scanResults: ScanResult): String? {
        return try {
            // Only the first manufacturer entry of the scan record is taken; the key is paired but
            // only the byte value is turned into hex.
            val manufacturerKeyAndValue = scanResults.scanRecord?.manufacturerSpecificData?.let {
                it.keyAt(0) to it.valueAt(0)
            }
            val value = manufacturerKeyAndValue?.second
            // With no scan record, null is passed on; any exception in the lookup or conversion
            // returns null.
            StringUtils.bytesToHexString2(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 打开地图导航
     */
    fun openMapToDaoHan(packageName: String, toLatLng: Location?, context: Context) {
        // Set inside each branch before startActivity, so the catch below logs the message for the
        // map that failed to open.
        var mapNoInstallStr = ""
        /** 腾讯地图  谷歌地图  百度地图 高德地图 */
        try {
            // Only these four package names launch anything; any other name does nothing.
            when (packageName) {
                "com.google.android.apps.maps" -> {
                    mapNoInstallStr = "手机未Google地图APP"
                    val Latitude = toLatLng?.latitude
                    val Longitude = toLatLng?.longitude
                    // Uses the Google Maps navigation scheme and pins the intent to its package.
                    val uri = Uri.parse("google.navigation:q=$Latitude,$Longitude")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        `package` = "com.google.android.apps.maps"
                    }
                    context.startActivity(intent)
                }

                "com.tencent.map" -> {
                    mapNoInstallStr = "手机未安装腾讯地图APP"
                    // The Tencent and Baidu intents carry no package and resolve by their URL
                    // scheme; without a destination nothing is launched.
                    if (toLatLng != null) {
                        val intent = Intent()
                        val uri = Uri.parse(
                            "qqmap://map/routeplan?type=walk&to=目的地&tocoord=" +
                                    "${toLatLng.latitude}," +
                                    "${toLatLng.longitude}&policy=1&referer=myapp"
                        )
                        intent.data = uri
                        context.startActivity(intent)
                    }
                }
                "com.autonavi.minimap" -> {
                    mapNoInstallStr = "手机未安装高德地图APP"
                    if (toLatLng != null) {
                        val intent = Intent()
                        // The coordinates are passed through Location.encrypt before building the
                        // route URL.
                        val desLocationBd = toLatLng.encrypt()
                        intent.setPackage("com.autonavi.minimap")
                        intent.action = "android.intent.action.VIEW"
                        intent.addCategory("android.intent.category.DEFAULT")
                        val uri = Uri.parse(
                            "androidamap://route?sourceApplication=" +
                                    "${context.getResources().getString(R.string.app_name)}&" +
                                    "dlat=${desLocationBd.latitude}&dlon=${desLocationBd.longitude}&dname=目的地&dev=0&t=0"
                        )
                        intent.data = uri
                        context.startActivity(intent)
                    }
                }
                "com.baidu.BaiduMap" -> {
                    mapNoInstallStr = "手机未安装百度地图APP"
                    val intent = Intent()
                    if (toLatLng != null) {
                        // Converts the WGS84 point to BD09 for the coord_type=bd09ll URL, using
                        // the first and second array elements as Location's two arguments; if the
                        // conversion returns null, desLocationBd is null.
                        val bd09 = GpsMath.calWGS84toBD09(toLatLng.latitude, toLatLng.longitude)
                        val desLocationBd =
                            if (bd09 != null) Location(bd09[0], bd09[1]) else null
                        val uri = Uri.parse(
                            "baidumap://map/direction?destination=latlng:" +
                                    "${desLocationBd?.latitude}," +
                                    "${desLocationBd?.longitude}" +
                                    "|&coord_type=bd09ll&mode=driving"
                        )
                        intent.data = uri
                        context.startActivity(intent)
                    }

                }

            }
        } catch (e: ActivityNotFoundException) {
            LogUtils.d(" activity not found $mapNoInstallStr")
        }
    }

    /**
     * 判断通知监听权限是否已开启
     */
    fun isNotificationListenerEnabled(context: Context?): Boolean {
        // A null context counts as not enabled.
        if (context == null) {
            return false
        }
        // True only when this app's own package is among the enabled notification listeners.
        val packageNames = NotificationManagerCompat.getEnabledListenerPackages(context)
        return packageNames.contains(context.packageName)
    }


    /**
     * 将文字中的非法字符替换为“-”
     */
    fun replaceInvalidChar(content: String): String {
        return try {
            // Each character from the set is replaced with one "-", e.g. "a/b:c" becomes "a-b-c";
            // other characters are kept.
            content.toCharArray().map {
                if (INVALID_CHAR_ARRAY.contains(it)) "-" else it
            }.joinToString("")
        } catch (e: Exception) {
            "Default"
        }
    }

    //判断暗黑模式
    private fun isNightMode(context: Context): Boolean {
        // Only UI_MODE_NIGHT_YES counts as night; undefined and every other value are treated as
        // day.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            // 未定义
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    private fun setNavigationBarBtnColor(
        window: Window,
        value: Boolean
    ) {
        // The light navigation bar flag exists from API 26; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemUi = window.decorView.systemUiVisibility
            // true clears the light flag so buttons are drawn light for a dark background; false
            // sets it so buttons are drawn dark.
            var newSystemUi = if (value) {
                systemUi and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                systemUi or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.decorView.systemUiVisibility = newSystemUi
        }
    }

    fun setNavigationBarColor(
        activity: Activity,
        color: Int = ContextCompat.getColor(activity, R.color.color_f7f7f7)
    ) {

        // Sets only the colour; button contrast is handled separately by setNavigationBarBtnColor.
        activity.window.setNavigationBarColor(color)// 设置底部导航栏颜色
    }

    /**
     * 获取底部导航栏高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val navigationBarHeight: Int
        // 通过资源ID获取底部导航栏高度
        val resourceId1 = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        navigationBarHeight = resources.getDimensionPixelSize(resourceId1)
        return navigationBarHeight
    }

    /**
     *将底部导航栏强制设置为透明。
     */
    fun transparentNavigationBar(window: Window) {
        // From API 29 the system may add a scrim behind a transparent bar; turning contrast
        // enforcement off keeps it fully clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false)
        }
        //允许内容延伸到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        //移除透明导航栏flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        //由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //写入Decor view区域可以被覆盖，方便内容可以显示到这部分区域
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        //设置导航栏默认为透明
        window.setNavigationBarColor(Color.TRANSPARENT)
        //根据暗黑模式设置导航栏按钮颜色
        val context = window.context
        // Chooses the button colour from the current night mode so the buttons stay visible over
        // the transparent bar.
        setNavigationBarBtnColor(window, isNightMode(context))
    }

    fun copyToClipboard(activity: Activity, content: String) {
        // The clip label is only metadata; the pasted text is content.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("wechat", content)
        clipboard.setPrimaryClip(clip)
    }

    interface OnImageSelectListener {
        /**
         * Receives the list only when it is non-empty.
         */
        fun onResult(result: List<LocalMedia>)
        /**
         * Has a default empty body so implementers may ignore cancellation.
         */
        fun onCancel() {}
    }

    fun createBitmapFromView(view: View): Bitmap {

        // For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned instead
        // of drawing a new one.
        if (view is ImageView) {
            val drawable = view.drawable//获取imageView当前图片
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        //clearFocus
        view.clearFocus()
        // The view is drawn at its current size without measuring, each side at least 1, so a view
        // not yet laid out gives a 1x1 bitmap.
        val measuredWidth = if (view.height > 0) view.height else 1
        val measuredHeight = if (view.width> 0) view.width else 1
        LogUtils.d("---height:$measuredWidth   width:$measuredHeight")
        // The arguments give the bitmap the view's width first and its height second.
        val bitmap = Bitmap.createBitmap(measuredHeight, measuredWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before returning.
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * save bitmap to external cache dir
     */
    fun saveBitmapWithTime(bitmap: Bitmap, type: String): File {
        // Name is a fixed prefix, the current time in milliseconds, the type text and a random
        // number from 0 to 100 inclusive, which lowers the chance of two saves in the same
        // millisecond sharing a name.
        val photoFile = File(
            Utils.getApp().externalCacheDir,
            "big share_${System.currentTimeMillis()}$type${(0..100).random()}.jpg"
        )
        // The bitmap is turned into bytes by BitmapHelper and written to the path; the file object
        // is returned whatever the write reports.
        com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(
            photoFile.path, BitmapHelper.bitmapToByteArray(bitmap)
        )
        return photoFile
    }

    fun callPhone(activity: Activity, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        activity.startActivity(intent)
    }


    fun appendUrlParameter(url: String, parameters: Map<String, String>): String {
        // Existing query parameters are kept; each pair is appended in map order and encoded by
        // the builder, so a repeated key ends up twice.
        var uriBuilder = Uri.parse(url).buildUpon()
        parameters.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
            LogUtils.d("$key -> $value")
        }
        return uriBuilder.toString()
    }

    fun roundToNearestHalf(number: Double): Double {
        // Going through the string form avoids the binary expansion of the double before rounding
        // to two decimals.
        val decimalNumber = BigDecimal(number.toString())
        val roundedNumber = decimalNumber.setScale(2, RoundingMode.HALF_UP)
        val numberDouble = roundedNumber.toDouble()
        var res: Double =
            if (numberDouble % 0.05 == 0.0) {
                numberDouble
            } else {
                // 向最近的0.05的倍数四舍五入
                val lowerHalf = (numberDouble / 0.05).toInt() * 0.05
                val upperHalf = lowerHalf + 0.05

                if (numberDouble - lowerHalf < upperHalf - numberDouble) lowerHalf else upperHalf
            }

        return res

    }

    fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        LogUtils.e("pkgName = $pkgName")
        // An empty or blank-free empty name returns false without asking the package manager.
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        try {
            // getApplicationInfo throws NameNotFoundException when the package is unknown, which
            // is turned into false; the flag also lets packages uninstalled but with data kept be
            // found.
            context.packageManager.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }
}
