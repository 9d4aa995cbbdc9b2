package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.idlefish.flutterboost.ListenerRemover
import com.melnevel.commonui.menu.FloatCardMenu
import com.melnevel.commonui.menu.MenuItem
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val starter = Intent(activity, CreateClubActivity::class.java).apply {
                putExtra("extra_club_id", clubId)
                putExtra("extra_is_captain", isCaptain)
            }
            activity.startActivity(starter)
        }
    }

    /**
     * Registered when the activity is created and removed in onDestroy. It shows the cup dialog
     * whenever the event fires.
     */
    private val listenerRemover: ListenerRemover = callEvent(
        event = Event.EVENT_CLUB_SHOW_CUP_TIPS,
        onResult = {
            viewModel.onEvent(CreateClubEvent.ShowCupDialog(true))
        },
        lifecycle = lifecycle
    )

    override fun initViewModel(): CreateClubViewModel {
        return this@CreateClubActivity.viewModels<CreateClubViewModel>().value
    }

    private fun checkUserRealNameAuth() {
        // A cached true skips the request on every later resume; null or false asks the server
        // again.
        if (viewModel.isRealNameAuth == true) {
            return
        }
        lifecycleScope.launch {
            runCatching {
                val realNameAuthInfo =
                    NewApiService.getInstance().getRealNameAuthInfo().data
                realNameAuthInfo
            }.onSuccess {
                val number = it?.number
                // A missing or empty number counts as not authenticated and shows a dialog that
                // cannot be dismissed without choosing an action.
                viewModel.isRealNameAuth = number.isNullOrEmpty().not()
                if (number.isNullOrEmpty()) {
                    showPromptDialog(
                        message = "请补全您的实名信息",
                        desc = "根据平台的车队风险防范要求，也为了保障您的账户安全，请先进行实名认证",
                        confirmText = "立即补全",
                        cancelable = false,
                        onConfirm = RealNameCompleteAction(this@CreateClubActivity),
                        onCancel = RealNameLaterAction(this@CreateClubActivity)
                    )
                }
            }
        }
    }

    internal fun handleSubmissionError(throwable: Throwable) {
        LogUtils.e("submit error $throwable")
        // Only a 403 body is read for a server message to show; other errors are only logged.
        if (throwable is HttpException && throwable.code() == 403) {
            throwable.response()?.errorBody()?.string()?.let { errorJson ->
                try {
                    val errorResponse = Gson().fromJson(
                        errorJson,
                        NewCommonResponse::class.java
                    )
                    toast(errorResponse.message)
                } catch (e: Exception) {
                    LogUtils.e("Error parsing error body: $e")
                }
            }
        }
    }

    fun openAlbum(width: Int? = null, height: Int? = null, onResult: (String) -> Unit) {
        CommonUtils.chooseImage(
            this,
            this,
            maxSelectNum = 1,
            width = width,
            height = height,
            listener = CommonUtils.OnImageSelectListener {
                onResult(it)
            },
        )
    }

    fun openCamera(width: Int? = null, height: Int? = null, onResult: (String) -> Unit) {
        CommonUtils.openCamera(
            this,
            width = width,
            height = height,
            listener = CommonUtils.OnImageSelectListener {
                onResult(it)
            },
        )
    }

    val point = Point()

    private fun showClubTypePopupMenu(menuList: List<MenuItem>) {
        FloatCardMenu(context = this).apply {
            items(menuList)
            setElevation(10f)
            setOnItemClickListener { _, _, name ->
                if (name == "${CreateClubViewModel.ClubType.fromTypeName(viewModel.clubTypeState.type)}车队") {
                    LogUtils.d("选择的车队类型 和 当前车队类型一致")
                    return@setOnItemClickListener
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PERSONAL.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.PERSONAL)
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.BICYCLE_SHOP.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.BICYCLE_SHOP)
                } else if (name == "${CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PUBLIC_BENEFIT.type)}车队") {
                    viewModel.setClubType(CreateClubViewModel.ClubType.PUBLIC_BENEFIT)
                }
                // 车队类型变更后，清空已选的认证图片
                viewModel.setClubAuthImg(null)
                viewModel.authImgByteArrays = null
            }
            // Shown at the last touch-down position recorded in dispatchTouchEvent.
            show(point)
        }
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Recorded before the event is passed on, so the position is already set when a click
        // opens the menu.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // 记录按下位置，用作弹出菜单的显示位置
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            point.x = x
            point.y = y
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        // Returning false keeps this screen open when a Bluetooth error happens.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means no club id was passed; any other value is stored as the club to edit.
        val clubId = intent.getLongExtra("extra_club_id", -1)
        if (clubId != -1L) {
            viewModel.clubId = clubId
        }
        // Edit mode depends only on whether clubId is set, and it triggers loading the existing
        // club info.
        viewModel.isEdit = viewModel.clubId != null
        viewModel.isCaptain = intent.getBooleanExtra("extra_is_captain", true)
        if (viewModel.isEdit) {
            viewModel.getEditClubInfo()
        }
        setContent {
            QiWuTheme {
                CreateClubContent(context = this)
            }
        }
    }

    override fun onDestroy() {
        listenerRemover.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume isCaptain ${viewModel.isCaptain}")
        if (viewModel.isCaptain) {
            // 只有队长需要检测实名认证信息
            checkUserRealNameAuth()
        }
    }
}
