/*
 * Base activity that screens extend for shared setup and helpers. It applies a white, light-mode
 * status bar and wraps the context in the stored language. It watches an app-wide maintenance
 * signal to show or dismiss a dialog, and parses third-party bind or sign-in links from the
 * launching or any new intent, passing the outcome to a listener. Sharing helpers render or merge
 * bitmaps, save them to the external cache and open the system chooser after an image-permission
 * check. When the chooser returns, the server decides whether a bottom dialog offers an in-app
 * review, and the user's choices are recorded.
 */
package com.melnevel.globalapp.activity.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.FileIOUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ServerMaintenanceBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.dialog.ServerMaintenanceDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.saveToAlbum
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import com.zhy.base.fileprovider.FileProvider7

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

@Deprecated("已废弃 请使用 com.melnevel.globalapp.devicemodule.base.BaseActivity")
open class BaseActivity : AppCompatActivity() {

    private var serverMaintenanceDialog: ServerMaintenanceDialog? = null
    /**
     * Created on first access and kept for the activity's lifetime; subclasses read it directly.
     */
    val mUserIdentity: UserIdentity by lazy { UserIdentity() }
    /**
     * Read only when the delayed callback from thirdPartyAuthorizeSucceeded fires, so a subclass
     * must assign it before then to receive the result.
     */
    var listener: OnThirdPartyAuthorizedListener? = null
    /**
     * Built by LoadingDialog.showDialog the first time the property is read, not when the activity
     * is created.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog.showDialog(this) }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so these unit values should only be read from one
     * thread; each is looked up once by key and then cached.
     */
    val mUnitTemperature by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("temperature")
    }

    val mUnitWeight by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("weight")
    }
    val mUnitTypeLength by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("distance")
    }
    val mUnitTypeHeight by lazy(LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("altitude")
    }

    /**
     * Holds at most one action waiting on the image permission; a second request before the result
     * arrives replaces the first.
     */
    private var pendingGalleryAction: (() -> Unit)? = null

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, which the result API requires.
     */
    private val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val action = pendingGalleryAction
            // Cleared before running so a later permission result cannot replay an old action; on
            // denial the action is dropped and never runs.
            pendingGalleryAction = null
            if (granted) {
                action?.invoke()
            }
        }

    /**
     * Every share chooser goes through this launcher so its return can trigger the review prompt;
     * the result itself is only logged, so the prompt logic runs whether or not anything was
     * shared.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.e("Share result = $result")//记录用户分享行为
            lifecycleScope.launch {
                try {
                    val apiService = NewApiService.create()
                    // Asks the server whether to prompt for praise in the Share scene; a null data
                    // field counts as false, and any network failure is caught below so no dialog
                    // appears.
                    val isPraiseInfoResult =
                        apiService.getIsPraiseInfo(RecordScene.Share.ordinal)
                    val isPraise = isPraiseInfoResult.data ?: false
                    if (isPraise) {
                        withContext(Dispatchers.Main) {
                            val dialog = IGSReviewBottomDialog.newInstance()
                            dialog.listener = object : IGSReviewBottomDialog.Listener {
                                override fun onLaunchReviewFlow() {
                                    val manager = ReviewManagerFactory.create(this@BaseActivity)
                                    // The review flow has two asynchronous steps:
                                    // requestReviewFlow supplies a ReviewInfo, which
                                    // launchReviewFlow then needs; a failed first step only logs.
                                    val flow = manager.requestReviewFlow()
                                    val activity = this@BaseActivity
                                    flow.addOnCompleteListener { task ->
                                        // We can get the ReviewInfo object
                                        if (task.isSuccessful) {
                                            val reviewInfo = task.result
                                            LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                            val flow = manager.launchReviewFlow(activity, reviewInfo)
                                            flow.addOnCompleteListener { _ ->
                                                LogUtils.e("launchReviewFlow complete2")
                                                activity.lifecycleScope.launch {
                                                    try {
                                                        val apiService = NewApiService.create()
                                                        // Operation type 1 is recorded whenever the launched
                                                        // flow completes, since the review API does not
                                                        // report what the user did.
                                                        apiService.recordUserOperation(
                                                            AddMemberOperationRequestBean(1 , RecordScene.Share.ordinal)
                                                        )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                                // The flow has finished. The API does not indicate whether the user
                                                // reviewed or not, or even whether the review dialog was shown. Thus, no
                                                // matter the result, we continue our app flow.
                                            }
                                        } else {
                                            // There was some problem, continue regardless of the result.
                                            LogUtils.e("launchReviewFlow error = ${task.exception}")
                                        }
                                    }
                                }

                                override fun onRecordUserOperation(operationType: Int) {
                                    lifecycleScope.launch {
                                        try {
                                            // Operation type 11 also opens the feedback screen
                                            // with pageType 99 before the operation is recorded;
                                            // every type, including 11, is sent to the server.
                                            if(operationType == 11){//去反馈
                                                UserFeedbackActivity.start(this@BaseActivity, pageType = 99)
                                            }
                                            //记录用户日志
                                            val apiService = NewApiService.create()
                                            apiService.recordUserOperation(
                                                AddMemberOperationRequestBean(
                                                    operationType,
                                                    RecordScene.Share.ordinal
                                                )
                                            )
                                        } catch (e: Exception) {
                                            LogUtils.e("recordUserOperation error = $e")
                                        }
                                    }
                                }
                            }
                            // An empty tag means this dialog cannot be looked up later by tag.
                            dialog.show(supportFragmentManager, "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        // 通过第三方网页认证
        thirdPartyAuthorizeSucceeded(intent)
        liveDataObserver()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers links delivered to an already running instance, for example with singleTop or
        // singleTask launch modes.
        thirdPartyAuthorizeSucceeded(intent)
    }

    private fun liveDataObserver() {
        // Observed with this activity as owner. The first value of the pair says whether
        // maintenance is active and the second carries its time window. A null application object
        // means nothing is observed.
        MelnevelApp.mApplication?.appProcessEntersTheForeground?.observe(this) {
            if (it.first) {
                showServerMaintenanceDialog(it.second)
            } else {
                // Dismisses only when the dialog is attached, which avoids dismissing a fragment
                // that was never shown.
                if (serverMaintenanceDialog?.isAdded == true) {
                    serverMaintenanceDialog?.dismiss()
                }
            }
        }
    }

    private fun showServerMaintenanceDialog(bean: ServerMaintenanceBean?) {
        // The dialog is built once per activity, so start and end times from later signals are not
        // applied to it; missing times become empty strings.
        if (serverMaintenanceDialog == null) {
            val startTime = bean?.startTime ?: ""
            val endTime = bean?.endTime ?: ""
            serverMaintenanceDialog = ServerMaintenanceDialog.newInstance(startTime, endTime)
        }
        // Checking isAdded prevents showing the same fragment twice when the signal repeats while
        // it is already visible.
        if (serverMaintenanceDialog != null && serverMaintenanceDialog?.isAdded == false) {
            serverMaintenanceDialog?.show(
                supportFragmentManager,
                serverMaintenanceDialog!!::class.simpleName
            )
        }
    }

    private fun thirdPartyAuthorizeSucceeded(intent: Intent?) {
        val uri = intent?.data
        LogUtils.e("thirdPartyAuthorizedSucceeded  uri=$uri")
        if (uri != null) {
            val uriString = uri.toString()
            // Any URI whose text contains "bind" or "sign" is treated as an auth callback. The
            // sign case also reads memberId, needBindPhone and tempToken, while bind leaves all
            // three null.
            if (uriString.contains("bind") || uriString.contains("sign")) {
                val resultCode = uri.getQueryParameter("code")

                val memberId =
                    if (uriString.contains("sign")) uri.getQueryParameter("memberId") else null
                // getBooleanQueryParameter returns false when the parameter is absent and true for
                // any value except "false" or "0".
                val needBindPhone = if (uriString.contains("sign")) uri.getBooleanQueryParameter(
                    "needBindPhone",
                    false
                ) else null
                val tempToken =
                    if (uriString.contains("sign")) uri.getQueryParameter("tempToken") else null

                LogUtils.e("resultCode = $resultCode , needBindPhone = $needBindPhone")
                if (resultCode != null) {
                    // Only three codes are handled; any other code, or a missing one, is ignored
                    // without feedback.
                    when (resultCode) {
                        "Success" -> {
                            // Example: sign with code=Success&needBindPhone=true shows no toast,
                            // but the listener still gets the memberId, true and the tempToken.
                            // With needBindPhone=false or for bind, the matching success toast
                            // shows first.
                            if (needBindPhone != true) {
                                ToastUtil.show(
                                    this,
                                    getString(
                                        if (uriString.contains("sign")) R.string.login_success_loading_data
                                        else R.string.binding_success
                                    )
                                )
                            }
                            LogUtils.e("thirdPartyAuthorizedSucceeded time = ${System.currentTimeMillis()}")
                            // The 150 ms delay means the listener is read when the posted task
                            // runs, so one assigned by a subclass after super.onCreate still
                            // receives the result.
                            Handler(Looper.getMainLooper()).postDelayed({
                                listener?.onAuthorized(memberId, needBindPhone, tempToken)
                            }, 150)
                        }

                        "AlreadyBind" -> {
                            ToastUtil.show(this, getString(R.string.already_bind_to_other_account))
                        }

                        "Fail" -> {
                            ToastUtil.show(this, getString(R.string.system_error_binding_failed))
                        }

                    }
                }
            }
        }
    }

    /**
     * 使用基础上下文的配置，仅保留 uiMode
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Everything in the override is replaced by the base context's configuration except
        // uiMode. Locale and other settings chosen in attachBaseContext survive, while night-mode
        // overrides still apply.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Defaults to 0, so an unknown langValue or a failing preferences read selects the first
        // language entry.
        var position = 0
        try {
            val lvSharedPreferences: SharedPreferences =
                newBase.getSharedPreferences("langConfig", MODE_PRIVATE)
            // A missing preference reads as 1, which is then matched against LANG_VALUE_LIST to
            // find its index.
            val langValue: Int = lvSharedPreferences.getInt("langValue", 1)
            for (i in Constants.LANG_VALUE_LIST.indices) {
                if (langValue == Constants.LANG_VALUE_LIST[i]) {
                    position = i
                    break
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
        if (position >= 0) {
            // 中国的手机先判断，其它区域的手机跟着用户选择进行显示
            if (Util.isCN()) {
                // On devices where Util.isCN() is true, the stored choice is ignored.
                // LANG_DISPLAY_LIST and LANG_LIST must share the same order, because an index from
                // one is used in the other.
                position = Constants.LANG_DISPLAY_LIST.indexOf("简体中文")
            }
            // Example: if langValue equals LANG_VALUE_LIST[2], position is 2 and LANG_LIST[2] is
            // passed to MyContextWrapper.wrap.
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[position]))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * 保存Bitmap 并添加时间戳
     */
    protected fun saveBitmapWithTime(bitmap: Bitmap): String {
        // Named from the current time in milliseconds and kept in the external cache, so the file
        // is private to the app and can be removed with deleteOldBitmap.
        val picturePath = File(externalCacheDir, "Share_" + System.currentTimeMillis() + ".jpg")
        FileIOUtils.writeFileFromBytesByStream(
            picturePath.path, BitmapHelper.bitmapToByteArray(bitmap)
        )
        // The returned path is what callSystemShareIntent and deleteOldBitmap expect.
        return picturePath.path
    }

    /**
     * 通过传递的路径，将本地的Bitmap 删除
     */
    protected fun deleteOldBitmap(path: String) {
        val file = File(path)
        if (file.exists()) {
            // Only regular files are deleted; a missing path or a directory is silently skipped,
            // and the delete outcome is only logged.
            if (file.isFile) {
                val deleteResult = file.delete()
                Log.e("deleteOldBitmap", "isSuccess = $deleteResult")
            }
        }
    }

    // Asks for a missing permission only when request is true; otherwise method is skipped.
    protected fun checkGalleryPermission(request: Boolean = false, method: () -> Unit) {
        // Only READ_MEDIA_IMAGES is checked. When it is missing and request is true, the action is
        // parked until the launcher callback runs it.
        val storagePermission = listOf(Manifest.permission.READ_MEDIA_IMAGES)
        if (XXPermissions.isGranted(this, storagePermission)) {
            method()
        } else if (request) {
            pendingGalleryAction = method
            galleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    protected fun callSystemShareIntent(finalPicturePath: String) {
        // Sharing only happens once the image permission is granted; on denial nothing is shared
        // and no message is shown.
        checkGalleryPermission(request = true) {
            // FileProvider7 turns the file into a content URI that the receiving app can open.
            val shareImageUri = FileProvider7.getUriForFile(this, File(finalPicturePath))
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
            intent.type = "image/*"
            // Launched through myActivityLauncher rather than startActivity so the return triggers
            // the review check.
            myActivityLauncher.launch(Intent.createChooser(intent, "Share to"))
        }
    }

    protected fun combineBitmap(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
    ): Bitmap {
        // Delegates to BitmapMerger.mergeBitmap_TB with the third argument set to true.
        return BitmapMerger.mergeBitmap_TB(bitmap1, bitmap2, true)
    }

    protected fun createBitmapFromView(view: View): Bitmap {
        // For an ImageView holding a BitmapDrawable, the drawable's own bitmap object is returned
        // instead of a new one, so changing or recycling it also affects the view.
        if (view is ImageView) {
            val drawable: Drawable? = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        //Clear the focus of any views
        view.clearFocus()

        //Create a bitmap with the same dimensions of the view
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )

        //Create a canvas with the specified bitmap to draw into
        val c = Canvas(bitmap)

        //Render the view within the canvas
        view.draw(c)
        // Detaches the canvas from the bitmap so the returned bitmap is not tied to this drawing
        // surface.
        c.setBitmap(null)

        return bitmap
    }

    interface OnThirdPartyAuthorizedListener {
        /**
         * For bind links all three values are null; for sign links they come from the query and
         * may still be null if absent.
         */
        fun onAuthorized(memberId: String?, needBindPhone: Boolean?, tempToken: String?)
    }

    /**
     * 显示默认的提示对话框
     * @param content 提示内容
     * @param positiveButtonResId 确认按钮代表的文本
     * @param negativeButtonResId 取消按钮代表的文本
     * @param isShowNegativeButton 是否显示第二个按钮
     */
    fun showPromptDialog(
        titleResId: Int? = null,
        content: String,
        positiveButtonResId: Int = R.string.confirm,
        @StringRes negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
    ) {
        // Title visibility is only switched on when titleResId is given. Both buttons dismiss the
        // dialog before running their callback, and closing it by back press or outside tap does
        // not call onCancel.
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_prompt)
            .cancelable(isCancelable)
        val customView = dialog.getCustomView()
        val tvTitle: TextView = customView.findViewById(R.id.tvTitle)
        val tvContent = customView.findViewById<TextView>(R.id.tvContent)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvYes)
        val tvCancel = customView.findViewById<TextView>(R.id.tvNo)
        titleResId?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = getString(titleResId)
        }
        tvContent.text = content

        // positiveButtonResId and negativeButtonResId must be string resource IDs, because
        // getString resolves them here.
        tvConfirm.text = getString(positiveButtonResId)
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm?.invoke()
        }
        tvCancel.text = getString(negativeButtonResId)
        tvCancel.visibility = if (isShowNegativeButton) View.VISIBLE else View.GONE
        tvCancel.setOnClickListener {
            dialog.dismiss()
            onCancel?.invoke()
        }
        dialog.show()
    }

    fun showToast(text: String?) {
        // Posting through runOnUiThread lets background threads call this; the application context
        // is used for the toast.
        runOnUiThread {
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * @param value 编辑框显示的文本
     */
    fun showInputLongTextDialog(
        title: String? = null,
        value: String? = null,
        @StringRes hintResId: Int? = null,
        maxLength: Int = 100,
        isCancelable: Boolean = true,
        isDismissDirectly: Boolean = true,
        onConfirm: ((content: String, dialog: MaterialDialog, editText: View) -> Unit)? = null,
    ) {
        // The dialog holds one editable line of text limited to maxLength characters, with
        // optional title, hint and preset value.
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_input_long_text)
            .cancelable(isCancelable)
        val customView = dialog.getCustomView()
        val tvTitle: TextView = customView.findViewById(R.id.tvTitle)
        val editText: ClearableEditText = customView.findViewById(R.id.etContent)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvYes)
        val tvCancel = customView.findViewById<TextView>(R.id.tvNo)
        title?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        // The confirm button is enabled only while the value passed to this listener is greater
        // than 0.
        editText.setOnTextChangedListener {
            tvConfirm.isEnabled = it > 0
        }
        // The length filter is installed before the preset value is written, so it also applies to
        // that value.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        hintResId?.let { editText.setHint(hintResId) }
        value?.let {
            editText.setText(value)
            editText.setSelection(value.length)
        }
        SoftKeyboardUtil.showSoftInputFromWindow(this, editText)
        tvConfirm.setOnClickListener {
            // With isDismissDirectly false, the dialog stays open and the keyboard stays up, and
            // onConfirm receives the dialog so the caller can dismiss it, for example after
            // checking the text.
            if (isDismissDirectly) {
                dialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(this, editText)
            }
            onConfirm?.invoke(editText.text.toString(), dialog, editText)
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 开始进行第三方认证
     */
    fun startThirdPartyLogin(loginType: String) {
        // loginType and the version name are inserted into the URL text as they are, without
        // encoding.
        val uriString =
            "${Constants.NEW_API_HOST}/service/auth/External/$loginType?version=${
                Util.getVersionName(
                    this
                )
            }"
        LogUtils.e("uriString = $uriString")
        try {
            val uri = Uri.parse(uriString)
            // buildUpon followed by build returns an equivalent URI, so the intent opens the same
            // address that was parsed.
            val builder = uri?.buildUpon()
            val openLinkIntent = Intent(Intent.ACTION_VIEW, builder?.build())
            startActivity(openLinkIntent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show(this, R.string.data_error)
        }
    }

    /**
     * 展示弹窗 告诉用户账号已经绑定过了
     */
    fun showAlreadyBoundDialog(platformName: String) {
        // Not cancelable, so only the confirm button closes the dialog.
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_account_already_bound)
            .cancelable(false)
        val customView = dialog.getCustomView()
        val tvTitle1: TextView = customView.findViewById(R.id.tvTitle1)
        val tvLink: TextView = customView.findViewById(R.id.tvLink)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvConfirm)
        // The string resource contains a "[]" placeholder that is replaced with the platform name.
        tvTitle1.text = getString(R.string.choose_login_method_of_your_account_to_log_in).replace("[]", platformName)
       // The link text and its click target are both the guidance URL constant, so the user sees
       // the address they will open.
       tvLink.text = Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL
        tvLink.setOnClickListener {
            val uri: Uri = Uri.parse(Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        tvConfirm?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showSoftInputFromWindow(activity: Activity, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE is set on the window of the activity passed in and stays
        // in effect for that window after this call.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            // The file name is a yyyyMMddHHmmss timestamp, then imageName, then ".JPEG", so two
            // saves within the same second with the same imageName produce the same name.
            val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"
            val imagePath =
                withContext(Dispatchers.IO) {
                    // The write runs on the IO dispatcher, and the coroutine resumes on the main
                    // thread for the toast.
                    bitmap.saveToAlbum(applicationContext, fileName)
                }
            // A null path means saving failed; in that case nothing is shown to the user.
            if (imagePath != null) {
                Toast.makeText(this@BaseActivity, R.string.saved, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
