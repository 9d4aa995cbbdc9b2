/*
 * Shows one workout collection. It loads the collection's categories for the id passed in the
 * launching intent, shows them as a horizontal selectable strip, and streams a paged workout list
 * for the selected category into a vertical list. getAllData runs the first load and every retry,
 * switching between the loading view, the error view and the content layout. getCourseList is the
 * only path for list loads and keeps just one collection job alive. The isSelect flags in
 * courseTypeList decide which category a pull-to-refresh or a tap reloads, and workout rows call
 * back here to open details or send a workout to the device.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.databinding.ActivityExperienceCourseBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.workout.adapter.CourseTypeListAdapter
import com.melnevel.globalapp.devicemodule.workout.adapter.CustomWorkListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.ExperienceCourseViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.data_collection.event.TrainingPlanAddEvent
import com.melnevel.globalapp.util.sendfile.SendTrainingHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 体验课程
 */
class ExperienceCourseActivity : BaseTitleBarActivity<ExperienceCourseViewModel>(),
    OnSpecialCourseWorkoutListener {
    private val courseTypeAdapter by lazy { CourseTypeListAdapter() }
    /**
     * Backing list handed to the category adapter; after a successful load exactly one entry has
     * isSelect true, and that flag is the only record of the current category.
     */
    private val courseTypeList = mutableListOf<RecommendWorkout>()
    lateinit var mAdapter: CustomWorkListAdapter
    lateinit var binding: ActivityExperienceCourseBinding
    /**
     * Paging collection for the current category; it is cancelled before a new one starts so pages
     * from a previously selected category cannot reach mAdapter after a switch.
     */
    private var courseListJob: Job? = null
    /**
     * Read lazily on first use, after the intent is available; a missing extra falls back to an
     * empty string rather than null.
     */
    private val idStr by lazy { intent.getStringExtra(EXTRA_WORKOUT_ID) ?: "" }
    private val titleStr by lazy { intent.getStringExtra(EXTRA_WORKOUT_TITLE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_experience_course)
        StateAppBar.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_f7f7f7)
        )
        StatusBarUtils.StatusBarLightMode(this)
        initDialog()
        initTitle(binding.titleBar, titleStr = titleStr)
        binding.titleBar.rlTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_f7f7f7
            )
        )
        // mAdapter must be assigned here, before the load-state listener and getAllData, because
        // both touch the lateinit property.
        binding.rvWorkoutList.run {
            mAdapter = CustomWorkListAdapter(
                this@ExperienceCourseActivity,
                specialCourseWorkoutListener = this@ExperienceCourseActivity,
                isCustom = false,
                unitTypeLength = mUnitTypeLength
            )
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // The swipe indicator mirrors isRefreshing; getCourseList posts false on each page
        // emission, which ends a pull-to-refresh.
        viewModel.isRefreshing.observe(this) {
            LogUtils.e("isRefreshing = $it")
            binding.refreshLayout.isRefreshing = it
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh only clears the indicator until categories have loaded. It then
            // reloads only the currently selected category.
            if (courseTypeList.isEmpty()) {
                binding.refreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            courseTypeList.firstOrNull { it.isSelect == true }?.id?.let { getCourseList(it) }
        }
        // Load states are only logged; the list's visible state is not changed here.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                val error = it.refresh as LoadState.Error
            }
        }
        getAllData()
    }

    /**
     * Each call re-requests the categories and rebuilds the strip, so it serves both the first
     * load and the retry buttons of both error views.
     */
    fun getAllData() {
        lifecycleScope.launch {
            viewModel.getWorkoutClass(idStr).onSuccess {
                binding.loadingView.isVisible = false
                // A null or empty category result shows a no-data view whose button shows the
                // loader again and re-runs this method.
                if (it.isNullOrEmpty()) {
                    binding.networkErrorComposeView.setContent {
                        ErrorWithButtonItem(
                            getString(com.melnevel.globalapp.R.string.no_data),
                            getString(com.melnevel.globalapp.R.string.refresh),
                            com.melnevel.globalapp.R.mipmap.no_content
                        ) {
                            binding.loadingView.isVisible = true
                            binding.networkErrorComposeView.isVisible = false
                            getAllData()
                        }
                    }
                    binding.networkErrorComposeView.isVisible = true
                } else {
                    binding.llContent.isVisible = true
                    courseTypeList.clear()
                    courseTypeList.addAll(it)
                    // This branch only runs with a non-empty list, so first() has an element, and
                    // the first category starts selected.
                    courseTypeList.first().isSelect = true

                    binding.rvCourseType.run {
                        layoutManager = LinearLayoutManager(this@ExperienceCourseActivity).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                        adapter = courseTypeAdapter
                        courseTypeAdapter.setNewData(courseTypeList)
                        // Tapping the already-selected chip does nothing; any other tap moves the
                        // selection, scrolls and reloads the list.
                        courseTypeAdapter.setOnItemClickListener { _, _, position ->
                            val curSelIndex =
                                courseTypeList.indexOfFirst { any -> any.isSelect == true }
                            if (position == curSelIndex) return@setOnItemClickListener
                            // The scroll target is one step past the tapped chip in the direction
                            // of travel, so its neighbour comes into view. With 6 chips and chip 2
                            // selected, tapping 4 scrolls to 5 and tapping 1 scrolls to 0. Tapping
                            // the first or last chip scrolls to that chip itself.
                            val posIndex =
                                if (position == 0 || position == courseTypeList.size - 1) {
                                    position
                                } else if (position > curSelIndex) {
                                    position + 1
                                } else if (position < curSelIndex) {
                                    position - 1
                                } else {
                                    position
                                }
                            scrollToPosition(posIndex)
                            // All flags are rewritten so that only the tapped chip stays selected.
                            courseTypeList.forEachIndexed { index, recommendWorkout ->
                                recommendWorkout.isSelect = index == position
                            }
                            courseTypeAdapter.notifyDataSetChanged()
                            getCourseList(courseTypeList.first { any -> any.isSelect == true }.id)
                        }
                    }
                    // Initial list load for the first category, which was marked selected above.
                    getCourseList(it.first().id)
                }
            }.onFailure {
                // On a failed request the no-network view is shown; its button shows the loader
                // again and repeats the whole load.
                binding.loadingView.isVisible = false
                binding.networkErrorComposeView.setContent {
                    com.melnevel.globalapp.uic.compose.ErrorWithButtonItem(
                        getString(R.string.reload_content),
                        icon = R.mipmap.ic_no_network
                    ) {
                        binding.loadingView.isVisible = true
                        binding.networkErrorComposeView.isVisible = false
                        getAllData()
                    }
                }
                binding.networkErrorComposeView.isVisible = true
            }
        }
    }

    /**
     * 获取对应分类的课程列表
     */
    private fun getCourseList(id: String) {
        // Cancelling first means a fast second tap or refresh replaces the earlier stream instead
        // of running alongside it.
        courseListJob?.cancel()
        courseListJob = lifecycleScope.launch {
            // Every emitted PagingData is pushed into the same adapter, and each emission also
            // clears the refresh indicator.
            viewModel.getWorkoutList(id).collect {
                //关闭正在加载指示
                viewModel.isRefreshing.postValue(false)
                mAdapter.submitData(it)
            }
        }
    }

    override fun onItemClick(item: CustomWorkoutItemBean) {
        // Opens the detail screen for the tapped workout by its id.
        WorkoutDetailActivity.jump(this, item.id)
    }

    override fun onSendWorkout(item: CustomWorkoutItemBean) {
        val sendTrainingHelper = SendTrainingHelper(this)
        // Records the result against the workout id: code 3 when the send succeeds, 6 otherwise.
        sendTrainingHelper.setSendWorkoutSuccessListener { isSuccess ->
            TrainingPlanAddEvent.instance.addEvent(
                if (isSuccess) 3 else 6,
                item.id.toString()
            )
        }
        // The helper draws its progress UI into dialogComposeView from this layout.
        sendTrainingHelper.sendTrainingFileToDevice(item, binding.dialogComposeView)
    }

    /**
     * Answers false to the base class's Bluetooth-error check.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    override fun initViewModel(): ExperienceCourseViewModel {
        // viewModels() scopes the instance to this activity, so it survives configuration changes.
        val model: ExperienceCourseViewModel by viewModels()
        return model
    }

    private var customView: View? = null
    private var dialog: MaterialDialog? = null
    /**
     * Builds the progress dialog once during onCreate and keeps a reference to its inflated custom
     * view.
     */
    private fun initDialog() {

        dialog = MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
        customView = dialog!!.getCustomView()

    }

    companion object {

        private const val EXTRA_WORKOUT_ID = "EXTRA_WORKOUT_ID"
        private const val EXTRA_WORKOUT_TITLE = "EXTRA_WORKOUT_TITLE"
        /**
         * Both extras are set here: the id selects which categories getAllData loads, and the
         * title is shown in the title bar.
         */
        fun jump(yourActivity: Activity, id: String, title: String) {

            val intent = Intent(yourActivity, ExperienceCourseActivity::class.java)
                .putExtra(EXTRA_WORKOUT_ID, id).putExtra(
                    EXTRA_WORKOUT_TITLE, title)
            yourActivity.startActivity(intent)
        }
    }
}
