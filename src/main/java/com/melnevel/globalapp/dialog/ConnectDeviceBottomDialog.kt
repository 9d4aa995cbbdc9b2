/*
 * Shows a bottom-anchored dialog that walks the user through connecting, unbinding or confirming
 * DFU mode for a device, with the mode picked by an integer type. newInstance packs the type and
 * device strings into the fragment arguments, and onCreate reads them back. onViewCreated then
 * wires the clicks, sets the title and image, and lays out the chosen mode through
 * changeDialogStatusByType. After that the host drives the connect flow by calling connecting,
 * bindingSucceeded, bindingFailed or bondingRequired, and user actions go back through Listener. A
 * rotation animator and a main-thread coroutine scope are kept as state and torn down in
 * onDestroy.
 */
package com.melnevel.globalapp.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.DialogConnectDeviceBottomBinding
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.LoadingUtil
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectDeviceBottomDialog : DialogFragment() {

    /**
     * onCreate overwrites this whenever arguments exist. A missing key makes Bundle.getInt return
     * 0, and 0 matches no branch in changeDialogStatusByType, so the layout keeps its default
     * visibilities.
     */
    private var type: Int? = TYPE_CONNECT

    // 设备名称
    private var deviceName: String? = null

    // 设备别名
    private var deviceNickname: String? = null

    // 设备图片
    private var deviceImageUrl: String? = null

    // 设备解绑动画图片
    private var deviceUnbindingAnimation: String? = null

    /**
     * Applied to the Dialog only in onViewCreated, so setCanceledOnTouchOutside has to be called
     * before the view is created to take effect.
     */
    private var isCanceledOnTouchOutside: Boolean = false

    /**
     * Not kept in arguments, so a fragment recreated by the system has a null listener, and the
     * clicks that go through it do nothing.
     */
    var listener: Listener? = null

    lateinit var binding: DialogConnectDeviceBottomBinding

    /**
     * lazy, so requireContext runs only on first use, which is a click made while the fragment is
     * attached.
     */
    private val loadingDialog by lazy {
        LoadingUtil(requireContext())
    }

    /**
     * MainScope uses the main dispatcher, so code after withContext(Dispatchers.IO) is back on the
     * UI thread. onDestroy cancels it.
     */
    private val coroutineScope by lazy {
        MainScope()
    }

    private var pairingAnimator: ObjectAnimator? = null

    /**
     * Every method except onDialogAppear has a default. The default onClickCancel dismisses the
     * dialog, so an override must dismiss it itself if the dialog should close.
     */
    interface Listener {
        fun onClickConnect() {}
        fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
            dialog.dismiss()
        }

        fun onClickYes() {}
        fun onClickNo() {}
        fun onClickToSee() {}

        /**
         * Called from onStart, so it can fire more than once, for example when the dialog becomes
         * visible again after another activity closes.
         */
        fun onDialogAppear()
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        isCanceledOnTouchOutside = cancel
    }

    private fun initListener() {
        binding.apply {
            ivClose.setOnClickListener {
                listener?.onClickCancel(this@ConnectDeviceBottomDialog)
            }
            // This is the first connect handler. bindingFailed replaces it with its retry
            // callback, so after a failure a tap no longer reports analytics or clears the flag.
            llConnectBtn.setOnClickListener {

                // 连接
                val sharedPreferences = context?.getSharedPreferences("connect", Context.MODE_PRIVATE)
                // Reads the "remove" flag from the "connect" preferences and reports it with the
                // device name, then resets it. The flag is therefore reported as true only once
                // each time it is set.
                val isRemove = sharedPreferences?.getBoolean("remove", false) ?: false
                FirebaseAnalyticsUtils.collectConnectInfo(deviceName ?: "Unknown", isRemove)
                if (isRemove) {
                    val editor = sharedPreferences?.edit()
                    editor?.putBoolean("remove", false)
                    editor?.apply()
                }

                listener?.onClickConnect()
            }

            // tvNo and llClickToSee dismiss after notifying, while tvYes leaves dismissal to the
            // listener.
            tvNo.setOnClickListener {
                listener?.onClickNo()
                dismiss()
            }
            tvYes.setOnClickListener {
                listener?.onClickYes()
            }
            llClickToSee.setOnClickListener {
                listener?.onClickToSee()
                dismiss()

            }
        }
    }

    /**
     * The page title is the given title followed by the troubleshooting string.
     * WebFrameActivitySimple receives the settings object as a Serializable extra under the
     * "settings" key.
     */
    private fun openWebPage(title: String, url: String) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title + getString(R.string.trouble_shooting)
        webFrameSettings.isNoActionBar = true
        webFrameSettings.isBackEnable = true
        val intent = Intent(context, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings as Serializable)
        startActivity(intent)
    }

    /**
     * 开始配对动画
     */
    private fun pairingAnimation() {
        // Cancels any earlier animator first, so repeated TYPE_CONNECT layouts don't stack
        // rotations on the same view.
        pairingAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(binding.ivConnecting, "rotation", 0f, 360f)
        // One full turn from 0 to 360 degrees each second, repeating until it is cancelled in
        // onDestroy.
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        pairingAnimator = animator
    }

    /**
     * 绑定失败
     */
    fun bindingFailed(failureReasonStr: String,connect: (() -> Unit)? = null) {
        // The host calls this from outside, so it returns early once the fragment is detached;
        // getString and requireContext need an attached fragment.
        if (!isAdded) return
        binding.apply {
            binding.tvTip.visibility = View.VISIBLE
            val contentHtml = "<u><font color='#3B78FF'>" + getString(R.string.open_trouble_shooting) + "</font></u>"
            binding.tvTip.text = android.text.Html.fromHtml(contentHtml)

            // A tap fetches the help document URL for deviceName on the IO dispatcher while the
            // loading indicator shows. The page opens only if the call succeeded and the fragment
            // is still added. The finally block hides the indicator on every path, and exceptions
            // are only printed.
            binding.tvTip.setOnClickListener {
                coroutineScope.launch {
                    try {
                        loadingDialog.showLoading()
                        val response = withContext(Dispatchers.IO) {
                            NewApiService.create().getSystemHelpDocumentListUrl(deviceName.orEmpty())
                        }
                        if (response.isSuccessful && isAdded) {
                            val data = response.body()?.data
                            openWebPage(deviceName.orEmpty(), data!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {

                        loadingDialog.dismiss()
                    }
                }
            }

            // Puts the button into a retry state: white text instead of the dimmed pairing color,
            // spinner hidden, button enabled again.
            binding.tvConnect.text = getString(R.string.retry)
            binding.tvConnect.setTextColor(Color.WHITE)
            binding.ivConnecting.visibility = View.GONE
            binding.llConnectBtn.isEnabled = true
            // Replaces the handler set in initListener. When connect is null, the button does
            // nothing on tap.
            binding.llConnectBtn.setOnClickListener {
                connect?.invoke()
            }
        }
    }

    /**
     * 绑定成功
     */
    fun bindingSucceeded() {
        if (!isAdded) return
        binding.apply {
            tvConnect.text = getString(R.string.connected)
            // Disabled so that further taps after success don't start another connect.
            llConnectBtn.isEnabled = false
            ivConnecting.visibility = View.GONE
        }
    }

    /**
     * 需要多次配对
     */
    fun bondingRequired() {
        if (!isAdded) return
        binding.apply {
            tvTip.visibility = View.VISIBLE
            tvTip.text = getString(R.string.multiple_binding_prompts)
        }
    }

    /**
     * 正在绑定中
     */
    fun connecting() {
        if (!isAdded) return
        binding.apply {
            tvConnect.text = getString(R.string.pairing)
            // Text is dimmed while pairing; bindingFailed sets it back to white.
            tvConnect.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_99ffffff))
            llConnectBtn.isEnabled = false
            ivConnecting.visibility = View.VISIBLE
        }
    }

    /**
     * Each branch only makes its own views visible and never hides the views of other modes. The
     * result therefore depends on the layout's initial visibilities and on any earlier call.
     */
    fun changeDialogStatusByType(type: Int?) {
        if (!isAdded) return
        binding.apply {
            when (type) {
                TYPE_CONNECT -> {
                    llConnect.visibility = View.VISIBLE
                    llConnectBtn.visibility = View.VISIBLE
                    tvConnect.text = getString(R.string.connect)
                    // INVISIBLE rather than GONE keeps the tip's space reserved, so the layout
                    // doesn't shift when bindingFailed or bondingRequired shows it later.
                    tvTip.visibility = View.INVISIBLE
                    llRebind.visibility = View.GONE
                    // 开始执行配对动画
                    pairingAnimation()
                }

                TYPE_BIND_AGAIN -> {
                    llConnect.visibility = View.VISIBLE
                    llRebind.visibility = View.VISIBLE
                    tvTip.text = getString(R.string.last_connected_device_detected) +
                            deviceName + getString(R.string.whether_to_bind_directly)
                }

                TYPE_UNBIND -> {
                    llUnbind.visibility = View.VISIBLE
                    tvTitle.text = getString(R.string.unbind1)
                    var prompt = ""
                    // The two branches differ only in the font color around the device name,
                    // chosen by Util.isOEM(). The prompt is HTML, and fromHtml renders the colored
                    // name.
                    if (!Util.isOEM()) {
                        prompt = getString(R.string.please_at) + " <font color='#FF3C1F'>" +
                                deviceName + "</font>" + getString(R.string.unbind_operation)
                    } else {
                        prompt = getString(R.string.please_at) + " <font color='#3B78FF'>" +
                                deviceName + "</font>" + getString(R.string.unbind_operation)
                    }
                    tvUnbindPrompt.text = android.text.Html.fromHtml(prompt)

                    // 解绑动画
                    LogUtils.d("deviceUnbindingAnimation= $deviceUnbindingAnimation")
                    // If an animation URL exists, the static image is hidden and the animation
                    // loops forever (repeatCount -1) at half speed. Otherwise the device image
                    // stays.
                    deviceUnbindingAnimation?.let {
                        binding.ivDeviceImage.visibility = View.GONE
                        binding.animationView.visibility = View.VISIBLE
                        binding.animationView.setAnimationFromUrl(it)
                        binding.animationView.repeatCount = -1
                        binding.animationView.speed = 0.5f
                        binding.animationView.playAnimation()
                    }
                }

                // DFU mode reuses the connect button with a confirm label, so a tap still goes
                // through the llConnectBtn handler and onClickConnect.
                TYPE_DFU_MODE -> {
                    llConnect.visibility = View.VISIBLE
                    llConnectBtn.visibility = View.VISIBLE
                    tvConnect.text = getString(R.string.sure)
                    tvTip.visibility = View.VISIBLE
                    tvTip.text = getString(R.string.the_device_is_detected_to_enter_dfu_mode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // The arguments Bundle is the only source of these fields, so they survive recreation,
        // unlike listener.
        arguments?.let {
            type = it.getInt(TYPE_ARG)
            deviceName = it.getString(DEVICE_NAME_ARG)
            deviceNickname = it.getString(DEVICE_NICK_NAME_ARG)
            deviceImageUrl = it.getString(DEVICE_IMAGE_URL)
            deviceUnbindingAnimation = it.getString(DEVICE_UNBINDING_ANIMATION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_connect_device_bottom, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the looping unbind animation and the rotation animator. Cancelling the scope also
        // cancels a help lookup that is still running.
        binding.animationView.cancelAnimation()
        pairingAnimator?.cancel()
        pairingAnimator = null
        coroutineScope.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The window is configured here because the dialog's window exists by onStart. It is
        // anchored to the bottom at full width, and the transparent background lets the layout's
        // own background show.
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)

        listener?.onDialogAppear()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the dialog exists, so the value from setCanceledOnTouchOutside reaches it.
        // setCancelable(false) turns off cancelling by the back key.
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog?.setCancelable(false)
        initListener()
        LogUtils.d("deviceName = ${deviceName} ，deviceNickname = $deviceNickname  ")
        binding.apply {
            // The nickname is shown when it is non-empty; otherwise the device name is used.
            tvTitle.text = if (deviceNickname.isNullOrEmpty()) deviceName else deviceNickname
            tvTitle.typeface = FontUtil.getTypeface(requireContext(), "OpenSans-Light.ttf")
            tvTip.typeface = FontUtil.getTypeface(requireContext(), "OpenSans-Light.ttf")
            val imageLoader = Coil.imageLoader(ivDeviceImage.context)
            // Coil loads deviceImageUrl into ivDeviceImage asynchronously, so the image may appear
            // after the dialog is shown.
            imageLoader.enqueue(
                ImageRequest.Builder(ivDeviceImage.context)
                    .data(deviceImageUrl)
                    .target(ivDeviceImage)
                    .build()
            )
        }
        // Runs last, so mode-specific text such as the unbind title overrides the title set above.
        changeDialogStatusByType(type)
    }

    companion object {
        const val TYPE_ARG = "type"
        const val DEVICE_NAME_ARG = "deviceName"
        const val DEVICE_NICK_NAME_ARG = "deviceNickname"
        const val DEVICE_IMAGE_URL = "deviceImageUrl"
        const val DEVICE_UNBINDING_ANIMATION = "deviceUnbindingAnimation"
        const val TYPE_CONNECT = 1

        /**
         * Marked deprecated, but changeDialogStatusByType still handles it.
         */
        @Deprecated("废弃了")
        const val TYPE_BIND_AGAIN = 2
        const val TYPE_UNBIND = 3
        const val TYPE_DFU_MODE = 4

        /**
         * Nickname and animation are put only when non-null. The image URL is put even when null,
         * and both cases read back as null in onCreate.
         */
        fun newInstance(
            type: Int,
            deviceName: String,
            deviceNickname: String? = null,
            deviceImageUrl: String? = null,
            deviceUnbindingAnimation: String? = null,
        ) = ConnectDeviceBottomDialog().apply {
            arguments = Bundle().apply {
                putInt(TYPE_ARG, type)
                putString(DEVICE_NAME_ARG, deviceName)
                deviceNickname?.let { putString(DEVICE_NICK_NAME_ARG, it) }
                putString(DEVICE_IMAGE_URL, deviceImageUrl)
                deviceUnbindingAnimation?.let { putString(DEVICE_UNBINDING_ANIMATION, it) }
            }
        }
    }
}
