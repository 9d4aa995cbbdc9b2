/*
 * Hosts a Flutter page for the sports tab and turns Flutter-side "native_sport_page_event" events
 * into native screens, Flutter page jumps, a prompt dialog, or a send of a training plan to
 * devices. The event listener is registered in onCreate and removed in onDestroy through the
 * stored ListenerRemover, so it lives exactly as long as the fragment. A plan send runs from a
 * device picker into a TrainHelper. Its status callback drives a loading indicator and toasts, and
 * its progress callback fills a lazily built progress dialog. onCreateView first detaches any
 * other top Flutter container from the engine.
 */
package com.melnevel.globalapp.main.fragment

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
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.ExerciseBigType
import com.melnevel.globalapp.devicemodule.sportsdetail.SportPageEventEnum
import com.melnevel.globalapp.devicemodule.workout.activity.ExperienceCourseActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.features.onlinesports.sportslist.SportsListActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.event.TrainingPlanAddEvent
import com.melnevel.globalapp.util.helper.TrainHelper
import com.melnevel.globalapp.util.sendfile.SelectDevicesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportsFragment : FlutterBoostFragment() {

    /**
     * Kept so onDestroy can unregister the event listener. It is null until onCreate runs.
     */
    private var listenerRemover: ListenerRemover? = null

    /**
     * Built on first use with context!!, so it must first be touched while the fragment is
     * attached. The send status callback is its only user.
     */
    private val loadingUtil: LoadingUtil by lazy {
        LoadingUtil(context!!)
    }

    /**
     * Built lazily so the custom progress layout is inflated once and then reused for every send.
     * It needs the same attached context.
     */
    private val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(context!!).customView(
            R.layout.dialog_send_file_progress
        )
    }
    /**
     * The inflated dialog_send_file_progress view. Reading it also forces the dialog to be built.
     */
    private val customView by lazy {
        sendingProgressDialog.getCustomView()
    }

    /**
     * Called on every progress tick. The isShowing check stops repeated ticks from showing the
     * visible dialog again.
     */
    private fun showSendingProgressDialog() {
        if (sendingProgressDialog.isShowing) {
            return
        }
        sendingProgressDialog.show()
    }

    companion object {
        private const val SPORT_TAB_HOME_PAGE = "sport_tab_home_page"
        const val TRAINING_MORE_TAB_PAGE = "training_more_tab_page"
        /**
         * The page name is stored under the "url" argument, which the Flutter container reads to
         * pick the page. TRAINING_MORE_TAB_PAGE is the public alternative to the default home
         * page.
         */
        fun newInstance(pageName: String = SPORT_TAB_HOME_PAGE): SportsFragment {
            val fragment = SportsFragment()
            val args = Bundle()
            args.putString("url", pageName)
            fragment.arguments = args
            return fragment
        }
    }

    // 页面监听
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each event on this channel walks the chain below by its Int "type". A missing or non-Int
        // type matches no branch, and the event is ignored.
        listenerRemover = FlutterBoost.instance().addEventListener("native_sport_page_event") { name, arguments ->
            LogUtils.d("native_sport_page_event $name $arguments")
            val pageType = arguments["type"] as? Int
            if (pageType == SportPageEventEnum.TRAINING_RECOMMEND_DETAIL.value) {
                // These are hard casts, so a missing or non-String id or title throws inside the
                // listener.
                val id = arguments["id"] as String
                val title = arguments["title"] as String
                ExperienceCourseActivity.jump(requireActivity(), id, title)
            } else if (pageType == SportPageEventEnum.TRAINING_CUSTOM_DETAIL.value) {
                PageSourceManager.recordPageSource("运动页面")
                // This is a soft cast: a missing id reaches the detail screen as null, and
                // otherwise it is widened to Long.
                val id = arguments["id"] as? Int
                WorkoutDetailActivity.jump(requireActivity(), id?.toLong(), true)
            } else if (pageType == SportPageEventEnum.TRAINING_TP_LIST.value) {
                val title = arguments["title"] as String
                // The plan list opens WorkoutActivity with mode 2, while the custom list below
                // uses 1. Both hard-cast the title.
                WorkoutActivity.start(requireActivity(), 2, title)
            } else if (pageType == SportPageEventEnum.TRAINING_CUSTOM_LIST.value) {
                val title = arguments["title"] as String
                WorkoutActivity.start(requireActivity(), 1, title)
            } else if (pageType == SportPageEventEnum.TRAINING_CREATE.value) {
                WorkoutDetailActivity.jump(
                    requireActivity(),
                    null,
                    false,
                    isCreate = true,
                    initialTitle = getString(R.string.workout)
                )
            } else if (pageType == SportPageEventEnum.ACTIVITY.value) {
                // A missing bigSportType falls back to -1 before ExerciseBigType.fromValue maps
                // it, and a missing title becomes an empty string.
                val type = arguments["bigSportType"] as? Int ?: -1
                val title = arguments["title"] as? String
                SportsListActivity.start(
                    requireActivity(),
                    ExerciseBigType.fromValue(type),
                    title ?: ""
                )
            } else if (pageType == SportPageEventEnum.CALENDAR.value) {
                val map = HashMap<String, Any>()
                IgpPlugin.sInstance.jumpToFlutterPage(requireActivity(), "activity_calendar_page", map)
            } else if (pageType == SportPageEventEnum.COMPLETE_TRAINING_LIST.value) {
                val map = HashMap<String, Any>()
                // A missing index is forwarded to the Flutter page as -1.
                val index = arguments["index"] as? Int
                map["index"] = index ?: -1
                IgpPlugin.sInstance.jumpToFlutterPage(requireActivity(), "training_plan_list_item_page", map)
            } else if (pageType == SportPageEventEnum.SEND_TRAIN_TO_DEVICE.value) {
                // 下发训练计划到码表
                LogUtils.d("下发训练计划到码表")
                // The flag defaults to false. The id and name may be null, and string templates
                // then render them as "null".
                val isCustomTrainingPlan = arguments["isCustomTrainingPlan"] as? Boolean ?: false
                val trainPlanId = arguments["trainPlanId"] as? String
                val trainPlanName = arguments["trainPlanName"] as? String
                // The picker's result arrives as it and is passed unchanged to
                // doTrainSendToDevice.
                SelectDevicesHelper(requireActivity()).showMultipleDevice(DeviceInformation.FunctionType.TRAINING_PLAN_FUNCTION) {
                    // Runs on the main thread so the callbacks can touch views and dialogs.
                    // lifecycleScope cancels the work if the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.Main){
                        TrainHelper.clearTrainScheduleUpdateTime()
                        val helper = TrainHelper()
                        // Status 0 shows loading and 1 hides it. Status 2 hides it, toasts
                        // failure, and records event 5 for a custom plan or 4 otherwise. Status 3
                        // toasts success and records 2 or 1. Other codes are ignored.
                        helper.statusListener = {
                            LogUtils.d("send schedule status:$it")
                            when (it) {
                                0 -> {
                                    loadingUtil.showLoading()
                                }
                                2 -> {
                                    loadingUtil.dismiss()
                                    ToastUtil.show(requireContext(), getString(R.string.sent_failed))
                                    TrainingPlanAddEvent.instance.addEvent(if (isCustomTrainingPlan) 5 else 4, trainPlanId)
                                }
                                1 -> {
                                    loadingUtil.dismiss()
                                }
                                3 -> {
                                    ToastUtil.show(requireContext(), getString(R.string.sent_success))
                                    TrainingPlanAddEvent.instance.addEvent(if (isCustomTrainingPlan) 2 else 1, trainPlanId)
                                }
                            }
                        }
                        // The overall percent treats each of total items as 100 units. For
                        // example, index 1, progress 50 and total 4 give (100 + 50) / 400 × 100 =
                        // 37.5, shown as 37%. Title and id are rewritten on every tick.
                        helper.sendScheduleProgressListener = { index, progress, total ->
                            showSendingProgressDialog()
                            customView.findViewById<TextView>(R.id.tvTitle)?.text = trainPlanName
                            customView.findViewById<TextView>(R.id.tvId)?.text = "#$trainPlanId"
                            val p = (index * 100.0 + progress) / (total * 100) * 100
                            customView.findViewById<ProgressBar>(R.id.progressBar)?.progress = p.toInt()
                            customView.findViewById<TextView>(R.id.tvPercent)?.text = "${p.toInt()}%"
                            LogUtils.d("send schedule progress index:${index} progress:${progress}, p = ${p}")
                        }
                        helper.doTrainSendToDevice(it, true)
                        // After doTrainSendToDevice returns, a 300 ms pause leaves the last
                        // progress visible before the dialog is dismissed.
                        delay(300)
                        sendingProgressDialog.dismiss()
                    }
                }
            } else if (pageType == SportPageEventEnum.SHOW_NATIVE_DIALOG.value) {
                val content = arguments["content"] as? String
                val homeActivity = activity
                // The prompt only appears when this fragment is hosted in MainActivity. Only the
                // confirm callback sends training_plan_dialog_sure_event with isSure = true back
                // to Flutter.
                if (homeActivity is MainActivity) {
                    homeActivity.showPromptDialog(
                        content = content ?: "",
                        onConfirm = {
                            IgpPlugin.sInstance.sendEventToFlutter(
                                "training_plan_dialog_sure_event", mutableMapOf("isSure" to true)
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val topContainer =
            FlutterContainerManager.instance().getTopContainer()
        LogUtils.d("FlutterFragment-> onCreateView top: $topContainer, this: $this")
        // When another container is on top, it is detached from the shared engine before super
        // builds this fragment's view. If this fragment is itself on top, nothing is detached.
        if (topContainer != null && topContainer != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            topContainer.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The remover is null if onCreate never ran.
        if (listenerRemover != null) {
            listenerRemover!!.remove()
        }
    }

    /**
     * Left empty, so the base class's system UI overlay update never runs for this fragment.
     */
    override fun onUpdateSystemUiOverlays() {

    }

}
