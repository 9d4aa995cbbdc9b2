/*
 * Hosts the global custom training plan home page as a FlutterBoost fragment and lets that page
 * send a plan to connected devices. onCreateView detaches any other top container from the Flutter
 * engine before this one is created. onViewCreated registers a FlutterBoost event listener, and
 * onDestroyView removes it. A send-to-device event opens a device picker and starts a TrainHelper
 * send in the fragment's lifecycle scope. Status callbacks drive a loading indicator, toasts and
 * analytics events, progress callbacks fill a reused progress dialog, and the dialog is dismissed
 * in a finally block.
 */
package com.melnevel.globalapp.features.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.SportPageEventEnum
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.event.TrainingPlanAddEvent
import com.melnevel.globalapp.util.helper.TrainHelper
import com.melnevel.globalapp.util.sendfile.SelectDevicesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 全球定制训练计划首页
 */
class GlobalCustomTrainingPlanHomeFragment : FlutterBoostFragment() {

    /**
     * Stays null until onViewCreated registers the listener, so the safe call in onDestroyView
     * covers a view that was never created.
     */
    private var listenerRemover: ListenerRemover? = null

    /**
     * The lazy initializer uses context!!, so the first access must happen while the fragment is
     * attached, or it throws.
     */
    private val loadingUtil by lazy {
        LoadingUtil(context!!)
    }

    /**
     * Built once on first use and reused for every send, so each later send shows the same dialog
     * instance.
     */
    private val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(context!!).customView(R.layout.dialog_send_file_progress)
    }
    /**
     * Reading this also forces the lazy dialog to be built.
     */
    private val customView: android.view.View by lazy {
        sendingProgressDialog.getCustomView()
    }

    /**
     * Progress callbacks fire many times per send, so the guard keeps the dialog from being shown
     * again while it is already visible.
     */
    private fun showSendingProgressDialog() {
        if (sendingProgressDialog.isShowing) {
            return
        }
        sendingProgressDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When another container sits on top of the stack, it is detached from the engine before
        // super creates this fragment's view.
        val top = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $top, this: $this")
        if (top != null && top != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            top.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        listenerRemover?.remove()
        super.onDestroyView()
    }

    /**
     * The empty override leaves the system UI overlays as they are.
     */
    override fun onUpdateSystemUiOverlays() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenerRemover = FlutterBoost.instance()
            .addEventListener("native_custom_training_plan_home_global_event") { name, arguments ->
                LogUtils.d("native_sport_page_event $name $arguments")

                // Missing or wrongly typed arguments fall back to false for the custom flag and to
                // null for the id and name.
                val isCustomTrainingPlan = arguments["isCustomTrainingPlan"] as? Boolean ?: false
                val trainPlanId = arguments["trainPlanId"] as? String
                val trainPlanName = arguments["trainPlanName"] as? String

                // Only SEND_TRAIN_TO_DEVICE is handled, so a missing type or any other type is
                // ignored.
                val eventType = arguments["type"] as? Int
                if (eventType != null) {
                    when (eventType) {
                        // 点击下发：发送训练计划到设备，需要弹出选择设备列表
                        SportPageEventEnum.SEND_TRAIN_TO_DEVICE.value -> {
                            LogUtils.d("下发训练计划到码表")

                            // The picker lists devices that support TRAINING_PLAN_FUNCTION and
                            // passes the chosen device's handler to the callback.
                            SelectDevicesHelper(requireActivity()).showMultipleDevice(
                                DeviceInformation.FunctionType.TRAINING_PLAN_FUNCTION
                            ) { handler: DeviceBleManagerHandler ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The stored schedule update time is cleared before each send
                                    // attempt.
                                    TrainHelper.clearTrainScheduleUpdateTime()
                                    try {
                                    TrainHelper().apply {
                                        // The analytics codes depend on the plan kind: a failure
                                        // logs 5 for custom plans and 4 otherwise, and a success
                                        // logs 2 or 1.
                                        statusListener = {
                                            LogUtils.d("send schedule status:$it")
                                            // 0: start, 1: stopped, 2: failed, 3: sent
                                            when (it) {
                                                0 -> {
                                                    loadingUtil.showLoading()
                                                }
                                                1 -> {
                                                    loadingUtil.dismiss()
                                                }
                                                2 -> {
                                                    loadingUtil.dismiss()
                                                    ToastUtil.show(requireContext(), getString(R.string.sent_failed))
                                                    TrainingPlanAddEvent.instance
                                                        .addEvent(if (isCustomTrainingPlan) 5 else 4, trainPlanId)
                                                }
                                                3 -> {
                                                    ToastUtil.show(requireContext(), getString(R.string.sent_success))
                                                    TrainingPlanAddEvent.instance
                                                        .addEvent(if (isCustomTrainingPlan) 2 else 1, trainPlanId)
                                                }
                                            }
                                        }
                                        // The overall percentage treats index as the number of
                                        // finished items, each worth 100 units. For example, index
                                        // 1, progress 50 and max 4 give (100 + 50) / 400 * 100 =
                                        // 37.5, which toInt truncates to 37%.
                                        sendScheduleProgressListener = { index: Int, progress: Int, max: Int ->
                                            showSendingProgressDialog()

                                            customView.apply {
                                                findViewById<TextView>(R.id.tvTitle)?.text = trainPlanName
                                                findViewById<TextView>(R.id.tvId)?.text = "#$trainPlanId"
                                                val p = (index * 100.0 + progress) / (max * 100) * 100
                                                findViewById<ProgressBar>(R.id.progressBar)?.progress = p.toInt()
                                                findViewById<TextView>(R.id.tvPercent)?.text = "${p.toInt()}%"
                                            }

                                            LogUtils.d("send schedule progress index:$index progress:$progress, p = ${(index * 100.0 + progress) / (max * 100) * 100}")
                                        }
                                    }.doTrainSendToDevice(handler, true)
                                    // The pause keeps the final progress visible briefly before
                                    // the finally block closes the dialog.
                                    delay(300)
                                    } finally {
                                        // This runs even when the send throws or the coroutine is
                                        // cancelled, so the dialog is always dismissed.
                                        sendingProgressDialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * The url argument selects the Flutter page, and url_param is serialized as an empty map.
         */
        fun newInstance(): GlobalCustomTrainingPlanHomeFragment {
            val fragment = GlobalCustomTrainingPlanHomeFragment()
            val params = HashMap<String, String>()

            val args = Bundle()
            args.putSerializable("url_param", params)
            args.putString("url", "custom_training_plan_home_global_page")
            fragment.arguments = args
            return fragment
        }
    }
}
