/*
 * Shows a read-only preview of one workout inside WorkoutDetailActivity. The workout is loaded by
 * a numeric id or by a Flutter string id through getWorkoutDetail, or, for TrainingPeaks workouts,
 * through the tpWorkoutDetail LiveData that onCreate requests. Each loaded CustomWorkoutInfo
 * passes through refreshView or the TrainingPeaks observer into refreshContent, which fills the
 * header, notes and image, and then into refreshDurationInfo, which totals the step lengths. The
 * last title and total time are kept for the send button, which hands them to SendTrainingHelper.
 * Arguments come from newInstance.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.blankj.utilcode.util.FileIOUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.WorkoutFragmentDetailPreviewBinding
import com.melnevel.globalapp.devicemodule.bean.CadenceTarget
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutPreviewStepListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.sendfile.SendTrainingHelper
import com.melnevel.globalapp.util.span.CenterImageSpan
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class WorkoutDetailPreviewFragment : Fragment() {
    /**
     * Obtained in onCreate from the host activity, so the fragment shares that activity's view
     * model state; reading it before onCreate throws.
     */
    internal lateinit var workoutDetailViewModel: WorkoutDetailViewModel
    /**
     * Inflated once on first access and then reused, so onCreateView and every later refresh write
     * to the same view tree.
     */
    internal val binding: WorkoutFragmentDetailPreviewBinding by lazy {
        WorkoutFragmentDetailPreviewBinding.inflate(layoutInflater)
    }
    /**
     * Read from the arguments in onCreate, where getLong yields 0 when the ID key is absent; the
     * send path and the TrainingPeaks fetch act only on positive values.
     */
    internal var workId: Long? = null
    /**
     * Used instead of workId when isFromFlutter is true; the send path parses it to a Long.
     */
    private var flutterWorkId: String? = null
    internal var isFromFlutter: Boolean = false
    /**
     * Decides whether the edit/delete menu anchor starts out visible; refreshView later overrides
     * that visibility using allowDeletion.
     */
    internal var isCustomized: Boolean = false
    /**
     * Marks a TrainingPeaks workout. It moves loading to the LiveData path, takes the creation
     * time from tpCreateTime and enables reading the access token.
     */
    internal var isTp: Boolean = false
    private var accessToken: String? = null
    private var tpCreateTime: String? = null
    /**
     * Title from the last refreshContent call, reused as the workout name passed to
     * SendTrainingHelper.
     */
    private var workName = ""
    /**
     * Total time from the last refreshContent call, sent along with the workout; the TrainingPeaks
     * conversion always sets it to 0.
     */
    private var duration = 0
    /**
     * Set in onAttach and cleared in onDetach, so the safe calls drop any callback fired after
     * detaching.
     */
    private var listener: OnWorkoutDetailModuleListener? = null

    /**
     * Wires the back, menu and send actions. It reads isCustomized and isFromFlutter, so it must
     * run after onCreate has parsed the arguments, which calling it from onCreateView ensures.
     */
    private fun initListener() {
        binding.ivBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.llMenu.let { anchor ->
            FloatMenu(requireContext(), anchor).apply {
                items(
                    getString(R.string.edit),
                    getString(R.string.delete)
                )
                // Items are matched by their localized label text, so these branches must use the
                // same strings that were passed to items above.
                setOnItemClickListener { view, position, text ->
                    when (text) {
                        getString(R.string.edit) -> {
                            listener?.onEditWorkout()
                        }

                        getString(R.string.delete) -> {
                            // Delete forwards the numeric workId; refreshView hides this menu for
                            // Flutter workouts.
                            listener?.onDeleteWorkout(workId!!)
                        }
                    }
                }
                anchor.visibility = if (isCustomized) View.VISIBLE else View.GONE
                // The menu opens only once the view model holds a loaded customWorkoutInfo; before
                // that, a network error toast is shown instead.
                anchor.setOnClickListener {
                    val customWorkoutInfo = workoutDetailViewModel.customWorkoutInfo
                    if (customWorkoutInfo == null) {
                        ToastUtil.show(requireContext(), R.string.netwo_err)
                        return@setOnClickListener
                    }
                    show()
                }
            }
        }

        // Workouts opened from Flutter hide the whole bottom send bar.
        if (isFromFlutter) {
            binding.llBottomSendBtn.visibility = View.GONE
        }

        binding.btnSend.setOnClickListener {
            // The access token is masked in this log line; only whether it is null shows.
            LogUtils.d("发送训练文件到码表---  训练详情预览 isTp = $isTp , accessToken = ${if (accessToken == null) "null" else "***"}  workId === $workId  flutterId $flutterWorkId, isCustomized = $isCustomized")
            val sendTrainingHelper = SendTrainingHelper(requireActivity())
            sendTrainingHelper.setSendWorkoutSuccessListener {
                LogUtils.d("sendWorkoutSuccess workId = $workId")
            }
            // This local shadows the field. An empty title falls back to a fixed name for
            // TrainingPeaks workouts and to an empty string otherwise.
            val workName = if (workName.isNullOrEmpty()) {
                if (isTp) "训练" else ""
            } else workName

            if (isFromFlutter) {
                // A non-numeric Flutter id makes toLong throw; runCatching swallows that, so
                // nothing is sent and no message appears.
                runCatching {
                    flutterWorkId?.toLong()?.let {
                        // Only positive ids are sent. The last argument is true on this path and
                        // false on the workId path below.
                        if (it > 0) {
                            sendTrainingHelper.sendTrainingFileToDevice(
                                it,
                                workName,
                                duration,
                                binding.dialogComposeView,
                                isTp,
                                accessToken,
                                true,
                            )
                        }
                    }
                }
            } else {
                // A null or non-positive workId sends nothing.
                workId?.let {
                    if (it > 0) {
                        sendTrainingHelper.sendTrainingFileToDevice(
                            it,
                            workName,
                            duration,
                            binding.dialogComposeView,
                            isTp,
                            accessToken,
                            false
                        )
                    }
                }
            }

        }
    }

    /**
     * Registers three observers tied to the view lifecycle, so they stop with the view and are
     * registered again for each new view.
     */
    private fun observeLiveData() {
        // trainingpeaks 数据观察者
        workoutDetailViewModel.tpWorkoutDetail.observe(viewLifecycleOwner) {
            // Null emissions are ignored, and whatever is on screen stays.
            it ?: return@observe
            val structure = it.structure
            LogUtils.d("Structure size = ${structure?.size}")
            // Maps the TrainingPeaks detail field by field into CustomWorkoutInfo so the shared
            // rendering code can show it. Numeric values are narrowed with toInt. totalTime,
            // description, tips and allowDeletion get fixed values.
            val convertedTpDetailData = CustomWorkoutInfo(
                id = it.id.toString(),
                title = it.title,
                totalTime = 0,
                workoutType = it.type,
                structure = structure?.map { tp ->
                    TrainingPhase(
                        name = tp.Name,
                        type = tp.Type,
                        openDuration = tp.OpenDuration,
                        length = tp.Length?.let { l -> Length(l.Unit, l.Value.toInt()) },
                        intensityClass = tp.IntensityClass,
                        intensityTarget = tp.IntensityTarget?.let { intensity ->
                            IntensityTarget(intensity.Unit, intensity.Value.toInt(), intensity.MinValue?.toInt(), intensity.MaxValue?.toInt())
                        },
                        cadenceTarget = tp.CadenceTarget?.let { cadence ->
                            CadenceTarget(cadence.Unit, cadence.MinValue.toInt(), cadence.MaxValue.toInt())
                        },
                        steps = tp.Steps?.map { step -> // Map 'steps' within 'structure'
                            RepetitionStep(
                                name = step.Name,
                                type = step.Type,
                                openDuration = step.OpenDuration,
                                length = step.Length?.let { sLength -> Length(sLength.Unit, sLength.Value.toInt()) },
                                intensityClass = step.IntensityClass,
                                note = step.Note,
                                intensityTarget = step.IntensityTarget?.let { sIntensity ->
                                    IntensityTarget(sIntensity.Unit, sIntensity.Value.toInt(), sIntensity.MinValue?.toInt(), sIntensity.MaxValue?.toInt())
                                },
                                cadenceTarget = step.CadenceTarget?.let { sCadence ->
                                    CadenceTarget(sCadence.Unit, sCadence.MinValue.toInt(), sCadence.MaxValue.toInt())
                                }
                            )
                        }?.toMutableList()
                    )
                } ?: emptyList(),
                description = null,
                allowDeletion = false,
                tips = ""
            )
            // Calls refreshContent directly rather than refreshView, so on this path the menu
            // visibility and the tips banner are not updated.
            refreshContent(
                convertedTpDetailData.title,
                convertedTpDetailData.description,
                convertedTpDetailData.structure,
                convertedTpDetailData.totalTime,
                convertedTpDetailData
            )
            // Gives the list a fresh layout manager, a 50-pixel spacing decoration and an adapter
            // built from the converted phases, using the activity's length unit type.
            binding.rlData.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    SpacesItemDecoration(
                        50
                    )
                )
                adapter = WorkoutPreviewStepListAdapter(
                    context, convertedTpDetailData.structure, (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
                )
            }
            // Swapping the loading view for the content marks the TrainingPeaks load as done.
            binding.loadingView.visibility = View.GONE
            binding.flContent.visibility = View.VISIBLE
        }

        // Each non-null message opens a new dialog that cannot be cancelled and shows the text.
        // Only its OK button closes it, and that button also asks the listener to go back.
        workoutDetailViewModel.errorMsg.observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg != null) {
                val mProgressDialog = Dialog(requireContext(), R.style.loadingDialog)
                val view: View =
                    layoutInflater.inflate(R.layout.error_workout_prompt_layout, null)
                mProgressDialog.setContentView(view)
                mProgressDialog.setCancelable(false)
                mProgressDialog.setCanceledOnTouchOutside(false)
                LogUtils.d("errorMsg = $errorMsg")
                val errorType: TextView = view.findViewById(R.id.tv_error_type)
                val btnOk: Button = view.findViewById(R.id.btn_ok)
                errorType.text = errorMsg
                btnOk.setOnClickListener {
                    listener?.onBackClicked()
                    mProgressDialog.dismiss()
                }
                if (!mProgressDialog.isShowing) mProgressDialog.show()
            }
        }

        // A positive id emitted here reloads the workout by that id and refreshes the view with
        // isEditSuccess set. Load failures are only printed.
        workoutDetailViewModel.workOutId.observe(viewLifecycleOwner) { id ->
            if (id != null && id > 0) {
                LogUtils.e("workId = $id")
                lifecycleScope.launch {
                    workoutDetailViewModel.getCustomWorkoutInfo(id)
                        .catch { e -> e.printStackTrace() }
                        .collect { info ->
                            info.getOrNull()?.let { refreshView(it, true) }
                        }
                }
            }
        }
    }

    /**
     * Fills the header, notes, image and totals for one workout, then stores title and totalTime
     * for the send button. Title, desc and totalTime are passed separately from workoutInfo.
     */
    private fun refreshContent(
        title: String,
        desc: String? = null,
        structure: List<TrainingPhase>,
        totalTime: Int,
        workoutInfo: CustomWorkoutInfo
    ) {
        binding.tvTitle.text = title
        // TrainingPeaks workouts show the creation time string from the arguments; other workouts
        // format the workout's createTimestamp. Either one is hidden when absent.
        if (isTp) {
            if (tpCreateTime.isNullOrEmpty()) {
                binding.tvCreateTime.visibility = View.GONE
            } else {
                binding.tvCreateTime.apply {
                    visibility = View.VISIBLE
                    text = tpCreateTime
                }
            }
        } else {
            if (workoutInfo.createTimestamp == null) {
                binding.tvCreateTime.visibility = View.GONE
            } else {
                binding.tvCreateTime.apply {
                    visibility = View.VISIBLE
                    text = DigitalDisplayUtil.getDisplayTimeByTimestamp(workoutInfo.createTimestamp!!)
                }
            }
        }
        refreshDurationInfo(workoutInfo)

        if (desc.isNullOrEmpty()) {
            binding.llNotes.visibility = View.GONE
        } else {
            binding.llNotes.visibility = View.VISIBLE
            binding.tvNotes.text = desc
        }

        // The image view becomes visible only when an image URL is present; a null img leaves its
        // earlier visibility unchanged.
        workoutInfo.img?.let {
            binding.ivChartView.load(it)
            binding.ivChartView.visibility = View.VISIBLE
        }
        LogUtils.d("workoutInfo.img = ${workoutInfo.img}")
        workName = title
        duration = totalTime
    }

    /**
     * 刷新重复训练信息和自定义模式下的训练距离和时间信息
     *
     * @param workoutInfo 训练信息
     */
    private fun refreshDurationInfo(workoutInfo: CustomWorkoutInfo) {
        // An empty structure hides the duration row. Otherwise the phase types choose the branch:
        // more than one distinct type goes to the mixed case, and a single type goes to the
        // Step-only or the single-other-type case.
        if (workoutInfo.structure.isEmpty()) {
            binding.llDurationInfo.visibility = View.GONE
            return
        }
        // The set of distinct phase types. For example, Step, Repetition, Step gives two types and
        // takes the mixed branch.
        val stepTypeList = workoutInfo.structure.map { it.type }.toSet()
        if (stepTypeList.size != 1) {
            // Mixed Step and Repetition phases
            val lengthList = mutableListOf<Length>()
            // Collects the lengths whose units must agree. Step phases add their own length, and
            // Repetition phases add only their steps' lengths, since a repetition's own length is
            // the repeat count. Phases of any other type are skipped.
            workoutInfo.structure.forEach {
                if (it.type == "Step") {
                    it.length?.let { length -> lengthList.add(length) }
                } else if (it.type == "Repetition") {
                    it.steps?.forEach { step -> step.length?.let { length -> lengthList.add(length) } }
                }
            }
            // With no lengths, or with lengths in more than one unit, no single total can be
            // shown, so the row is hidden.
            if (lengthList.isEmpty() || lengthList.map { it.unit }.toSet().size > 1) {
                binding.llDurationInfo.visibility = View.GONE
                return
            }
            var duration = 0
            // Example: a 600-second Step plus a Repetition of 3 over steps of 300 and 60 seconds
            // gives 600 + (300 + 60) × 3 = 1680 seconds. A repetition whose length unit is not
            // Repetition adds its steps once.
            workoutInfo.structure.forEach {
                if (it.type == "Step") {
                    it.length?.let { length -> duration += length.value }
                } else if (it.type == "Repetition") {
                    var value = it.steps?.filter { step -> step.length != null }?.sumOf { step -> step.length!!.value } ?: 0
                    if (it.length?.unit == "Repetition") {
                        value *= it.length!!.value
                    }
                    duration += value
                }
            }
            // The first length's unit stands for all of them, since the check above proved they
            // match. Meter goes through ValueUnitConverter with the activity's length unit type,
            // Kcal shows the raw sum, and any other unit is formatted as seconds while the unit
            // label is left unchanged.
            when (lengthList[0].unit) {
                "Meter" -> {
                    val activity = requireActivity() as WorkoutDetailActivity
                    binding.tvDurationValue.text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(duration.toDouble(), activity.mUnitTypeLength)
                    binding.tvDurationUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, activity.mUnitTypeLength)
                }

                "Kcal" -> {
                    binding.tvDurationValue.text = duration.toString()
                    binding.tvDurationUnit.text = "Kcal"
                }

                else -> {
                    binding.tvDurationValue.text = DigitalDisplayUtil.secondToTime(duration)
                }
            }
            return
        }
        // Every phase is a Step here. The code sums the lengths that are present and hides the row
        // when there are none or when their units differ.
        if (workoutInfo.structure[0].type == "Step") {
            if (workoutInfo.structure.none { it.length != null }) {
                binding.llDurationInfo.visibility = View.GONE
                return
            }
            // Phases without a length are left out of both the unit check and the sum; for
            // example, 300 seconds, an open step and 600 seconds total 900.
            val lengthUnitSet = workoutInfo.structure.filter { it.length != null }.map { it.length!!.unit }.toSet()
            if (lengthUnitSet.size > 1) {
                binding.llDurationInfo.visibility = View.GONE
                return
            }
            val length = workoutInfo.structure.filter { it.length != null }.sumOf { it.length!!.value }
            // first cannot throw here, because the none check above proved at least one phase has
            // a length.
            val unit = workoutInfo.structure.first { it.length != null }.length!!.unit
            when (unit) {
                "Meter" -> {
                    val activity = requireActivity() as WorkoutDetailActivity
                    binding.tvDurationValue.text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(length.toDouble(), activity.mUnitTypeLength)
                    binding.tvDurationUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, activity.mUnitTypeLength)
                }

                "Kcal" -> {
                    binding.tvDurationValue.text = length.toString()
                    binding.tvDurationUnit.text = "Kcal"
                }

                else -> {
                    binding.tvDurationValue.text = DigitalDisplayUtil.secondToTime(length)
                }
            }
        } else {
            // Every phase shares one type other than Step, so only the lengths of their steps are
            // checked and summed.
            val lengthOfStepList = workoutInfo.structure.flatMap { it.steps ?: listOf() }.mapNotNull { it.length }
            if (lengthOfStepList.isEmpty()) {
                binding.llDurationInfo.visibility = View.GONE
                return
            }
            val lengthUnitSet = lengthOfStepList.map { it.unit }.toSet()
            if (lengthUnitSet.size > 1) {
                binding.llDurationInfo.visibility = View.GONE
                return
            }
            var duration = 0
            // Each phase adds its steps' summed lengths, multiplied by the phase length when that
            // length's unit is Repetition; for example, 4 × (400 + 200) meters gives 2400 meters.
            workoutInfo.structure.forEach {
                var value = it.steps?.filter { step -> step.length != null }?.sumOf { step -> step.length!!.value } ?: 0
                if (it.length?.unit == "Repetition") {
                    value *= it.length!!.value
                }
                duration += value
            }

            when (lengthOfStepList[0].unit) {
                "Meter" -> {
                    val activity = requireActivity() as WorkoutDetailActivity
                    binding.tvDurationValue.text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(duration.toDouble(), activity.mUnitTypeLength)
                    binding.tvDurationUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, activity.mUnitTypeLength)
                }

                "Kcal" -> {
                    binding.tvDurationValue.text = duration.toString()
                    binding.tvDurationUnit.text = "Kcal"
                }

                else -> {
                    binding.tvDurationValue.text = DigitalDisplayUtil.secondToTime(duration)
                }
            }

        }
    }

    /**
     * Starts the load by numeric or Flutter id in lifecycleScope. A null result switches to the
     * error layout, while an exception is only printed and leaves the loading view showing. It
     * needs flutterWorkId when isFromFlutter is true and workId otherwise.
     */
    internal fun getWorkoutDetail() {
        lifecycleScope.launch {
            if (isFromFlutter) {
                workoutDetailViewModel.getFlutterCustomWorkoutInfo(flutterWorkId!!)
                    .catch { e -> e.printStackTrace() }
                    .collect { info ->
                        info.getOrNull()?.let { refreshView(it) } ?: emptyLayout()
                    }
            } else {
                workoutDetailViewModel.getCustomWorkoutInfo(workId!!)
                    .catch { e -> e.printStackTrace() }
                    .collect { info ->
                        info.getOrNull()?.let { refreshView(it) } ?: emptyLayout()
                    }
            }
        }
    }

    /**
     * Renders a loaded CustomWorkoutInfo. It posts true to isRefreshing, sets the menu and tips
     * banner visibility, hands the header and totals to refreshContent, replaces the step list
     * adapter, and finally swaps the loading view for the content.
     */
    internal fun refreshView(workoutInfo: CustomWorkoutInfo, isEditSuccess: Boolean = false) {
        LogUtils.d("refreshView = $workoutInfo")
        workoutDetailViewModel.isRefreshing.postValue(true)
        // Hides the edit/delete anchor for Flutter workouts or for workouts that disallow
        // deletion, overriding the isCustomized choice made in initListener.
        binding.llMenu.visibility = if (isFromFlutter || !workoutInfo.allowDeletion) View.GONE else View.VISIBLE
        binding.messageTip.visibility = if (workoutInfo.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The leading character is a placeholder that the icon span below covers, so the icon sits
        // before the tips. For tips "Rest well", the text is "0 Rest well" with the 0 drawn as the
        // icon.
        val spannableString = SpannableString("0 ${workoutInfo.tips}")
        // 获取图标资源
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.ic_train_tips)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = CenterImageSpan(drawable)
                // 替换字符串中的占位符
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.messageTip.text = spannableString
        refreshContent(
            workoutInfo.title,
            workoutInfo.description,
            workoutInfo.structure,
            workoutInfo.totalTime,
            workoutInfo
        )
        // Only the adapter is replaced here; the layout manager and decoration were set once in
        // onCreateView.
        binding.rlData.apply {
            adapter = WorkoutPreviewStepListAdapter(
                context, workoutInfo.structure, (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
            )
        }
        binding.loadingView.visibility = View.GONE
        binding.flContent.visibility = View.VISIBLE
    }

    /**
     * 为报错画emptyLayout
     */
    internal fun emptyLayout() {
        // Acts only while the loading view is visible, so another empty result after the error
        // layout is up does nothing. The retry button shows loading again and reruns
        // getWorkoutDetail, which arms this check once more.
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.loadingView.visibility = View.GONE
            binding.flNoData.setContent {
                ErrorWithButtonItem(
                    errorInfo = getString(R.string.poor_network),
                    actionInfo = getString(R.string.reload_content),
                    icon = R.mipmap.ic_no_network,
                    onClick = {
                        binding.loadingView.visibility = View.VISIBLE
                        getWorkoutDetail()
                    }
                )
            }
        }
    }

    /**
     * Builds a filled step chart from the phases. Each step becomes a flat band whose height is
     * its intensity and whose width is its length, drawn as its own two-point dataset and filled
     * with a drawable chosen by intensity class.
     */
    private fun drawWorkoutChart(structure: List<TrainingPhase>, barChar: LineChart) {
        val intensityTargetUnitList: MutableList<String?> = mutableListOf()
        val lengthUnitList: MutableList<String?> = mutableListOf()

        // Gathers the intensity and length units from Step phases and from the steps of other
        // phases, so the chart can check that they share one axis.
        for (trainingPhase in structure) {
            if ("Step" == trainingPhase.type) {
                trainingPhase.intensityTarget?.let { intensityTarget ->
                    intensityTargetUnitList.add(intensityTarget.unit)
                }
                trainingPhase.length?.let { length ->
                    lengthUnitList.add(length.unit)
                }
            } else {
                trainingPhase.steps?.let { steps ->
                    steps.forEach { step ->
                        step.intensityTarget?.let { intensityTarget ->
                            intensityTargetUnitList.add(intensityTarget.unit)
                        }
                        step.length?.let { length ->
                            lengthUnitList.add(length.unit)
                        }
                    }
                }
            }
        }
        LogUtils.d("画图表-> intensityTargetUnitList = $intensityTargetUnitList")
        LogUtils.d("画图表-> lengthUnitList = $lengthUnitList")
        // Exactly one distinct intensity unit is required, which also means at least one step has
        // an intensity target. Lengths may share one unit or be absent.
        val intensityTargetUnitListIsOne = intensityTargetUnitList.distinct().size == 1
        val lengthUnitListIsOne = lengthUnitList.distinct().size <= 1
        if (!(intensityTargetUnitListIsOne && lengthUnitListIsOne)) {
            LogUtils.d("WorkoutDetailPreviewFragment不满足画图表的条件1")
            runCatching {
                binding.llChartContainer.visibility = View.GONE
            }
            return
        }
        val dataList = mutableListOf<ChartData>()
        LogUtils.d("structure = ${Gson().toJson(structure)}")
        // Running X position; each band starts where the previous one ended.
        var startXValue = 0f  // 初始X坐标
        for (trainingPhase in structure) {
            var repeatTimes = 1
            if ("Step" == trainingPhase.type) {
                // A step with no intensity target adds no points and no width.
                trainingPhase.intensityTarget?.let { intensityTarget ->
                    val intensity = getYAxisValue(intensityTarget)
                    val intensityClass =
                        trainingPhase.intensityClass ?: "Active"
                    dataList.add(
                        ChartData(
                            WorkoutConstants.chartStepBgMap[intensityClass]
                                ?: R.drawable.bg_active,
                            Entry(startXValue, intensity)
                        )
                    )
                    // Two points at the same height, at x and at x plus the duration, form one
                    // band. A 300-second step at 200 starting from x = 0 gives (0, 200) and (300,
                    // 200).
                    startXValue += getDurationValue(trainingPhase, lengthUnitList)
                    dataList.add(
                        ChartData(
                            WorkoutConstants.chartStepBgMap[intensityClass]
                                ?: R.drawable.bg_active,
                            Entry(startXValue, intensity)
                        )
                    )
                }
            } else {
                // A phase of another type repeats its steps as many times as its length value only
                // when that unit is Repetition; otherwise its steps are drawn once.
                if (trainingPhase.length?.unit == "Repetition") {
                    trainingPhase.length?.let {
                        repeatTimes = it.value
                    }
                }
                LogUtils.e("repeatTimes = $repeatTimes")
                for (repeatTimeIndex in 0 until repeatTimes) {
                    trainingPhase.steps?.forEachIndexed { _, repetitionStep ->
                        repetitionStep.intensityTarget?.let { intensityTarget ->
                            val intensity = getYAxisValue(intensityTarget)
                            dataList.add(
                                ChartData(
                                    WorkoutConstants.chartStepBgMap[repetitionStep.intensityClass]
                                        ?: R.drawable.bg_active,
                                    Entry(startXValue, intensity)
                                )
                            )
                            // Wraps the step in a TrainingPhase so getDurationValue sizes it the
                            // same way as a Step phase.
                            startXValue += getDurationValue(
                                TrainingPhase(
                                    length = repetitionStep.length,
                                    type = repetitionStep.type,
                                    openDuration = repetitionStep.openDuration
                                ), lengthUnitList
                            )

                            dataList.add(
                                ChartData(
                                    WorkoutConstants.chartStepBgMap[repetitionStep.intensityClass]
                                        ?: R.drawable.bg_active,
                                    Entry(startXValue, intensity)
                                )
                            )
                        }
                    }
                }
            }
        }
        LogUtils.d("画图表-> dataList = $dataList")
        // Points are always added in pairs, so fewer than two means no band was produced.
        if (dataList.size <= 1){
            LogUtils.d("WorkoutDetailPreviewFragment不满足画图表的条件2")
            binding.llChartContainer.visibility = View.GONE
            return
        }
        // If every intensity is zero, all bands would be flat, so the chart is hidden.
        val allZero = dataList.map { it.entry.y }.all { it == 0f }
        if (allZero){
            LogUtils.d("WorkoutDetailPreviewFragment不满足画图表的条件3")
            binding.llChartContainer.visibility = View.GONE
            return
        }
        LogUtils.e("dataList = $dataList")
        // Because points come in pairs, chunked(2) always yields full start/end pairs for the
        // destructuring. Each pair becomes a separate dataset so that it can have its own fill.
        val pairedData = dataList.chunked(2)
        val dataSets = pairedData.map { (start, end) ->
            val entries = listOf(start.entry, end.entry)
            val dataSet = LineDataSet(entries, "").apply {
                setDrawFilled(true)
                setDrawValues(false) // 不绘制值
                setDrawCircleHole(false) // 不绘制圆点
                setDrawCircles(false)
                lineWidth = 0f // 0除线框
                // A band's fill comes from its start point's drawable.
                fillDrawable = ContextCompat.getDrawable(requireContext(), start.drawableResId)
                fillAlpha = 255 // 设置填充透明度

            }
            dataSet
        }

        val lineData = LineData(dataSets)
        val yMin = dataList.minOf { it.entry.y }
        val yMax = dataList.maxOf { it.entry.y }
        barChar.apply {
            data = lineData // 设置数据
            axisLeft.apply {
                // Leaves a 10-unit margin below the lowest band, so a yMin of 150 gives 140, and
                // floors at 0 when yMin is 10 or less. The top gets 1 unit, plus spaceMax of one
                // sixth of the maximum.
                axisMinimum =
                    if (yMin > 10) yMin - 10f else 0f // Set the minimum value to ensure all data is displayed
                axisMaximum = yMax + 1f
                isEnabled = true // Show left Y axis
                setDrawGridLines(false) // Do not show grid lines
                setDrawAxisLine(false) // Do not draw axis line
                setDrawLabels(false) // Do not show labels
                gridColor = Color.LTGRAY // Set grid color
                gridLineWidth = 0.3f // Set grid line width
                axisLineColor = Color.LTGRAY // Set axis line color
                axisLineWidth = 0.3f // Set axis line width
                spaceMax = axisMaximum / 6f
            }

            xAxis.apply {
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(false) // Do not show grid lines
                setDrawLabels(false)
                position = XAxis.XAxisPosition.BOTTOM // Set X-axis at the very bottom
            }
            // Disable right Y axis
            axisRight.isEnabled = false
            // Disable legend
            legend.isEnabled = false
            // Disable graph interaction
            setPinchZoom(false) // Disable pinch zoom
            // The chart is a static picture: touch, zoom, axis labels, legend and description are
            // all turned off.
            setTouchEnabled(false) // Disable touch
            isDoubleTapToZoomEnabled = false // Disable double-tap zoom
            // Disable description text
            description.text = ""
            invalidate() // 刷新图表
        }
    }

    /**
     * Gives the width of one band, which is its length value. An open-ended step instead gets a
     * placeholder sized to the first collected unit: 600 for Second, 5000 for Meter, 100 for Kcal,
     * and 10 when no unit was collected or the unit is another one. A step that is not open-ended
     * must have a length.
     */
    private fun getDurationValue(
        trainingPhase: TrainingPhase,
        lengthUnitList: MutableList<String?>
    ): Float {
        return if (trainingPhase.openDuration == true) {
            if (lengthUnitList.isEmpty()) {
                10f
            } else {
                if (lengthUnitList[0] == "Second") {
                    600f  // 10 minutes * 60 seconds
                } else if (lengthUnitList[0] == "Meter") {
                    5000f // 5 km * 1000 meters
                } else if (lengthUnitList[0] == "Kcal") {
                    100f
                } else {
                    10f
                }
            }
        } else {
            trainingPhase.length!!.value.toFloat()
        }
    }

    /**
     * Custom heart-rate and power targets use the midpoint of their range and need both bounds;
     * min 140 and max 160 give 150. Other units use the single value.
     */
    private fun getYAxisValue(intensityTarget: IntensityTarget): Float {
        return if ("HeartRateCustom" == intensityTarget.unit || "PowerCustom" == intensityTarget.unit) {
            ((intensityTarget.minValue!!.toFloat() + intensityTarget.maxValue!!.toFloat()) / 2)
        } else {
            intensityTarget.value.toFloat()
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's external cache directory under a name stamped with
     * the current milliseconds, then returns the file.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): File {
        val fileName = "Workout chart_${System.currentTimeMillis()}.png"
        val imageFile = File(requireContext().externalCacheDir, fileName)
        FileIOUtils.writeFileFromBytesByStream(imageFile.path, BitmapHelper.bitmapToByteArray(bitmap))
        return imageFile
    }

    /**
     * The host must implement OnWorkoutDetailModuleListener; otherwise attaching throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnWorkoutDetailModuleListener) {
            throw RuntimeException()
        }
        listener = context
    }

    /**
     * Parses the arguments and binds to the activity's view model, which requires the host to be a
     * WorkoutDetailActivity. For TrainingPeaks workouts it requests the detail early, and the
     * observer registered in onCreateView receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            workId = it.getLong(ID)
            flutterWorkId = it.getString(FLUTTER_ID)
            isFromFlutter = it.getBoolean(IS_FROM_FLUTTER)
            isCustomized = it.getBoolean(IS_CUSTOMIZED)
            isTp = it.getBoolean(IS_TP, false)
            // The access token and creation time are read only for TrainingPeaks workouts and stay
            // null otherwise.
            if (isTp) {
                accessToken = it.getString(ACCESS_TOKEN)
                tpCreateTime = it.getString(TP_CREATE_TIME)
            }
        }
        workoutDetailViewModel = (activity as WorkoutDetailActivity).initViewModel()
        workId?.let {
            // The TrainingPeaks request needs a positive id and a token. Without them no load
            // starts on any path, since onCreateView skips getWorkoutDetail for TrainingPeaks
            // workouts.
            if (it > 0 && isTp) {
                accessToken?.let { token ->
                    workoutDetailViewModel.getTrainingPeaksWorkoutDetail(token, it.toString())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records a detail-view event keyed by whichever id the workout was opened with.
        EventTracker.trackEvent(
            eventName = EventConstants.TRAINING_COURSES_DETAILS_VIEW,
            properties = EventProperties(
                trainingCourseId = if (isFromFlutter) flutterWorkId else workId?.toString()
            )
        )

        // Sets the layout manager and a 12 dp spacing decoration once; refreshView only swaps the
        // adapter.
        binding.rlData.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacesItemDecoration(
                    BaseTools.dp2px(requireContext(), 12f)
                )
            )
        }
        // Listeners and observers are set up before the first load so that its result is not
        // missed. A TrainingPeaks workout loads only through the LiveData requested in onCreate.
        initListener()
        observeLiveData()
        if (!isTp) getWorkoutDetail()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the id the workout was opened with, prefixed with #.
        binding.tvTrainingId.text = "#" + if (isFromFlutter) flutterWorkId else workId
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Argument keys shared by newInstance and onCreate; changing one side alone breaks argument
     * parsing.
     */
    companion object {
        private const val ID = "ID"
        private const val FLUTTER_ID = "flutterId"
        private const val IS_FROM_FLUTTER = "isFromFlutter"
        private const val IS_CUSTOMIZED = "IS_CUSTOMIZED"
        private const val IS_TP = "IS_TP"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val TP_CREATE_TIME = "TP_CREATE_TIME"
        const val TAG = "WorkoutDetailPreviewFragment"

        /**
         * Builds the fragment with its arguments in a Bundle, so they survive recreation. The
         * token and creation time are stored only when they are non-null.
         */
        fun newInstance(
            id: Long,
            flutterId: String? = null,
            isFromFlutter: Boolean = false,
            isCustomized: Boolean = false,
            isTP: Boolean = false,
            tpCreateTime: String? = null,
            accessToken: String? = null
        ) =
            WorkoutDetailPreviewFragment().apply {
                LogUtils.d("WorkoutDetailPreviewFragment newInstance id = $id flutterId = $flutterId isFromFlutter = $isFromFlutter")
                val bundle = Bundle().apply {
                    putLong(ID, id)
                    putString(FLUTTER_ID, flutterId)
                    putBoolean(IS_FROM_FLUTTER, isFromFlutter)
                    putBoolean(IS_CUSTOMIZED, isCustomized)
                    putBoolean(IS_TP, isTP)
                    tpCreateTime?.let { putString(TP_CREATE_TIME, tpCreateTime) }
                    accessToken?.let { putString(ACCESS_TOKEN, accessToken) }
                }
                arguments = bundle
            }
    }


}
