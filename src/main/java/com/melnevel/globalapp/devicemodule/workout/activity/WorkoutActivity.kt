/*
 * Hosts a three-page ViewPager2 of workout lists (recommended, custom, TrainingPeaks) tied to a
 * TabLayout, and is opened through start(), whose extras pick the first page, the title and
 * whether the tab strip shows. onCreate first copies the encrypted user id and language id into
 * the shared WorkoutViewModel, then installs the pager adapter, tab labels and a page callback
 * that drives tab indicators and the create button. The class also serves as the list fragments'
 * interaction listener, turning item clicks, removals and sends into navigation, view model calls
 * or device transfers.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.databinding.AcitivityTrainingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.workout.fragment.CustomTrainingFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.RecommendWorkoutListFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.TrainingPeaksFragment
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.sendfile.SendTrainingHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

/**
 * 训练/课程
 */
class WorkoutActivity : BaseActivity<WorkoutViewModel>(), OnListFragmentInteractionListener {

    /**
     * Both are set once by initDialog during onCreate, from the route-plan progress layout.
     */
    private var dialog: MaterialDialog? = null
    private var customView: View? = null

    companion object {
        /**
         * These keys are written by start() and read by the lazy properties below, so both sides
         * must use the same constants.
         */
        private const val JUMP_POSITION = "jump_position"
        private const val EXTRA_IS_SHOW_TAB = "extra_is_show_tab"
        private const val EXTRA_TITLE = "extra_title"

        /**
         * @param yourActivity 跳转Activity
         * @param jumpPosition 默认是 0
         * @param title 选填，默认是 null
         * @param isShowTab 选填，默认是 false
         */
        fun start(
            yourActivity: Activity,
            jumpPosition: Int = 0,
            title: String? = null,
            isShowTab: Boolean = false
        ) {
            // A null title is still stored; getStringExtra then returns null and onCreate falls
            // back to the default workouts title.
            val intent = Intent(yourActivity, WorkoutActivity::class.java)
            intent.putExtra(JUMP_POSITION, jumpPosition)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_IS_SHOW_TAB, isShowTab)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { AcitivityTrainingBinding.inflate(layoutInflater) }

    /**
     * The defaults match start(), so an intent built without these extras opens page 0 with the
     * tab strip hidden.
     */
    private val selectedPosition by lazy { intent.getIntExtra(JUMP_POSITION, 0) }
    private val titleStr by lazy { intent.getStringExtra(EXTRA_TITLE) }
    private val isShowTab by lazy { intent.getBooleanExtra(EXTRA_IS_SHOW_TAB, false) }

    /**
     * Order must match mFragmentList, because the mediator labels the tab at each position with
     * tabList[position].
     */
    private val tabList by lazy {
        arrayOf(
            getString(R.string.recommend),
            getString(R.string.customize),
            getString(R.string.trainingPeaks)
        )
    }

    private fun initDialog() {
        dialog = MaterialDialog(this)
            .customView(R.layout.dialog_send_route_plan_file_progress)

        customView = dialog?.getCustomView()
    }

    /**
     * Page factories. Index 1 must stay the custom-training fragment, since the create button is
     * shown only when position 1 is selected.
     */
    private val mFragmentList by lazy {
        // Each entry is a factory lambda rather than a fragment instance; the recommended list
        // also receives the app's language value.
        listOf(
            { RecommendWorkoutListFragment.newInstance((application as MelnevelApp).getLangValue()) },
            { CustomTrainingFragment.newInstance() },
            { TrainingPeaksFragment.newInstance() }
        )
    }

    override fun initViewModel(): WorkoutViewModel {
        // The viewModels() delegate scopes the model to this activity.
        val workoutViewModel: WorkoutViewModel by viewModels()
        return workoutViewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onBindTrainingPeaks() {
        // The install check only sets the flag passed to startThirdPartyLogin, together with the
        // bind login type and a source tag.
        val appPackageName = "com.peaksware.trainingpeaks"
        val isInstalled = CommonUtils.checkAppInstalled(this, appPackageName)
        startThirdPartyLogin(
            "TrainingPeaks",
            LoginType.BindTrainingPeaks.toString(),
            isInstalled,
            "FromTPListPage"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only the tabless mode restyles the status bar and title bar in light grey with dark
        // status icons.
        if (!isShowTab) {
            StateAppBar.setStatusBarColor(
                this, ContextCompat.getColor(
                    this, R.color.color_f7f7f7
                )
            )
            StatusBarUtils.StatusBarLightMode(this)
            binding.titleBar.rlTitleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f7f7f7))
        }
        // userIdEncrypted is read from the mUserIdentity receiver and stored as the view model's
        // load id before any page is attached.
        viewModel.mUserIdentity.run {
            viewModel.loadDataUidEncrypted = userIdEncrypted
        }
        viewModel.languageId = (application as MelnevelApp).getLangValue()
        initDialog()
        binding.viewPager.adapter = WorkoutFragmentPagerAdapter(this, mFragmentList)
//        并与 TabLayout 绑定
        TabLayoutMediator(binding.tab.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = getTabView(tabList[position])
        }.attach()
        // Without tabs, the strip is hidden and swiping is off, so the user stays on the page
        // chosen by selectedPosition; only this mode uses the passed title.
        if (!isShowTab) {
            binding.tab.tabView.visibility = View.GONE
            binding.viewPager.isUserInputEnabled = false
            binding.titleBar.tvTitle.text =
                if (titleStr == null) getString(R.string.workouts) else titleStr
        } else {
            binding.titleBar.tvTitle.text = getString(R.string.workouts)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Shows the indicator only in the selected tab's custom view; for example,
                // selecting position 2 makes tab 2's indicator visible and hides those of tabs 0
                // and 1.
                for (i in 0..tabList.size) {
                    val indicatorView =
                        binding.tab.tabLayout.getTabAt(i)?.customView?.findViewById<View>(R.id.indicator)
                    indicatorView?.visibility = if (i == position) View.VISIBLE else View.GONE
                }
                // The create button belongs to the custom-training page, index 1.
                binding.trainCreate.visibility = if (position == 1) View.VISIBLE else View.GONE
            }
        })
//        给tab设置当前选中的位置
        binding.viewPager.setCurrentItem(selectedPosition, false)
        binding.titleBar.llBack.setOnClickListener {
            finish()
        }
        binding.trainCreate.setOnClickListener {
            // Opens the detail screen in create mode with the generic workout title as its
            // starting name.
            LogUtils.d("进入训练详情---- b")
            WorkoutDetailActivity.jump(
                this,
                isCreate = true,
                initialTitle = getString(R.string.workout)
            )
        }
    }

    override fun onCustomWorkoutItemClick(item: CustomWorkoutItemBean) {
        WorkoutDetailActivity.jump(this, id = item.id, isCustomized = true)
    }

    override fun onCustomWorkoutItemRemoved(item: CustomWorkoutItemBean) {
        // Deletion runs only after the prompt is confirmed; a false or null result does nothing,
        // while success notifies Flutter and posts isDeleteSuccess for observers of the view
        // model.
        showPromptDialog(content = getString(R.string.cannot_recover_after_deletion), onConfirm = {
            viewModel.delCustomWorkout(item.id).observe(this) { isSuccess ->
                if (isSuccess == true) {
                    IgpPlugin.sInstance.sendEventToFlutter("deleteOrCreateTrainingEvent")
                    viewModel.isDeleteSuccess.postValue(true)
                }
            }
        })
    }

    override fun onSendWorkout(item: CustomWorkoutItemBean) {
        LogUtils.d("发送训练文件到码表---  workoutActivity")
        // A new helper is built for each send and given the device selection view from this
        // layout.
        SendTrainingHelper(this).sendTrainingFileToDevice(item, binding.deviceSelectComposeView)
    }

    override fun onTPWorkoutItemClick(item: TPWorkoutInfo, token: String) {
        // TrainingPeaks details need the token supplied by the fragment, and the workout day is
        // passed as tpCreateTime.
        WorkoutDetailActivity.jump(
            this,
            id = item.id,
            isTP = true,
            tpCreateTime = item.workoutDay,
            token = token
        )
    }

    override fun onWorkoutItemClick(item: RecommendWorkout) {
        LogUtils.d("点击训练课程 item = $item")
        // showType 0 opens the experience course and 1 the periodic course; any other value leaves
        // the user on this screen.
        when (item.showType) {
            //体验课
            0 -> {
                ExperienceCourseActivity.jump(this, item.id, item.title)
            }
            //周期课
            1 -> {
                PeriodicCourseActivity.jump(this, recommendWork = item)
            }
        }
    }
}
