/*
 * Edits a copy of a custom workout and saves it through the activity-scoped
 * WorkoutDetailViewModel. The phases in workoutInfo.structure are flattened into stepList rows: a
 * plain phase is one row, and a repetition block is a head row, one row per child step and a
 * bottom row. Every edit finds its phase with phaseOf, changes the phase list, then calls
 * refreshSteps to rebuild the rows, so phaseOf and refreshSteps must count rows the same way. The
 * fragment must be created by newInstance with a workout, and its host must be a
 * WorkoutDetailActivity that implements OnWorkoutDetailModuleListener.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentWorkoutEditBinding
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.bean.WorkoutEditStepBean
import com.melnevel.globalapp.devicemodule.workout.activity.OnWorkoutDetailModuleListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutEditStepListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.devicemodule.workout.util.WorkoutConstants
import com.melnevel.globalapp.util.ToastUtil

/**
 * Edits a custom workout's title and phases and saves it. The rows shown are built from
 * workoutInfo.structure, and every change is made there first.
 */
class WorkoutDetailEditFragment : Fragment() {
    /**
     * Inflated once per fragment instance and reused if the view is created again.
     */
    internal val binding: FragmentWorkoutEditBinding by lazy {
        FragmentWorkoutEditBinding.inflate(layoutInflater)
    }
    /**
     * Taken from the activity's store, so it is the same instance that the activity and its other
     * fragments use.
     */
    internal lateinit var workoutDetailViewModel: WorkoutDetailViewModel
    internal var listener: OnWorkoutDetailModuleListener? = null
    internal var isCreate: Boolean = false
    internal var workoutInfo: CustomWorkoutInfo? = null
    private val stepList = mutableListOf<WorkoutEditStepBean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface; onCreateView then fails at
        // listener!!.
        listener = context as? OnWorkoutDetailModuleListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isCreate = it.getBoolean(IS_CREATE)
            // Copies the workout, its phase list and each phase's step list into new mutable
            // lists, so edits touch these copies rather than the object passed to newInstance, and
            // so phases() can cast the structure.
            workoutInfo = (it.getSerializable(WORKOUT_INFO) as CustomWorkoutInfo?)?.let { info ->
                info.copy(structure = info.structure.map { phase -> phase.copy(steps = phase.steps?.toMutableList()) }.toMutableList())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        workoutDetailViewModel = ViewModelProvider(requireActivity())[WorkoutDetailViewModel::class.java]
        binding.titleBar.llBack.setOnClickListener { listener?.onBackClicked() }
        binding.titleBar.tvTitle.text = getString(R.string.edit)
        binding.tvTitle.text = workoutInfo?.title
        binding.llTitle.setOnClickListener {
            (requireActivity() as WorkoutDetailActivity).showInputTextDialog(
                title = getString(R.string.edit),
                value = binding.tvTitle.text.toString(),
                onConfirm = TitleInputListener(this)
            )
        }
        binding.rvSteps.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built on stepList itself, so refreshSteps refills that list in place
        // rather than replacing it.
        binding.rvSteps.adapter = WorkoutEditStepListAdapter(
            requireContext(), stepList, listener!!, (requireActivity() as WorkoutDetailActivity).mUnitTypeLength
        )
        binding.btnAddStep.setOnClickListener {
            addPhase(
                TrainingPhase(
                    WorkoutConstants.ACTIVE, getString(R.string.active), null,
                    Length(WorkoutConstants.SECOND, 600), "Step"
                )
            )
        }
        // A new block uses the lowest allowed repeat count and holds an active step and a reset
        // step of 300 seconds each.
        binding.btnAddRepetition.setOnClickListener {
            addPhase(
                TrainingPhase(
                    length = Length("Repetition", WorkoutConstants.WORKOUT_REPEAT_TIMES_RANGE.first),
                    type = "Repetition",
                    steps = mutableListOf(
                        RepetitionStep(WorkoutConstants.ACTIVE, getString(R.string.active), length = Length(WorkoutConstants.SECOND, 300), type = "Step"),
                        RepetitionStep(WorkoutConstants.RESET, getString(R.string.reset), length = Length(WorkoutConstants.SECOND, 300), type = "Step")
                    )
                )
            )
        }
        binding.btnSave.setOnClickListener { save() }
        refreshSteps()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun phases(): MutableList<TrainingPhase> = workoutInfo!!.structure as MutableList<TrainingPhase>

    private fun addPhase(phase: TrainingPhase) {
        // A plain phase counts as 1 and a block counts its child steps: with 1 plain phase and a
        // 2-step block the count is 3, so adding another 2-step block needs a STEP_UPPER_LIMIT of
        // at least 5.
        if (stepCount() + (phase.steps?.size ?: 1) > WorkoutConstants.STEP_UPPER_LIMIT) {
            ToastUtil.show(requireContext(), R.string.exceeding_does_not_currently)
            return
        }
        phases().add(phase)
        refreshSteps()
    }

    private fun stepCount() = phases().sumOf { it.steps?.size ?: 1 }

    /** The phase a row belongs to, with the row's index inside a repetition block (-1 for the others). */
    private fun phaseOf(position: Int): Pair<Int, Int> {
        // For phases [plain, block of 2, plain], row 0 gives (0,-1), row 1 (head) gives (1,-1),
        // row 2 gives (1,0), row 3 gives (1,1), row 4 (bottom) gives (1,2), row 5 gives (2,-1),
        // and any later row gives (-1,-1).
        var row = 0
        phases().forEachIndexed { index, phase ->
            val rows = if (phase.type == "Repetition") (phase.steps?.size ?: 0) + 2 else 1
            if (position < row + rows) {
                return index to if (phase.type == "Repetition") position - row - 1 else -1
            }
            row += rows
        }
        return -1 to -1
    }

    fun deleteOneStep(position: Int) {
        val (phase, _) = phaseOf(position)
        // Out-of-range rows do nothing, and the last remaining phase is never removed.
        if (phase < 0 || phases().size <= 1) return
        phases().removeAt(phase)
        refreshSteps()
    }

    fun deleteRepetitionStep(position: Int) {
        // Any row of a block maps to the block itself, so the whole block is removed.
        deleteOneStep(position)
    }

    fun deleteOneChildStep(position: Int) {
        val (phase, child) = phaseOf(position)
        val steps = phases().getOrNull(phase)?.steps ?: return
        // Head rows give -1 and bottom rows give the step count; both fall outside the indices, so
        // only child rows delete anything.
        if (child !in steps.indices) return
        steps.removeAt(child)
        // A repetition block left without steps goes too.
        if (steps.isEmpty()) phases().removeAt(phase)
        refreshSteps()
    }

    fun setRepetitionCount(position: Int, repetitionCount: Int) {
        val (phase, _) = phaseOf(position)
        // A row outside every phase changes nothing, but the list is still rebuilt.
        phases().getOrNull(phase)?.length = Length("Repetition", repetitionCount)
        refreshSteps()
    }

    fun editWorkoutStep(position: Int, trainingPhase: TrainingPhase?, repetitionStep: RepetitionStep?) {
        val (phase, child) = phaseOf(position)
        if (phase < 0) return
        // A whole phase takes priority over a child step; when both are null, only the rows are
        // rebuilt.
        if (trainingPhase != null) {
            phases()[phase] = trainingPhase
        } else if (repetitionStep != null) {
            phases()[phase].steps?.let { if (child in it.indices) it[child] = repetitionStep }
        }
        refreshSteps()
    }

    private fun refreshSteps() {
        stepList.clear()
        // A block's head, child and bottom rows all carry the phase's 1-based number.
        phases().forEachIndexed { index, phase ->
            val numbering = index + 1
            if (phase.type == "Repetition") {
                stepList.add(WorkoutEditStepBean(WorkoutEditStepListAdapter.REPEAT_STEP_HEAD, numbering, phase, repeatCount = phase.length?.value))
                phase.steps?.forEach {
                    stepList.add(WorkoutEditStepBean(WorkoutEditStepListAdapter.REPEAT_STEP_DATA, numbering, phase, it))
                }
                stepList.add(WorkoutEditStepBean(WorkoutEditStepListAdapter.REPEAT_STEP_BOTTOM, numbering, phase))
            } else {
                stepList.add(WorkoutEditStepBean(WorkoutEditStepListAdapter.SINGLE_STEP, numbering, phase))
            }
        }
        // A full refresh is used because any edit can shift every later row.
        binding.rvSteps.adapter?.notifyDataSetChanged()
    }

    /** Total length in seconds of the timed steps, repetition blocks counted as often as they repeat. */
    private fun totalTime(): Int = phases().sumOf { phase ->
        if (phase.type == "Repetition") {
            (phase.length?.value ?: 1) * (phase.steps?.sumOf { if (it.length?.unit == WorkoutConstants.SECOND) it.length!!.value else 0 } ?: 0)
        } else if (phase.length?.unit == WorkoutConstants.SECOND) phase.length!!.value else 0
    }

    private fun save() {
        val info = workoutInfo ?: return
        // A blank title stops the save and shows a toast.
        if (info.title.isBlank()) {
            ToastUtil.show(requireContext(), R.string.please_input_key)
            return
        }
        // For a 600-second step plus a block of two 300-second steps repeated 3 times, the total
        // is 600 + 3 × 600 = 2400; lengths in other units add nothing.
        info.totalTime = totalTime()
        // The result observer is bound to the view's lifecycle, so it stops once the view is
        // destroyed.
        workoutDetailViewModel.addOrEditCustomWorkout(info).observe(viewLifecycleOwner, EditWorkResponseObserver(this))
    }

    companion object {
        private const val IS_CREATE = "IS_CREATE"
        private const val WORKOUT_INFO = "WORKOUT_INFO"

        /**
         * Both values go into the arguments bundle that onCreate reads, so they are available
         * again when the fragment is re-created.
         */
        fun newInstance(isCreate: Boolean, customWorkoutInfo: CustomWorkoutInfo) = WorkoutDetailEditFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_CREATE, isCreate)
                putSerializable(WORKOUT_INFO, customWorkoutInfo)
            }
        }
    }
}
