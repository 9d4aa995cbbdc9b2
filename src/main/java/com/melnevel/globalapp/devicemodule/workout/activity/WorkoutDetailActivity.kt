/*
 * Hosts a workout detail screen that swaps a preview, a workout editor and a step editor inside
 * one container view. A caller starts it through jump, which packs the launch options into Intent
 * extras, and onCreate reads them back to show either a preview of an existing workout or an
 * editor seeded with a default plan. Fragments report user actions through the listener interface,
 * and the activity forwards edits to whichever editor fragment it last created. The editor and
 * step editor are added over the current screen with a back-stack entry, so back navigation
 * removes them before leaving. The shared view model holds the loaded workout that onEditWorkout
 * depends on.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.workout.fragment.StepEditFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailEditFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutDetailPreviewFragment
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutDetailViewModel
import com.melnevel.globalapp.flutter.IgpPlugin

/**
 * Fragments never call each other directly, so every hand-off between preview, edit and step-edit
 * screens passes through these overrides.
 */
class WorkoutDetailActivity : BaseActivity<WorkoutDetailViewModel>(), OnWorkoutDetailModuleListener{

    /**
     * Built once in initDialog with a custom progress layout, and customView keeps that inflated
     * layout.
     */
    private var dialog: MaterialDialog? = null
    private var customView: View? = null

    companion object{
        /**
         * Extra keys shared by jump and onCreate, so a key changed in one place must change in
         * both.
         */
        private const val IS_CUSTOMIZED = "IS_CUSTOMIZED"
        private const val ID = "ID"
        private const val FLUTTER_ID = "FLUTTER_ID"
        private const val IS_FROM_FLUTTER = "IS_FROM_FLUTTER"
        private const val IS_CREATE = "IS_CREATE"
        private const val INITIAL_TITLE = "INITIAL_TITLE"
        private const val IS_TP = "IS_TP"
        private const val TP_CREATE_TIME = "TP_CREATE_TIME"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"

        /**
         * Only non-null optional values become extras, while all four booleans are always written.
         * For example, jump(act, id = 5) puts ID = 5 and the boolean flags but no FLUTTER_ID,
         * INITIAL_TITLE, TP_CREATE_TIME or ACCESS_TOKEN.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity?,
            id: Long? = null,
            isCustomized: Boolean = false,
            flutterId: String? = null,
            isFromFlutter: Boolean = false,
            isCreate: Boolean = false,
            initialTitle:String? = null,
            isTP: Boolean = false,
            tpCreateTime: String? = null,
            token: String? = null
        ) {
            // FlutterBoost's current activity may be gone; then there is nothing to start from.
            yourActivity ?: return
            val intent = Intent(yourActivity, WorkoutDetailActivity::class.java)
            id?.let {
                intent.putExtra(ID, it)
            }
            flutterId?.let {
                intent.putExtra(FLUTTER_ID, it)
            }
            intent.putExtra(IS_FROM_FLUTTER, isFromFlutter)
            intent.putExtra(IS_CUSTOMIZED, isCustomized)
            intent.putExtra(IS_CREATE, isCreate)
            initialTitle?.let {
                intent.putExtra(INITIAL_TITLE, it)
            }
            intent.putExtra(IS_TP,isTP)
            tpCreateTime?.let {
                intent.putExtra(TP_CREATE_TIME, it)
            }
            token?.let {
                intent.putExtra(ACCESS_TOKEN, it)
            }

            yourActivity.startActivity(intent)
        }
    }

    override fun initViewModel(): WorkoutDetailViewModel {
        return ViewModelProvider(this).get(WorkoutDetailViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Removes one stacked edit or step-edit screen per press before letting the activity handle
     * back itself.
     */
    override fun onBackClicked() {
        if(supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else{
            onBackPressed()
        }
    }

    /**
     * Copied from the launch Intent in onCreate and read only while choosing the first fragment.
     */
    private var isCustomized: Boolean = false
    private var isCreate: Boolean = false
    private var id: Long? = null
    private var flutterId: String? = null
    private var isFromFlutter: Boolean = false
    private var isTP: Boolean = false
    private var tpCreateTime: String? = null
    private var accessToken: String? = null


    /**
     * These stay unassigned until a code path creates them, and reading one earlier throws. For
     * example, the edit fragment exists only after the create path or onEditWorkout, and every
     * step callback below needs it.
     */
    private lateinit var workoutDetailPreviewFragment : WorkoutDetailPreviewFragment
    private lateinit var workoutDetailEditFragment : WorkoutDetailEditFragment
    private lateinit var stepEditFragment : StepEditFragment

    private var initialTitle: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_detail)

        initDialog()

        isCustomized = intent.getBooleanExtra(IS_CUSTOMIZED,false)
        id = intent.getLongExtra(ID, -1)
        flutterId = intent.getStringExtra(FLUTTER_ID)
        isFromFlutter = intent.getBooleanExtra(IS_FROM_FLUTTER,false)
        isCreate = intent.getBooleanExtra(IS_CREATE,false)
        initialTitle = intent.getStringExtra(INITIAL_TITLE)
        isTP = intent.getBooleanExtra(IS_TP,false)
        // The access token and TP creation time are read only for TP launches and otherwise stay
        // null, even if the Intent carries them.
        if(isTP){
            accessToken = intent.getStringExtra(ACCESS_TOKEN)
            tpCreateTime = intent.getStringExtra(TP_CREATE_TIME)
        }
        // The create path needs INITIAL_TITLE, because the default plan uses initialTitle!!. That
        // plan totals 600 + 2400 + 600 = 3600 seconds.
        if(!isCreate){
            // A Flutter launch identifies the workout by flutterId and passes the numeric id as
            // -1, while a native launch passes the numeric id and no flutterId.
            workoutDetailPreviewFragment = if(isFromFlutter){
                WorkoutDetailPreviewFragment.newInstance(
                    id = -1,
                    flutterId = flutterId,
                    isFromFlutter = true,
                    isCustomized = isCustomized,
                    isTP = isTP,
                    tpCreateTime = tpCreateTime,
                    accessToken = accessToken
                )
            } else{
                WorkoutDetailPreviewFragment.newInstance(
                    id = id!!,
                    flutterId =  null,
                    isFromFlutter = false,
                    isCustomized = isCustomized,
                    isTP = isTP,
                    tpCreateTime = tpCreateTime,
                    accessToken = accessToken
                )
            }
            // The root screen uses replace without a back-stack entry, so back from it falls
            // through to onBackPressed and leaves the activity.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, workoutDetailPreviewFragment)
                .commit()
        } else{
            // New workout starts with a default warm-up / active / cool-down plan
            workoutDetailEditFragment = WorkoutDetailEditFragment.newInstance(
                true,
                CustomWorkoutInfo(
                    "0", null, initialTitle!!, null, "",
                    0, "bike", null,
                    listOf(
                        TrainingPhase(
                            "WarmUp", getString(R.string.warm_up_name), null,
                            Length("Second", 600), "Step", null, null, null, null),
                        TrainingPhase(
                            "Active", getString(R.string.active), null,
                            Length("Second", 2400), "Step", null, null, null, null),
                        TrainingPhase("CoolDown", getString(R.string.cool_down), null,
                            Length("Second", 600), "Step", null, null, null, null)
                    ),
                    true,
                    ""

                )
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, workoutDetailEditFragment)
                .commit()

        }

        viewModel.loadDataUidEncrypted = mUserIdentity.userIdEncrypted

    }

    override fun onSendFile(
        handler: DeviceBleManagerHandler?,
        type: Int,
        id: Long?,
        name: String,
        duration: Int,
        accessToken: String?
    ) {

    }

    // Fragment Callbacks
    override fun onJumpToPreviewFragment(workoutId: Long) {
        // After a save, the preview replaces the current screen for the given id and is always
        // marked as customized. Without a back-stack entry, back does not return to the editor.
        workoutDetailPreviewFragment = WorkoutDetailPreviewFragment.newInstance(
            id = workoutId,
            flutterId = null,
            isFromFlutter = false,
            isCustomized = true,
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, workoutDetailPreviewFragment)
            .commit()
    }

    /**
     * This needs the preview to have loaded viewModel.customWorkoutInfo first, or the !! throws.
     * The editor is added over the preview rather than replacing it, so popping it shows the
     * preview again.
     */
    override fun onEditWorkout() {
        val customWorkoutInfo = viewModel.customWorkoutInfo!!
        workoutDetailEditFragment = WorkoutDetailEditFragment.newInstance(false, customWorkoutInfo)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container,workoutDetailEditFragment, "WorkoutDetailEditFragment")
            .commit()
    }

    /**
     * The editor fragment owns the step list, so all three delete callbacks are forwarded to it by
     * position.
     */
    override fun onSingleStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteOneStep(position)
    }

    override fun onRepetitionStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteRepetitionStep(position)
    }

    override fun onRepetitionChildStepItemDelete(position: Int) {
        workoutDetailEditFragment.deleteOneChildStep(position)
    }

    /**
     * Nothing is deleted until the user confirms. Only a result of exactly true sends Flutter a
     * generic refresh event and a course event carrying isDelete and the id, then closes the
     * activity. Any other result leaves the screen open.
     */
    override fun onDeleteWorkout(id: Long) {
        showPromptDialog(
            content = getString(R.string.cannot_recover_after_deletion),
            onConfirm = {
                viewModel.delCustomWorkout(id).observe(this){
                    if(it == true){
                        IgpPlugin.sInstance.sendEventToFlutter("deleteOrCreateTrainingEvent")
                        IgpPlugin.sInstance.sendEventToFlutter("my_course_operation_event", mutableMapOf("isDelete" to true, "courseId" to id))
                        finish()
                    }
                }
            }
        )
    }

    /**
     * A plain step is opened with its TrainingPhase and a null repetition step. The repetition
     * child case below does the reverse, so StepEditFragment gets exactly one non-null value.
     */
    override fun onSingleStepItemClick(position: Int, trainingPhase: TrainingPhase) {
        stepEditFragment = StepEditFragment.newInstance(position, trainingPhase, null)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container,stepEditFragment, "StepEditFragment")
            .commit()
    }

    override fun onRepetitionChildStepItemClick(position: Int, repetitionStep: RepetitionStep){
        stepEditFragment = StepEditFragment.newInstance(position, null, repetitionStep)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container,stepEditFragment, "StepEditFragment")
            .commit()
    }

    override fun onRepetitionCountSet(position: Int, repetitionCount: Int) {
        workoutDetailEditFragment.setRepetitionCount(position, repetitionCount)
    }


    override fun onStepDragEnd(startPosition: Int, endPosition: Int) {
        TODO("Not yet implemented")
    }

    // StepEditFragment Callback
    override fun onWorkoutStepEdited(position: Int, trainingPhase: TrainingPhase?, repetitionStep: RepetitionStep?) {
        // The step editor's result goes back to the editor at the same position it was opened
        // with, along with whichever of the two values that step type uses.
        workoutDetailEditFragment.editWorkoutStep(position, trainingPhase, repetitionStep)
    }

    /**
     * This is called from onCreate before the extras are read, so the dialog and its view exist
     * for the whole life of the activity.
     */
    private fun initDialog(){
        dialog = MaterialDialog(this).apply {
            customView(R.layout.dialog_send_route_plan_file_progress)
        }
        customView= dialog!!.getCustomView()
    }
}
