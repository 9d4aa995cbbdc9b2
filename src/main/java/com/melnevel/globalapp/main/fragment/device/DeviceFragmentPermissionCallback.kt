/*
 * Handles a permission request result. On grant it logs each permission and calls onGranted only
 * if every requested permission was granted. On denial it builds numbered steps for allowing the
 * missing permissions and bolds the quoted phrases in them. It then shows a dialog whose button
 * opens the system permission page through DeviceFragmentPermissionDialogAction, and calls
 * onDenied. The fragment must be attached, because its strings and context are read.
 */
package com.melnevel.globalapp.main.fragment.device

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

/**
 * 权限请求结果回调
 */
internal class DeviceFragmentPermissionCallback(
    private val onGranted: () -> Unit,
    private val deviceFragment: DeviceFragment,
    private val onDenied: (() -> Unit)?,
    private val myActivity: FragmentActivity
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        permissions.forEach {
            LogUtils.d("检查蓝牙权限 已同意的权限 $it")

        }
        // A partial grant (all is false) calls nothing here, so the caller's action runs only when
        // the whole set was granted.
        if (all) {
            onGranted.invoke()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        permissions.forEach { LogUtils.d("检查蓝牙权限 onDenied----- $it  never = $never") }

        // Each pair holds a start and end offset that later becomes a bold span. The end is one
        // past the closing quote, so both quote marks are bolded.
        val list = ArrayList<Pair<Int, Int>>()
        val stringBuffer = StringBuilder()
        stringBuffer.append(
            "1.${
                deviceFragment.getString(
                    R.string.click_the_open_button_enter_permissions_page
                )
            }" +
                    "\n"
        )
        // Step 1 is always added. If its string has no “ mark, the start is -1 and that span is
        // skipped below.
        val indexOfFirst = stringBuffer.indexOf("“")
        val indexOfLast = stringBuffer.lastIndexOf("”")
        list.add(Pair(indexOfFirst, indexOfLast + 1))

        // num numbers the optional steps, and length marks where the newest step starts so quote
        // searches stay inside it. For example, with BLUETOOTH_SCAN and ACCESS_FINE_LOCATION
        // denied, the steps read 1., 2., 3.
        var num = 2
        var length = stringBuffer.length
        if (permissions.contains("android.permission.BLUETOOTH_SCAN")
            || permissions.contains("android.permission.BLUETOOTH_CONNECT")
        ) {
            runCatching {
                stringBuffer.append(
                    "${num++}.${
                        deviceFragment.getString(R.string.find_nearby_devices_click_allow)
                    }" +
                            "\n"
                )
                // Two ranges are kept per step: the first quoted phrase after length, and the last
                // quoted phrase in the buffer. With one quoted phrase both are the same range.
                val firstIndex = stringBuffer.indexOf("“", length)
                val lastIndex = stringBuffer.indexOf("”", length)
                list.add(Pair(firstIndex, lastIndex + 1))

                val indexOfFirst = stringBuffer.lastIndexOf("“")
                val indexOfLast = stringBuffer.lastIndexOf("”")
                list.add(Pair(indexOfFirst, indexOfLast + 1))

                length = stringBuffer.length
            }
        }
        if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
            runCatching {
                stringBuffer.append(
                    "${num++}.${
                        deviceFragment.getString(R.string.find_location_information_click_allow)
                    }" +
                            "\n"
                )
                val firstIndex = stringBuffer.indexOf("“", length)
                val lastIndex = stringBuffer.indexOf("”", length)
                list.add(Pair(firstIndex, lastIndex + 1))

                val indexOfFirst = stringBuffer.lastIndexOf("“")
                val indexOfLast = stringBuffer.lastIndexOf("”")
                list.add(Pair(indexOfFirst, indexOfLast + 1))

                length = stringBuffer.length
            }
        }
        // This last step uses num without incrementing it, since no step follows.
        if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
            runCatching {
                stringBuffer.append(
                    "${num}.${
                        deviceFragment.getString(R.string.select_urn_on_exact_location)
                    }" +
                            "\n"
                )
                val firstIndex = stringBuffer.indexOf("“", length)
                val lastIndex = stringBuffer.indexOf("”", length)
                list.add(Pair(firstIndex, lastIndex + 1))

                val indexOfFirst = stringBuffer.lastIndexOf("“")
                val indexOfLast = stringBuffer.lastIndexOf("”")
                list.add(Pair(indexOfFirst, indexOfLast + 1))
            }
        }

        val spannableString = SpannableString(stringBuffer)
        list.forEach {
            runCatching {
                val styleSpan = StyleSpan(Typeface.BOLD)
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                // A pair with -1 or reversed offsets makes setSpan throw, and runCatching drops
                // only that span.
                spannableString.setSpan(styleSpan, it.first, it.second, 33)
            }
        }

        LogUtils.d("检查蓝牙权限 提示--： $stringBuffer")
        MaterialDialog(deviceFragment.requireContext()).show {
            title(R.string.connecting_device_needs_open_permissions)
            message(text = spannableString)
            positiveButton(
                R.string.to_turn_on,
                click = DeviceFragmentPermissionDialogAction(myActivity, permissions)
            )
        }
        // Runs right after the dialog is shown, without waiting for the user's choice.
        onDenied?.invoke()
    }


}
