/*
 * Handles the result of a Bluetooth and location permission request. On denial it builds numbered
 * steps, one for each kind of missing permission, and bolds the quoted phrases. It shows them in a
 * dialog and then calls the optional denied callback. On grant it runs the granted action only
 * when every permission was granted.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.Manifest
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class BluetoothPermissionCallback(
    private val onGrantedAction: () -> Unit,
    private val activity: DeviceDetailsActivity,
    private val onDeniedAction: (() -> Unit)?,
    private val myActivity: FragmentActivity,
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        permissions.forEach {
            LogUtils.d("检查蓝牙权限 onDenied----- $it  never = $never")
        }
        // Each pair is a start and an exclusive end to bold, taken from the “ and ” marks. An
        // opening mark at 5 and a closing mark at 10 give (5, 11), so the closing mark is bolded
        // too.
        val lst = mutableListOf<Pair<Int, Int>>()
        val sb = StringBuilder()
        val btX = 1
        sb.append("${btX}." + activity.getString(R.string.click_the_open_button_enter_permissions_page) + "\n")
        lst += Pair(sb.indexOf("“"), sb.lastIndexOf("”") + 1)
        // stepStart is where the next step begins, so indexOf finds that step's first quoted
        // phrase and skips earlier steps.
        var stepStart = sb.length
        var stepNumber = 1
        if (permissions.contains(Manifest.permission.BLUETOOTH_SCAN)
            || permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
        ) {
            runCatching {
                // Bluetooth is always step 2. The location steps count on from the previous
                // number, so without Bluetooth, coarse location becomes step 2.
                stepNumber = 2
                sb.append("${stepNumber}." + activity.getString(R.string.find_nearby_devices_click_allow) + "\n")
                lst += Pair(sb.indexOf("“", stepStart), sb.indexOf("”", stepStart) + 1)
                // The second pair uses the last marks in the whole buffer, which lie in the step
                // just added when it has quotes.
                lst += Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1)
                stepStart = sb.length
            }
        }

        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            runCatching {
                stepNumber++
                sb.append("${stepNumber}." + activity.getString(R.string.find_location_information_click_allow) + "\n")
                lst += Pair(sb.indexOf("“", stepStart), sb.indexOf("”", stepStart) + 1)
                lst += Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1)
                stepStart = sb.length
            }
        }
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            runCatching {
                stepNumber++
                sb.append("${stepNumber}." + activity.getString(R.string.select_urn_on_exact_location) + "\n")
                lst += Pair(sb.indexOf("“", stepStart), sb.indexOf("”", stepStart) + 1)
                lst += Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1)
            }
        }
        val span = SpannableString(sb)
        // A missing mark makes indexOf return -1, so setSpan may reject the range; runCatching
        // skips it and keeps the others.
        lst.forEach {
            runCatching {
                LogUtils.d("---------- first=${it.first}, second= ${it.second}")
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    it.first,
                    it.second,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        LogUtils.d("检查蓝牙权限 提示--： $sb")
        val dlg = MaterialDialog(activity)
        dlg.title(R.string.connecting_device_needs_open_permissions)
        dlg.message(null, span)
        // The dialog is built on activity, while the button action gets myActivity and the denied
        // permissions.
        dlg.positiveButton(
            R.string.to_turn_on,
            null,
            StartPermissionActivityAction(myActivity, permissions)
        )
        dlg.show()
        onDeniedAction?.invoke()
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        permissions.forEach {
            LogUtils.d("检查蓝牙权限 已同意的权限 $it")
        }
        if (all) {
            onGrantedAction()
        }
    }
}
