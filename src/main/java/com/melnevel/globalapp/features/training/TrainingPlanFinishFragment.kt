/*
 * Hosts a Flutter page for a finished training plan and lets that page push the plan to devices
 * the user picks. newInstance puts the plan id, custom flag and title into the fragment arguments.
 * onViewCreated registers a listener for "native_sport_page_event"; for the send-to-device type it
 * opens the device picker and then runs TrainHelper in lifecycleScope. TrainHelper's status codes
 * drive a loading indicator, toasts and analytics events, and its progress drives a lazily built
 * progress dialog. The listener is removed in onDestroyView, and the lazy helpers call
 * requireContext, so they must only be first touched while the fragment is attached.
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
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.event.TrainingPlanAddEvent
import com.melnevel.globalapp.util.helper.TrainHelper
import com.melnevel.globalapp.util.sendfile.SelectDevicesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrainingPlanFinishFragment : FlutterBoostFragment() {

    /**
     * Handle from addEventListener, set in onViewCreated and used in onDestroyView so the Flutter
     * event listener does not outlive the view.
     */
    private var listenerRemover: ListenerRemover? = null

    companion object {

        fun newInstance(
            trainPlanId: String,
            isCustom: Boolean,
            trainPlanTitle: String
        ): TrainingPlanFinishFragment {
            return TrainingPlanFinishFragment().also {
                val bundle = Bundle()
                // The parameters travel as one serializable map under "url_param", next to the
                // "url" route name, for the FlutterBoostFragment base to read.
                bundle.putSerializable("url_param", hashMapOf<String, Any>().also {
                    it["trainPlanId"] = trainPlanId
                    it["customize"] = isCustom
                    it["title"] = trainPlanTitle
                })
                bundle.putString(
                    "url",
                    "training_plan_finish_page"
                )
                it.arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val top =
            FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $top, this: $this")
        // Only a different container is detached; when this fragment is already the top one
        // nothing happens, so it never detaches itself before super.onCreateView runs.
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
     * Overriding with an empty body stops the base class's system UI overlay handling from running
     * for this page.
     */
    override fun onUpdateSystemUiOverlays() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenerRemover = FlutterBoost.instance()
            .addEventListener("native_sport_page_event") { name, arguments ->
                LogUtils.d("native_sport_page_event ${name} ${arguments}")
                // Missing or wrongly typed arguments fall back: the flag becomes false, and the id
                // and name become null, which then show as "null" in the dialog texts.
                val isCustomTrainingPlan: Boolean =
                    (arguments["isCustomTrainingPlan"] as? Boolean) ?: false
                val trainPlanId: String? = arguments["trainPlanId"] as? String
                val trainPlanName: String? = arguments["trainPlanName"] as? String

                (arguments["type"] as? Int)?.also { eventNo ->
                    val sportPageEventEnum = SportPageEventEnum.SEND_TRAIN_TO_DEVICE
                    //下发训练计划到码表
                    if (eventNo == sportPageEventEnum.value) {
                        LogUtils.d("下发训练计划到码表")

                        // The callback runs after devices are chosen; work moves into
                        // lifecycleScope on Main, so the UI calls inside stay on the main thread
                        // and the job is cancelled with the fragment's lifecycle.
                        SelectDevicesHelper(requireActivity())
                            .showMultipleDevice(DeviceInformation.FunctionType.TRAINING_PLAN_FUNCTION) { deviceHandler ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    TrainHelper.clearTrainScheduleUpdateTime()

                                    val trainHelper = TrainHelper()

                                    // 0: start, 1: complete, 2: failed, 3: succeeded
                                    trainHelper.statusListener = { status ->
                                        LogUtils.d("send schedule status:$status")
                                        when (status) {
                                            // Start shows the loading indicator; the lazy
                                            // LoadingUtil is built here on first use.
                                            0 -> {
                                                loadingUtil.showLoading()
                                            }
                                            1 -> {
                                                loadingUtil.dismiss()
                                            }
                                            // Failure hides the loading indicator and records
                                            // event 5 for custom plans, 4 for others.
                                            2 -> {
                                                loadingUtil.dismiss()
                                                ToastUtil.show(
                                                    requireContext(),
                                                    getString(R.string.sent_failed)
                                                )

                                                TrainingPlanAddEvent.instance
                                                    .addEvent(
                                                        if (isCustomTrainingPlan) 5 else 4,
                                                        trainPlanId
                                                    )
                                            }
                                            // Success records event 2 for custom plans, 1 for
                                            // others; the plan id is passed even when null.
                                            3 -> {
                                                ToastUtil.show(
                                                    requireContext(),
                                                    getString(R.string.sent_success)
                                                )

                                                TrainingPlanAddEvent.instance
                                                    .addEvent(
                                                        if (isCustomTrainingPlan) 2 else 1,
                                                        trainPlanId
                                                    )
                                            }
                                        }
                                    }

                                    // Runs on every progress report; showSendingProgressDialog
                                    // makes repeated calls cheap because it returns early once the
                                    // dialog is showing.
                                    trainHelper.sendScheduleProgressListener = { index, progress, count ->
                                        showSendingProgressDialog()
                                        customView.apply {
                                            findViewById<TextView>(R.id.tvTitle)?.text = trainPlanName
                                            findViewById<TextView>(R.id.tvId)?.text = "#${trainPlanId}"
                                            // Treats index as the number of items already sent and
                                            // progress as 0–100 within the current one. Example:
                                            // index 1, progress 50, count 4 gives (100 + 50) / 400
                                            // * 100 = 37.5, shown as 37 and "37%". With count 0
                                            // the Double division gives Infinity, shown as
                                            // Int.MAX_VALUE, or NaN (when the numerator is 0),
                                            // shown as 0.
                                            val p = ((100 * index).toDouble() + progress).div((100 * count)) * 100
                                            findViewById<ProgressBar>(R.id.progressBar)?.progress =
                                                p.toInt()
                                            findViewById<TextView>(R.id.tvPercent)?.text =
                                                "${p.toInt()}%"

                                            LogUtils.d("send schedule progress index:$index progress:$progress, p = $p")
                                        }
                                    }

                                    // The finally block closes the dialog even if sending throws
                                    // or the coroutine is cancelled. The 300 ms delay keeps the
                                    // last progress visible briefly before it closes.
                                    try {
                                        trainHelper.doTrainSendToDevice(deviceHandler, true)

                                        delay(300)
                                    } finally {
                                        sendingProgressDialog.dismiss()
                                    }
                                }
                            }
                    }
                }
            }
    }

    /**
     * Built lazily, so requireContext throws if the first status arrives after the fragment is
     * detached.
     */
    private val loadingUtil: LoadingUtil by lazy {
        LoadingUtil(requireContext())
    }

    //region TrainingPlanPage

    private fun showSendingProgressDialog() {
        // Guard against re-showing the dialog on each progress callback.
        if (sendingProgressDialog.isShowing) return
        sendingProgressDialog.show()
    }

    private val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(requireContext()).customView(R.layout.dialog_send_file_progress)
    }

    /**
     * The first access builds the dialog as well, since this reads the custom view of the lazy
     * sendingProgressDialog.
     */
    private val customView: android.view.View by lazy {
        sendingProgressDialog.getCustomView()
    }

    //endregion
}
