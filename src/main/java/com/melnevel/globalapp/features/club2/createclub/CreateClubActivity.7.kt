package com.melnevel.globalapp.features.club2.createclub

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.melnevel.commonui.menu.MenuItem
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.web.BaseWebViewActivity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.SelectPhotoBottomDialog
import com.melnevel.globalapp.features.club2.createactivity.ClubInputTextField
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    /**
     * 创建/编辑车队页面
     */
    @Composable
    fun CreateClubScreen(navController: NavHostController) {
        // Creation is the inverse of edit mode. It decides the title, whether type and area are
        // editable, the club id picker, the agreement row and the submit label.
        val isCreate = !viewModel.isEdit
        val isCaptain = viewModel.isCaptain
        Column(modifier = Modifier.fillMaxWidth()) {
            IGSTitleBar(
                title = if (isCreate) "创建车队" else "编辑车队",
                onBack = { onBackPressedDispatcher.onBackPressed() }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                ClubTypeItem(
                    CreateClubViewModel.ClubType.fromTypeName(viewModel.clubTypeState.type),
                    viewModel.clubMemberLimitState,
                    isCreate
                ) {
                    showClubTypePopupMenu(
                        listOf(
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PERSONAL.type) + "车队"
                            },
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.BICYCLE_SHOP.type) + "车队"
                            },
                            MenuItem().apply {
                                item = CreateClubViewModel.ClubType.fromTypeName(CreateClubViewModel.ClubType.PUBLIC_BENEFIT.type) + "车队"
                            }
                        )
                    )
                }
                // The second argument is true once an uploaded auth image name is held.
                UploadAuthItem(viewModel.clubTypeState, viewModel.clubAuthImgState != null, isCreate) { _ ->
                    LogUtils.d("跳转认证资料上传页面")
                    val params = HashMap<String, Any>()
                    params["clubType"] = viewModel.clubTypeState.type
                    // Keys are added only when a value exists, so the Flutter page gets no
                    // imageData or ossName entry instead of a null value.
                    viewModel.authImgByteArrays?.let { params["imageData"] = it }
                    viewModel.clubAuthImgState?.let { params["ossName"] = it }
                    IgpPlugin.sInstance.jumpToFlutterPage(this@CreateClubActivity, "club_type_edit_page", params)
                }
                SelectImgItem("车队头像", viewModel.clubAvatarState, true) {
                    val dialog = SelectPhotoBottomDialog.newInstance(
                        listOf("队徽库", getString(R.string.album), getString(R.string.camera))
                    )
                    dialog.show(supportFragmentManager, "SelectPhotoBottomDialog")
                    // The map keys are the same label strings passed to newInstance above, so each
                    // entry must keep the identical text.
                    dialog.setOnClickMap(
                        mapOf(
                            "队徽库" to { onAvatarLibraryPick(navController) },
                            getString(R.string.album) to { onAvatarAlbumPick() },
                            getString(R.string.camera) to { onAvatarCameraPick() }
                        )
                    )
                }
                SelectImgItem("上传背景图", viewModel.clubBgState) {
                    val dialog = SelectPhotoBottomDialog.newInstance(
                        listOf(getString(R.string.album), getString(R.string.camera))
                    )
                    dialog.show(supportFragmentManager, "SelectPhotoBottomDialog")
                    dialog.setOnClickMap(
                        mapOf(
                            getString(R.string.album) to { onBackgroundAlbumPick() },
                            getString(R.string.camera) to { onBackgroundCameraPick() }
                        )
                    )
                }
                ClubNameInputItem(viewModel.clubNameState, viewModel.clubNameRepeatState) {
                    // Overlong input is truncated, not rejected. Pasting 20 characters keeps the
                    // first 14.
                    viewModel.setClubName(it.take(14))
                }
                if (isCreate) {
                    SelectClubIdItem(
                        viewModel.clubIdListState,
                        { viewModel.updateClubIdList(it) },
                        { viewModel.refreshClubIdList(true) }
                    )
                }
                ClubIntroduceItem(viewModel.clubIntroState) {
                    // Truncated to 50 characters.
                    viewModel.setClubIntro(it.take(50))
                }
                // Falls back to an empty string until an area has been picked.
                val area = viewModel.clubAreaState?.let { "${it.province}/${it.city}" } ?: ""
                SelectAreaItem(area, isCreate) {
                    lifecycleScope.launch { pickClubArea() }
                }
                AllowAutoJoinItem(viewModel.allowAutoJoinState) {
                    viewModel.setAllowAutoJoin(it)
                }
                // 必填项为空时标红
                val leaderNameColor = if (viewModel.requiredCheckState && viewModel.leaderNameState.isEmpty())
                    colorResource(R.color.color_FF4B27)
                else
                    Color.Black.copy(alpha = 0.9f)
                ClubInputTextField(
                    "队长姓名",
                    leaderNameColor,
                    "实名制",
                    viewModel.leaderNameState,
                    64.dp,
                    true,
                    enabled = isCaptain
                ) {
                    // Truncated to 10 characters, the same way as the club name.
                    viewModel.setLeaderName(it.take(10))
                }
                // Turns red under the same rule as the leader name.
                val leaderPhoneColor = if (viewModel.requiredCheckState && viewModel.leaderPhoneState.isEmpty())
                    colorResource(R.color.color_FF4B27)
                else
                    Color.Black.copy(alpha = 0.9f)
                ClubInputTextField(
                    "队长联系方式",
                    leaderPhoneColor,
                    "请填写电话号码",
                    viewModel.leaderPhoneState,
                    64.dp,
                    true,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    enabled = isCaptain
                ) { text ->
                    // 只接受纯数字输入
                    if (text.all { it.isDigit() }) {
                        // The digit check runs before truncation. Input like "138a" is dropped
                        // whole and the previous value stays. A run of 20 digits is kept as its
                        // first 15. An empty string passes all{}, so the field can still be
                        // cleared.
                        viewModel.setLeaderPhone(text.take(15))
                    }
                }
                // Only the captain gets the code input. The leader fields above are disabled for
                // everyone else.
                if (isCaptain) {
                    PhoneCodeInputItem(
                        viewModel.phoneCodeState,
                        true,
                        { text ->
                            if (text.all { it.isDigit() }) {
                                // Same rule as the phone field: non-digit input is ignored and
                                // digits are cut to 6.
                                viewModel.setPhoneCode(text.take(6))
                            }
                        },
                        {
                            // The field accepts up to 15 digits, but a code is only requested for
                            // exactly 11. Returning false tells the input item that no request was
                            // made. Returning true only means the request coroutine was launched,
                            // not that it succeeded.
                            if (viewModel.leaderPhoneState.length != 11) {
                                toast(getString(R.string.pls_input_correct_phone_num), Toast.LENGTH_SHORT)
                                false
                            } else {
                                lifecycleScope.launch { viewModel.getPhoneCode() }
                                true
                            }
                        }
                    )
                }
            }
            if (isCreate) {
                Spacer(Modifier.height(14.dp))
                ProductServiceAgreement(
                    viewModel.agreementCheckedState,
                    {
                        // Logs the value that is about to be set, not the current one.
                        LogUtils.d("onCheckClick-> ${!viewModel.agreementCheckedState}")
                        viewModel.setAgreementChecked(!viewModel.agreementCheckedState)
                    },
                    {
                        LogUtils.d("跳转用户协议 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, "用户协议")
                    },
                    {
                        LogUtils.d("跳转隐私政策 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, getString(R.string.policy))
                    },
                    {
                        LogUtils.d("跳转迹驰俱乐部产品服务协议 $it")
                        BaseWebViewActivity.start(this@CreateClubActivity, it, "迹驰俱乐部产品服务协议")
                    }
                )
            }
            Spacer(Modifier.height(12.dp))
            val submitButtonEnableState = viewModel.submitButtonEnableState
            val submitText = if (isCreate) "立即入驻" else getString(R.string.confirm_the_changes)
            CommonRoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                submitText,
                backgroundColor = if (submitButtonEnableState) colorResource(R.color.color_FF4B27) else Color.Black.copy(alpha = 0.2f),
                textColor = colorResource(R.color.white)
            ) {
                // The button stays clickable when disabled. Its colour only signals the state, and
                // this check makes the click a no-op.
                if (submitButtonEnableState) {
                    viewModel.submitClub(isCreate)
                }
            }
        }
    }

    /**
     * 展示队徽库
     */
    private fun onAvatarLibraryPick(controller: NavHostController) {
        // Pops back to the start destination and saves its state. launchSingleTop avoids stacking
        // a second copy of the target, and restoreState brings back any state saved earlier for
        // it.
        controller.navigate(AppNavRouter.MainTab.route) {
            popUpTo(controller.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * 展示相册
     */
    private fun onAvatarAlbumPick() {
        // 图片选择器监听
        val selectListener = object : ImagePickerListener {
            override fun onPicked(bitmap: Bitmap?, path: String) {
                try {
                    // A failure while storing the path shows a toast instead of escaping the
                    // picker callback.
                    viewModel.setClubAvatar(path)
                } catch (e: Exception) {
                    toast("图片选择错误", Toast.LENGTH_SHORT)
                }
            }
        }
        ImageUtils.doEdit(this, false, selectListener, 1000, 1000)
    }

    /**
     * 展示上传相机
     */
    private fun onAvatarCameraPick() {
        // 图片选择器监听
        val selectListener = object : ImagePickerListener {
            override fun onPicked(bitmap: Bitmap?, path: String) {
                try {
                    viewModel.setClubAvatar(path)
                } catch (e: Exception) {
                    toast("图片选择错误", Toast.LENGTH_SHORT)
                }
            }
        }
        ImageUtils.doTake(this, false, selectListener, 1000, 1000)
    }

    /**
     * 上传相册
     */
    private fun onBackgroundAlbumPick() {
        // 图片选择器监听
        val selectListener = object : ImagePickerListener {
            override fun onPicked(bitmap: Bitmap?, path: String) {
                try {
                    LogUtils.d("图片选择成功：path——${path}")
                    viewModel.setClubBackGroundImg(path)
                } catch (e: Exception) {
                    toast("图片选择错误", Toast.LENGTH_SHORT)
                }
            }
        }
        // The background variants differ from the avatar ones only in the boolean passed to
        // ImageUtils.
        ImageUtils.doEdit(this, true, selectListener, 1000, 1000)
    }

    /**
     * 上传相机
     */
    private fun onBackgroundCameraPick() {
        // 图片选择器监听
        val selectListener = object : ImagePickerListener {
            @SuppressLint("CheckResult")
            override fun onPicked(bitmap: Bitmap?, path: String) {
                try {
                    LogUtils.d("图片选择成功：path——${path}")
                    viewModel.setClubBackGroundImg(path)
                } catch (e: Exception) {
                    toast("图片选择错误", Toast.LENGTH_SHORT)
                }
            }
        }
        ImageUtils.doTake(this, true, selectListener, 1000, 1000)
    }

    /**
     * 选择区域
     */
    private fun pickClubArea() {
        ClubAreaPopWindow(this@CreateClubActivity, this).apply {
            // The observer is bound to the activity lifecycle, not the popup. Each call adds
            // another observer that lives until the activity is destroyed. Every emitted position
            // overwrites the area in the view model, names and codes together.
            currentPositionLiveData.observe(this@CreateClubActivity, {
                viewModel.setClubArea(it.provinceName, it.cityName, it.provinceCode, it.cityCode)
            })
        }.showAtBottom()
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            // A null clubId is passed through as is. isCaptain defaults to true when the caller
            // omits it.
            intent.putExtra("extra_club_id", clubId)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }
}
