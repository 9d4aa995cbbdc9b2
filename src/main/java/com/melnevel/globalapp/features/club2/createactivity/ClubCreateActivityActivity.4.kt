package com.melnevel.globalapp.features.club2.createactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.picker.TimePickerType
import com.melnevel.globalapp.dialog.picker.YearMonthDateTimePickerDialog
import com.melnevel.globalapp.util.CommonUtils
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {

    companion object {
        fun getIntent(
            activity: Activity,
            editActivityInfo: UpdateClubActivityRequestBean? = null
        ): Intent {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            // This intent carries no club_id, and the one built by start carries no
            // activity_detail.
            intent.putExtra("activity_detail", editActivityInfo)
            return intent
        }

        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java)
            intent.putExtra("club_id", clubId)
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun Time(
        modifier: Modifier = Modifier,
        timeStr: String,
        alpha: Float = 1f,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // 时间
            var lastClickTime = remember { 0L }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF9F9F9), RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            color = colorResource(R.color.text_pressed)
                        ),
                        enabled = true,
                        onClick = {
                            // Ignore clicks within 800 ms of the previous one
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime >= 800) {
                                lastClickTime = now
                                onClick()
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = timeStr,
                    color = Color.Black.copy(alpha = alpha),
                    fontSize = 14.sp
                )
            }
        }
    }

    private fun addImage() {
        // 申请权限
        val permissionList =
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        if (XXPermissions.isGranted(this, permissionList)) {
            doAddImage(permissionList)
        } else {
            // Only the CN build shows an explanation before the system prompt; elsewhere the
            // request goes out directly. Already-granted permissions skip both.
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "相册权限说明：\n选择本地图片。",
                    this
                ) {
                    doAddImage(permissionList)
                }
            } else {
                doAddImage(permissionList)
            }
        }
    }

    private fun doAddImage(permissionList: List<String>) {
        XXPermissions
            .with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    val chooseImageCount =
                        viewModel.imageListState.filter { !it.isAddIcon }.size
                    // Total images are capped at 4; the add-icon tile is not counted, so with 1
                    // image already chosen up to 3 more can be picked.
                    val count = 4 - chooseImageCount
                    CommonUtils.chooseImage(
                        this@ClubCreateActivityActivity,
                        this@ClubCreateActivityActivity,
                        selectionMode = 2,
                        maxCount = count,
                        listener = ImageSelectListener(this@ClubCreateActivityActivity)
                    )
                }
            }
    }

    private fun getTomorrowNoon(): Date {
        val calendar =
            Calendar.getInstance().apply {
                // 获取当前时间

                // 将时间加一天
                add(Calendar.DAY_OF_YEAR, 1)

                // 设置时间为明天中午 12:00
                set(Calendar.HOUR_OF_DAY, 12) // 设置小时为 12
                set(Calendar.MINUTE, 0) // 设置分钟为 0
                set(Calendar.SECOND, 0) // 设置秒为 0
                set(Calendar.MILLISECOND, 0) // 设置毫秒为 0
            }

        // 返回时间的 Date 对象
        return calendar.time
    }

    fun handleSubmissionError(throwable: Throwable) {
        LogUtils.e("submit error ${throwable.stackTraceToString()}")
        if (throwable is HttpException) {
            // Only a 403 gets a toast, and only when its body parses; every other failure is just
            // logged above.
            if (throwable.code() == 403) { // 403 错误
                // The error body is read once here, and a missing body skips the toast silently.
                throwable.response()?.errorBody()?.string()?.let { errorBody ->
                    try {
                        val gson = Gson()
                        val errorResponse = gson.fromJson(errorBody, NewCommonResponse::class.java)
                        val message = errorResponse.message
                        toast(message)
                    } catch (parseException: Exception) {
                        LogUtils.e("Error parsing error body: $parseException")
                    }
                }
            }
        }
    }

    /**
     * Calendar months are zero-based, so 11 is December. Fields not set here, such as seconds,
     * keep their values from the current time.
     */
    private fun maxCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2030)
        calendar.set(Calendar.MONTH, 11)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 59)
        calendar.set(Calendar.MINUTE, 59)
        return calendar
    }

    /**
     * The lower bound is the current moment, so the picker cannot go back to a time already past.
     */
    private fun minCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        return calendar
    }

    private fun showTimePickerDialog(
        title: String,
        curDate: Date?,
        minTime: Long = minCalendar().timeInMillis,
        maxTime: Long = maxCalendar().timeInMillis,
        onSelectedTimeListener: (Calendar) -> Unit
    ) {
        val yearMonthDateTimePickerDialog =
            YearMonthDateTimePickerDialog.newInstance(
                TimePickerType.YearMonthDayHourMinute,
                title,
                curDate?.time ?: (System.currentTimeMillis() + 60_000L),
                minTime = minTime,
                maxTime = maxTime
            )
        yearMonthDateTimePickerDialog.setOnSelectedTimeListener(
            TimePickedListener(onSelectedTimeListener)
        )
        // An empty tag means this dialog cannot be looked up again by tag.
        yearMonthDateTimePickerDialog.show(supportFragmentManager, "")
    }

    private fun Date.toYearMonthDayHourMinuteStr(): String =
        TimeUtils.date2String(this, "yyyy/MM/dd HH:mm")

}
