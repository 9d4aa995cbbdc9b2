/*
 * Runs a screen that turns a paired device's Wi-Fi and Wi-Fi automatic upload on or off and
 * connects the device to a chosen network. On create it fetches the user's personality setting
 * from the server, pushes the two flags to the device, and sets both switches from them. Switch
 * taps then update that same setting object, write the change to the device, and post the whole
 * setting back. Tapping a list row sends a connect command whose status byte decides among a
 * toast, a password page or a refresh of the connected-network row. One shared loading dialog is
 * dismissed by command replies, by view-model timeouts, or by a 30-second timer.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.EditPersonalitySettingRequestBean
import com.melnevel.globalapp.core.GetPersonalitySettingResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityWifiSettingBinding
import com.melnevel.globalapp.devicemodule.adapter.WifiListAdapter
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import com.melnevel.globalapp.devicemodule.bean.WlanInfo
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.UserBehaviorReportUtil

import kotlin.concurrent.thread

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WifiSettingActivity: BaseActivity() {

    private val binding by lazy { ActivityWifiSettingBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(WifiSettingViewModel::class.java) }
    /**
     * Read once when the activity is constructed. If it is null, writeWiFiStatus does nothing, but
     * sendConnectWiFi assumes it is non-null.
     */
    private val igpDevice: IGPDeviceManager? =
        MelnevelApp.igpDeviceService?.bleManagerHandler?.manager

    /**
     * The request codes pair with the branches in onActivityResult, and the status bytes are
     * compared with the state that sendConnectWiFi's callback receives.
     */
    companion object {
        // 输入WiFi密码页面的请求码
        const val REQUEST_CODE_ENTER_WIFI_PASSWORD = 0
        // 手动添加WiFi页面的请求码
        const val REQUEST_CODE_MANUALLY_ADD_WIFI = 1

        /**
         * 成功解码wifi列表
         */
        const val STATUS_DECODING_SUCCESSFUL: Byte = 0x0
        /**
         * 数据错误
         */
        const val STATUS_DATA_ERROR: Byte = 0x01

        /**
         * 连接成功
         */
        const val STATUS_CONNECT_SUCCESSFUL: Byte = 0x10
        /**
         * 密码错误
         */
        const val STATUS_WRONG_PASSWORD: Byte = 0x11
        /**
         * 连接超时
         */
        const val STATUS_CONNECT_TIME_OUT: Byte = 0x12
        /**
         * 未连接
         */
        const val STATUS_NOT_CONNECTED: Byte = 0x13
        /**
         * 请输入密码
         */
        const val STATUS_PLEASE_ENTER_PASSWORD: Byte = 0x14
    }

    private var uidEncrypted: String = ""
    private var userIdentity: UserIdentity? = null

    /**
     * The same list instance is handed to WifiListAdapter. The item listener treats its last
     * position as the manual-add entry, and onBackPressed polls whether it is empty.
     */
    var wlanInfoArrayList: ArrayList<WlanInfo>? = null
    var mLoadingDialog: LoadingDialog? = null
    private val timeOutHandler = Handler(Looper.getMainLooper())

    var rlCurrentConnectedWifi: RelativeLayout? = null
    private var ivConnectSuccess: ImageView? = null
    var tvConnectedWifiSsid: TextView? = null
    var ivEncryption: ImageView? = null
    var ivSignal: ImageView? = null

    private var llWifiList: LinearLayout? = null
    private var rvWifiList: RecyclerView? = null

    private var mPersonalitySetting: PersonalitySetting? = null
    /**
     * Both flags hold the last known state, either from the server or from a user toggle. The
     * switch listeners compare them with isChecked so that a toggle that doesn't change the state
     * is dropped.
     */
    private var isWifiAutomaticUploadOpened // 当前获取到的WiFi自动上传数据的状态
            = false
    private var isWifiOpened // 当前获取到的WiFi状态
            = false

    /**
     * Set true by a list tap and false by a password or manual-add retry. Only while it is true
     * does a wrong-password reply reopen the password page.
     */
    private var isConnectedBefore // 之前是否有连接过WiFi
            = false

    private var currentSsid: String? = null
    private var currentOpenStatus: Int? = null // 0：加密，1：未加密
    /**
     * refreshConnectedWifi reads this value against -35 and -85 rather than against the ranges in
     * the note above. For example, -30 picks the strong icon, -60 the medium icon and -90 the weak
     * icon.
     */
    private var currentSignalStrength: Int? = null  // 信号强度（弱：85-100，中：35-85，强：0-35）

    var mAdapter: WifiListAdapter? = null

    private fun init() {

    }

    private fun initDialog() {
        // onResume creates a new dialog the same way whenever sendConnectWiFi has set this field
        // to null.
        mLoadingDialog = LoadingDialog.showDialog(this)
    }

    private fun initData() {
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        wlanInfoArrayList = ArrayList<WlanInfo>()
    }

    private fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.wi_fi)

        rlCurrentConnectedWifi = findViewById<View>(R.id.rl_current_connected_wifi) as RelativeLayout
        ivConnectSuccess = findViewById<View>(R.id.iv_connect_success) as ImageView
        tvConnectedWifiSsid = findViewById<View>(R.id.tv_connected_wifi_ssid) as TextView
        ivEncryption = findViewById<View>(R.id.iv_encryption) as ImageView
        ivSignal = findViewById<View>(R.id.iv_signal) as ImageView

        llWifiList = findViewById<View>(R.id.ll_wifi_list) as LinearLayout
        rvWifiList = findViewById<View>(R.id.rv_wifi_list) as RecyclerView
        val layoutManager = LinearLayoutManager(this)
        rvWifiList!!.setLayoutManager(layoutManager)
    }

    private fun initAdapter() {
        mAdapter = WifiListAdapter(this, wlanInfoArrayList)
        // For a list of 4 entries, position 3 opens the manual-add page. Every other position
        // sends a connect command with an empty password. The SSID, encryption flag and signal
        // strength are stored first, because the later reply uses them for the password page and
        // the connected-network row.
        mAdapter?.setItemListener { position ->
            val wlanInfo = wlanInfoArrayList!![position]
            if (position == wlanInfoArrayList!!.size - 1) {
                // 手动添加wifi
                val intent = Intent(this, ManuallyAddWifiActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_MANUALLY_ADD_WIFI)
            } else {
                // 连接选中的WiFi，第一次连接错误之后，然后自动弹出密码页面手动输入密码连接
                val password = ""
                sendConnectWiFi(wlanInfo.ssid, password)
                isConnectedBefore = true
                currentSsid = wlanInfo.ssid
                // An encrypted network is stored as 0, and refreshConnectedWifi shows the lock
                // icon only for 0.
                currentOpenStatus = if (wlanInfo.isEncrypted) {
                    0
                } else {
                    1
                }
                currentSignalStrength = wlanInfo.signalStrength
                mLoadingDialog?.show()
                startTimeOut()
            }
        }
        mAdapter?.let {
            rvWifiList!!.adapter = it
        }
    }

    private fun initEvent() {
        // 返回键
        binding.titleBar.llBack.setOnClickListener {
            onBackPressed()
        }

        // “WiFi自动上传数据”开关
        binding.sbWifiAutomaticUpload.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) { return@setOnCheckedChangeListener }
            // This listener is reached only when the view is pressed, so isChecked changes made
            // from code in getPersonalitySetting return early. The setting field is written before
            // editPersonalitySetting runs because that method reads it. The stored value is
            // inverted: checked becomes 0 and unchecked becomes 1.
            if (isWifiAutomaticUploadOpened && isChecked
                || !isWifiAutomaticUploadOpened && !isChecked) {
                LogUtils.i("WifiAutomaticUpload---WiFi自动上传数据状态未改变")
                return@setOnCheckedChangeListener
            }

            // 修改 WiFi自动上传数据 的EditPersonalitySetting接口中的 wifiUpload 字段，0：打开，1：关闭
            mPersonalitySetting!!.wifiUpload = if (!isChecked) 1 else 0
            // 手表端 wifiUpload 校验和数据上传URL
            viewModel.sendWiFiURL(isChecked)
            // 将 “用户手机端” 修改的wifi状态上传到接口
            editPersonalitySetting()

            // 当前WiFi自动上传数据的状态
            isWifiAutomaticUploadOpened = isChecked
        }

        // “WiFi”开关状态
        binding.sbWifiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) { return@setOnCheckedChangeListener }
            LogUtils.d("onCheckedChanged: isWifiOpened = ${isWifiOpened} , isChecked = ${isChecked}")
            if (isWifiOpened && isChecked || !isWifiOpened && !isChecked) {
                LogUtils.i("WifiSwitch---WiFi状态未改变")
                return@setOnCheckedChangeListener
            }

            // 修改 WiFi 的EditPersonalitySetting接口中的 wifi 字段，0：打开，1：关闭
            mPersonalitySetting?.wifi = if (!isChecked) 1 else 0
            // The write's callback checks isWifiOpened to decide whether to read the network list.
            // This listener sets isWifiOpened to isChecked as its last step.
            writeWiFiStatus(isChecked)

            if (!isChecked) {
                // The connected-network row is hidden when Wi-Fi is turned off. Turning Wi-Fi back
                // on doesn't show it again; only refreshConnectedWifi does.
                rlCurrentConnectedWifi!!.visibility = View.GONE
            }
            llWifiList!!.visibility = if (isChecked) View.VISIBLE else View.GONE

            // 将 “用户手机端” 修改的wifi状态上传到接口
            editPersonalitySetting()

            //当前的WiFi状态
            isWifiOpened = isChecked
        }
    }

    private fun showDialogPrompt() {
        // Once the user ticks the checkbox, the flag is stored through LocalCacheManager and the
        // prompt is skipped on later visits.
        if (LocalCacheManager.getInstance().isNotShowWiFiPrompt) {
            return
        }

        MaterialDialog(this).show {
            title(R.string.prompt)
            message(R.string.cannot_connect_to_wifi_that_requires_authentication)
            checkBoxPrompt(res = R.string.not_reminders_again, isCheckedDefault = false) {
                LocalCacheManager.getInstance().setIsNotShowWiFiPrompt(it)
            }
            positiveButton(R.string.yes) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val deviceName = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(deviceName, 8)
        showDialogPrompt()
        // The order matters. initData creates the list before initAdapter passes it on, initView
        // finds rvWifiList before initAdapter attaches to it, and getPersonalitySetting runs last
        // because it shows the dialog and sets the switches that the earlier steps prepared.
        init()
        initDialog()
        initData()
        initView()
        initAdapter()
        initEvent()

        // Only timeouts of the six Wi-Fi commands dismiss the dialog and show the toast. Timeouts
        // of any other command are ignored on this screen.
        viewModel.commandTimeoutLiveData.observe(this) {
            runOnUiThread {
                //判断超时类型
                if (it == WriteCommand.ReadWiFiStatus || it == WriteCommand.SetWiFiStatus
                    || it == WriteCommand.ReadWiFiList || it == WriteCommand.ConnectWiFi
                    || it == WriteCommand.ReadWiFiAutoStatus || it == WriteCommand.SetWiFiAutoStatus) {
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                    Toast.makeText(this, getString(R.string.connect_time_out_try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }
        getPersonalitySetting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every time the screen is destroyed, it writes Wi-Fi off to the device, whatever the
        // switch showed.
        writeWiFiStatus(false)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the dialog after a trip to the password page, because sendConnectWiFi clears
        // the field before launching that page.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.showDialog(this)
        }
    }

    /**
     * 将用户手机端修改的WiFi开关状态上传到接口
     */
    private fun editPersonalitySetting() {
        // Sends all seven fields of the current setting, not only the one that changed, so
        // mPersonalitySetting must already hold the fetched data. The reply goes to
        // EditPersonalitySettingCallback.
        val mapOrientation = mPersonalitySetting!!.mapOrientation
        val intelligentNotice = mPersonalitySetting!!.intelligentNotice
        val realtimeTracking = mPersonalitySetting!!.realtimeTracking
        val emailShare = mPersonalitySetting!!.emailShare
        val friendShare = mPersonalitySetting!!.friendShare
        val wifiUpload = mPersonalitySetting!!.wifiUpload
        val wifi = mPersonalitySetting!!.wifi
        NewApiService.getInstance().editPersonalitySetting(
            EditPersonalitySettingRequestBean(
                mapOrientation,
                intelligentNotice,
                realtimeTracking,
                emailShare,
                friendShare,
                wifiUpload,
                wifi
            )
        ).enqueue(EditPersonalitySettingCallback())
    }

    /**
     * On success the dialog is left open here. It is closed by writeWiFiStatus's callback, which
     * syncWifiStatusToDevice triggers, or else by the 30-second timer. Values other than 0 and 1
     * leave the matching switch and flag unchanged.
     */
    private fun getPersonalitySetting() {
        mLoadingDialog?.show()
        startTimeOut()
        val call = NewApiService.getInstance().getPersonalitySetting()
        call.enqueue(object : Callback<GetPersonalitySettingResponse> {
            override fun onResponse(call: Call<GetPersonalitySettingResponse>, response: Response<GetPersonalitySettingResponse>) {
                if (response.isSuccessful) {
                    mPersonalitySetting = response.body()?.data

                    val wifiUpload = response.body()?.data?.wifiUpload
                    // 从接口中获取的WiFi状态，0：打开，1：关闭
                    val wifi = response.body()?.data?.wifi

                    // 同步“WiFi自动上传数据”、“WiFi状态”
                    syncWifiStatusToDevice(wifiUpload == 0, wifi == 0)

                    // The switches accept taps only when the body carried data, because both
                    // listeners dereference mPersonalitySetting.
                    binding.sbWifiAutomaticUpload.isClickable = mPersonalitySetting != null
                    binding.sbWifiSwitch.isClickable = mPersonalitySetting != null
                    // 设置 “WiFi自动上传数据”开关 的状态
                    if (wifiUpload == 0) {
                        // 记录 WiFi自动上传数据 的状态为打开
                        isWifiAutomaticUploadOpened = true
                        // 打开 “WiFi自动上传数据”开关
                        binding.sbWifiAutomaticUpload.isChecked = true
                    } else if (wifiUpload == 1) {
                        // 记录 WiFi自动上传数据 的状态为关闭
                        isWifiAutomaticUploadOpened = false
                        // 关闭 “WiFi自动上传数据”开关
                        binding.sbWifiAutomaticUpload.isChecked = false
                    }

                    // 设置 “WiFi开关” 的状态
                    if (wifi == 0) {
                        // 记录 WiFi 的状态为打开
                        isWifiOpened = true
                        // 打开 “WiFi开关”开关
                        binding.sbWifiSwitch.isChecked = true

                        // 显示WiFi列表
                        llWifiList!!.visibility = View.VISIBLE
                    } else if (wifi == 1) {
                        // 记录 WiFi 的状态为关闭
                        isWifiOpened = false
                        // 关闭 “WiFi开关”开关
                        binding.sbWifiSwitch.isChecked = false
                        llWifiList!!.visibility = View.GONE
                    }
                } else {
                    if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                    // The switches are disabled on an HTTP error and on a network failure, so the
                    // setting can't be edited without first being fetched.
                    binding.sbWifiAutomaticUpload.isClickable = false
                    binding.sbWifiSwitch.isClickable = false
                    Toast.makeText(this@WifiSettingActivity, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<GetPersonalitySettingResponse>, t: Throwable) {
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                }
                binding.sbWifiAutomaticUpload.isClickable = false
                binding.sbWifiSwitch.isClickable = false
                Toast.makeText(this@WifiSettingActivity, getString(R.string.netwo_err), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Replies whose errorType isn't OK, including a null result, are dropped without touching the
     * dialog. On success with Wi-Fi on, the network list is read through ReadWiFiListCallback. A
     * failure shows a toast only while Wi-Fi is on, so a failed turn-off passes silently.
     */
    private fun writeWiFiStatus(isOpen: Boolean) {
        igpDevice?.let {
            val command = it.writeWiFiStatus(isOpen)
            command?.enqueue { device, isSuccess, result ->
                if (result?.errorType != CommandErrorType.OK) {
                    return@enqueue
                }
                LogUtils.d("onSetWiFiStatus  isSuccess = $isSuccess")
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog?.dismiss()
                }
                // 写入WiFi开关结果
                if (isSuccess == true) {
                    // WiFi已打开时读取WiFi列表
                    if (isWifiOpened) {
                        igpDevice!!.readWiFiList().enqueue(ReadWiFiListCallback(this))
                    }
                } else if (isWifiOpened) {
                    showToast(getString(R.string.failed_to_open_device_wifi_please_try_again))
                }
            }
        }

    }

    /**
     * 同步手表端WiFi的状态，WiFi自动上传状态
     */
    private fun syncWifiStatusToDevice(wifiUploadStatus: Boolean, wifiStatus: Boolean) {
        // Writes the Wi-Fi state first and then sends the upload URL setting through the view
        // model. Both take the boolean form, where true means the server value was 0.
        writeWiFiStatus(wifiStatus)
        viewModel.sendWiFiURL(wifiUploadStatus)
    }

    /**
     * 连接WiFi
     */
    private fun sendConnectWiFi(wifiSSID: String, wifiPwd: String?) {
        // The dialog is dismissed for every OK reply, including the status bytes that take no
        // further action: decoding success, data error and not connected. A wrong password reopens
        // the password page only while isConnectedBefore is true. After a typed password fails,
        // the user gets just the toast.
        igpDevice!!.sendConnectWiFi(wifiSSID, wifiPwd).enqueue { device, state, result ->
            if (result?.errorType != CommandErrorType.OK) {
                return@enqueue
            }
            LogUtils.d("onConnectWiFiResult  $state")
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog?.dismiss()
            }
            if (state == STATUS_DECODING_SUCCESSFUL || state == STATUS_DATA_ERROR) {
                //无操作
            } else if (state == STATUS_CONNECT_SUCCESSFUL) {
                showToast(getString(R.string.connect_success))
                runOnUiThread {

                    // Passing false removes the newly connected network from the list shown below.
                    refreshConnectedWifi(false)
                }
            } else if (state == STATUS_WRONG_PASSWORD) {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.wrong_password_try_again), Toast.LENGTH_SHORT).show()
                }
                if (isConnectedBefore) {
                    val intent = Intent(this, EnterWifiPasswordActivity::class.java)
                    intent.putExtra("ssid", currentSsid)
                    startActivityForResult(intent, REQUEST_CODE_ENTER_WIFI_PASSWORD)
                    // Clearing the field makes onResume create a fresh dialog when this screen
                    // returns.
                    mLoadingDialog = null
                }
            } else if (state == STATUS_PLEASE_ENTER_PASSWORD) {
                val intent = Intent(this, EnterWifiPasswordActivity::class.java)
                intent.putExtra("ssid", currentSsid)
                startActivityForResult(intent, REQUEST_CODE_ENTER_WIFI_PASSWORD)
                mLoadingDialog = null
            } else if (state == STATUS_CONNECT_TIME_OUT) {
                showToast(getString(R.string.connect_time_out_try_again))
            }
        }
    }

    private fun refreshConnectedWifi(isManullyAdd: Boolean) {
        rlCurrentConnectedWifi!!.visibility = View.VISIBLE
        tvConnectedWifiSsid!!.text = currentSsid
        // The lock icon is visible only when currentOpenStatus is exactly 0. Both null and 1 hide
        // it.
        ivEncryption!!.visibility = if (!(currentOpenStatus != null && currentOpenStatus == 0)) View.INVISIBLE else View.VISIBLE
        // currentSignalStrength must be set before this runs. A list tap or the manual-add result
        // sets it.
        if (currentSignalStrength!! >= -35) {
            ivSignal!!.setImageResource(R.mipmap.icon_strong_signal)
        } else if (currentSignalStrength!! >= -85) {
            ivSignal!!.setImageResource(R.mipmap.icon_medium_signal)
        } else {
            ivSignal!!.setImageResource(R.mipmap.icon_weak_signal)
        }
        if (!isManullyAdd) {
            // Removes only the first entry whose SSID matches. The loop breaks right after the
            // removal, so the list is never iterated again after it has changed.
            for (wlanInfo in wlanInfoArrayList!!) {
                if (wlanInfo.ssid != currentSsid) {
                    continue
                }
                wlanInfoArrayList?.remove(wlanInfo)
                break
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult  requestCode = $requestCode , resultCode =$resultCode")
        // 子页面返回结果码 6 表示已确认
        if (requestCode == REQUEST_CODE_ENTER_WIFI_PASSWORD
            && EnterWifiPasswordActivity.RESULT_CODE_SUCCESS == resultCode
        ) {
            val password = data?.getStringExtra("password")
            // Retries the SSID stored at the first attempt with the typed password. Clearing
            // isConnectedBefore means a second wrong password only shows a toast.
            sendConnectWiFi(currentSsid!!, password)
            isConnectedBefore = false
        } else if (REQUEST_CODE_MANUALLY_ADD_WIFI == requestCode
            && ManuallyAddWifiActivity.RESULT_CODE_SUCCESS == resultCode
        ) {
            currentSsid = data?.getStringExtra("ssid")
            val password = data?.getStringExtra("password")
            // A manually added network is shown as encrypted. Its signal is set to -30, which is
            // at least -35, so the strong icon is picked.
            currentOpenStatus = 0
            currentSignalStrength = -30
            sendConnectWiFi(currentSsid!!, password)
            isConnectedBefore = false
        }
    }

    override fun onBackPressed() {
        // With an empty list, a background thread checks the list once a second for at most 10
        // checks before closing the screen. If the list fills after 3 seconds, the loop stops
        // after the third sleep. If it stays empty, the screen closes after about 10 seconds.
        if (wlanInfoArrayList!!.isEmpty()) {
            mLoadingDialog?.show()
            // 列表为空时最多等待10秒再关闭页面
            thread {
                var time = 0
                do {
                    Thread.sleep(1000)
                    time++
                } while (wlanInfoArrayList!!.isEmpty() && time < 10)

                runOnUiThread {
                    mLoadingDialog?.dismiss()
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * 30秒后若加载框仍在显示则关闭并提示请求超时
     */
    private fun startTimeOut() {
        // Each call cancels any earlier timer before posting a new 30-second timer, so only the
        // latest request can dismiss the dialog.
        timeOutHandler.removeCallbacksAndMessages(null)
        timeOutHandler.postDelayed({
            // The timer acts only if a dialog is still showing when it fires. If a reply has
            // already dismissed the dialog, the timer does nothing. The dialog it checks may be a
            // newer instance created in onResume.
            if (mLoadingDialog?.isShowing == true) {
                try {
                    mLoadingDialog?.dismiss()
                    Toast.makeText(this, R.string.request_time_out_please_try_again, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 30 * 1000)
    }
}
