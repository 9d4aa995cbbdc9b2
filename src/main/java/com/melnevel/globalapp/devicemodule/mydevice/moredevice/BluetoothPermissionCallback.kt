/*
 * Handles the result of a permission request made through XXPermissions. On a full grant it runs
 * the caller's granted callback. On a denial it builds a numbered hint from string resources, with
 * one step per denied permission group, and bolds each quoted phrase. It then shows that hint in a
 * MaterialDialog whose positive button opens the permission settings page, and runs the optional
 * denied callback right after the dialog appears.
 */
package com.melnevel.globalapp.devicemodule.mydevice.moredevice

import android.Manifest
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * activity supplies the strings and hosts the dialog; myActivity is the activity handed to the
 * permission settings launcher.
 */
class BluetoothPermissionCallback(
    private val onGrantedCallback: () -> Unit,
    private val activity: MoreDeviceActivity,
    private val onDeniedCallback: (() -> Unit)?,
    private val myActivity: FragmentActivity
) : OnPermissionCallback {


    /**
     * 权限被拒绝时，弹窗列出需要开启的权限并引导用户前去开启
     *
     * @param permissions 被拒绝的权限
     * @param never 是否被永久拒绝
     */
    override fun onDenied(permissions: List<String>, never: Boolean) {
        for (p in permissions) {
            LogUtils.d("检查蓝牙权限 onDenied----- $p  never = $never")
        }
        // 存放这需要加粗的文字区域
        val boldTextContent = mutableListOf<Pair<Int, Int>>()
        // 提示文字
        val s = kotlin.text.StringBuilder()

        // 1. 前去开启权限
        s.append("1." + activity.getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
        // Each pair runs from an opening curly quote through the closing one, so the quote marks
        // are bolded too: for the text 1.Tap “A” plus a newline, the pair is (6, 9). If a quote is
        // missing, a bound becomes -1 or 0, and that span is skipped when it is set.
        boldTextContent.add(
            Pair(
                s.indexOf("“"),
                s.lastIndexOf("”") + 1
            )
        )


        // index is the number of the last step written. lastIndex is where the previous step
        // ended, so later searches look only at newly added text.
        var index = 1
        // 2. 是否开启蓝牙权限
        // 2.1. 定义添加索引的起始位置
        var lastIndex = s.length
        if (permissions.contains(Manifest.permission.BLUETOOTH_SCAN) || permissions.contains(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            index = 2
            kotlin.runCatching {
                s.append("2." + activity.getString(R.string.find_nearby_devices_click_allow) + "\n")
                // Searching from lastIndex finds the first quoted phrase of the line just added,
                // and lastIndexOf finds the last one. If the line has only one phrase, both pairs
                // are equal and the same span is set twice.
                boldTextContent.add(Pair(s.indexOf("“", lastIndex), s.indexOf("”", lastIndex) + 1))
                // 2.2. 最后一次出现的位置
                boldTextContent.add(
                    Pair(
                        s.lastIndexOf("“"),
                        s.lastIndexOf("”") + 1
                    )
                )
                // 修改索引值
                lastIndex = s.length
            }
        }

        // 3. 位置信息权限
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            kotlin.runCatching {
                // This step becomes 2 when no Bluetooth step was written and 3 when one was.
                index++
                s.append(
                    "${
                        index
                    }." + activity.getString(R.string.find_location_information_click_allow) + "\n"
                )
                boldTextContent.add(Pair(s.indexOf("“", lastIndex), s.indexOf("”", lastIndex) + 1))
                // 最后一次出现的位置
                boldTextContent.add(
                    Pair(
                        s.lastIndexOf("“"),
                        s.lastIndexOf("”") + 1
                    )
                )
                // 修改索引值
                lastIndex = s.length
            }
        }

        // 4. 清楚的选择位置信息
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            kotlin.runCatching {
                // This step is numbered index + 1 without storing the new value. With every group
                // denied, the steps read 1 to 4; with only fine location denied, this step is 2.
                s.append(
                    "${
                        index + 1
                    }." + activity.getString(R.string.select_urn_on_exact_location) + "\n"
                )
                boldTextContent.add(Pair(s.indexOf("“", lastIndex), s.indexOf("”", lastIndex) + 1))
                // 最后一次出现的位置
                boldTextContent.add(
                    Pair(
                        s.lastIndexOf("“"),
                        s.lastIndexOf("”") + 1
                    )
                )
            }

        }
        val string = SpannableString(s)
        boldTextContent.forEach()
        {
            // A pair with a negative or out-of-range bound makes setSpan throw; runCatching drops
            // only that span and applies the rest.
            runCatching {
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                string.setSpan(
                    StyleSpan(Typeface.BOLD),
                    it.first,
                    it.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        LogUtils.d("检查蓝牙权限 提示--： $s")
        val materialDialog = MaterialDialog(activity).apply {
            title(R.string.connecting_device_needs_open_permissions)
            message(
                text = string
            )
            positiveButton(R.string.to_turn_on) {
                XXPermissions.startPermissionActivity(
                    myActivity,
                    permissions
                )
            }
        }
        materialDialog.show()
        // show() returns at once, so this callback runs while the dialog is still open, before the
        // user chooses anything.
        onDeniedCallback?.invoke()

    }

    /**
     * @param all   是否授权全部请求的权限
     */
    override fun onGranted(permissions: List<String>, all: Boolean) {
        for (p in permissions) {
            LogUtils.d("检查蓝牙权限 已同意的权限 $p")
        }
        // A partial grant only logs; the granted callback runs only when every requested
        // permission was granted.
        if (!all) return
        onGrantedCallback.invoke()

    }


}
