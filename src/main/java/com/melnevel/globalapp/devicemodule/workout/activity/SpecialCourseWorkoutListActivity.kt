/*
 * Shows a paged list of the workouts in one recommended course, which arrives through the launch
 * Intent. onCreate reads that course, sets up the title, list adapter and pull-to-refresh, and
 * links the adapter's load states to a choice between the list and a Compose error view. It then
 * calls loadData. loadData collects paging data from the view model for the course id, submits it
 * to the adapter, and clears the refresh spinner. Tapping an item opens the workout detail screen,
 * and the send action hands the item to SendTrainingHelper, which draws into the dialog Compose
 * view.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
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
import com.melnevel.globalapp.databinding.ActivitySpecialCourseWorkoutBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.workout.adapter.CustomWorkListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.SpecialCourseWorkoutViewModel
import com.melnevel.globalapp.util.sendfile.SendTrainingHelper
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpecialCourseWorkoutListActivity : BaseTitleBarActivity<SpecialCourseWorkoutViewModel>(),
    OnSpecialCourseWorkoutListener {

    private lateinit var binding: ActivitySpecialCourseWorkoutBinding

    /**
     * Set from the launch Intent in onCreate; the title and every load read it, and reading it
     * before it is set throws.
     */
    lateinit var recommendWorkout : RecommendWorkout

    lateinit var mAdapter: CustomWorkListAdapter

    /**
     * Returning false keeps this screen open when the base activity reports a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    private var dialog: MaterialDialog? = null

    private var customView: View? = null

    private var isSendError: Boolean = false

    /**
     * Holds the running collection so that a new load can cancel it, rather than two streams
     * submitting into the same adapter.
     */
    private var loadJob: Job? = null

    /**
     * Builds the progress dialog and keeps its inflated view; nothing here shows the dialog.
     */
    private fun initDialog() {
        dialog = MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
        customView = dialog!!.getCustomView()
    }

    override fun initViewModel(): SpecialCourseWorkoutViewModel {
        val model: SpecialCourseWorkoutViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // Must run before initTitle and loadData, which both read recommendWorkout; the extra
            // is required, because a missing one fails the non-null cast.
            this.recommendWorkout = it.getSerializableExtra(RECOMMEND_WORKOUT) as RecommendWorkout
        }
        initDialog();

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_special_course_workout
            )
        // titleBar is a nullable binding field, so this asserts that the layout provides it.
        initTitle(binding.titleBar!!, titleStr = recommendWorkout.title)


        val recyclerView = binding.rvWorkoutList
        // The activity is passed as the listener, so the adapter's item and send callbacks arrive
        // at onItemClick and onSendWorkout below.
        mAdapter = CustomWorkListAdapter(this, null, this, false,mUnitTypeLength)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter

        viewModel.isRefreshing.observe(this) {
           com.melnevel.globalapp.common.LogUtils.e("isRefreshing = "+it)
            binding.refreshLayout.isRefreshing = it
        }
        // Shows the spinner at once for the first load; loadData clears it when page data arrives.
        viewModel.isRefreshing.postValue(true)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Picks the view from the adapter's load states: a finished refresh shows the list, a
        // loading state changes nothing, and an error hides the list behind an error view.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
               com.melnevel.globalapp.common.LogUtils.e("LoadState---NotLoading")
                binding.networkErrorComposeView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.rvWorkoutList.alpha = 1f

            } else if (it.refresh is LoadState.Loading) {
               com.melnevel.globalapp.common.LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
               com.melnevel.globalapp.common.LogUtils.e("LoadState---Error")

                // A NoDataError shows the no-data image without a retry; any other error shows a
                // reload button that calls loadData again.
                if ((it.refresh as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                    binding.networkErrorComposeView.setContent {
                        ErrorItem(
                            getString(R.string.no_data),
                            R.mipmap.no_collected,
                            Modifier.fillMaxSize()
                        )
                    }
                } else {
                    binding.networkErrorComposeView.setContent {
                        ErrorWithButtonItem(
                            getString(R.string.reload_content),
                            icon = R.mipmap.ic_no_network,
                            onRetry = { loadData() })
                    }
                }
                binding.networkErrorComposeView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.rvWorkoutList.alpha = 0f
            }
        }

        loadData()
    }

    fun loadData() {
        // Cancelling first means a pull-to-refresh or a retry replaces the previous PagingData
        // stream instead of running beside it.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getWorkoutList(recommendWorkout.id).collect { pageData ->
                viewModel.isRefreshing.postValue(false)
                mAdapter.submitData(pageData)
            }
        }
    }

    override fun onItemClick(item: CustomWorkoutItemBean) {
        WorkoutDetailActivity.jump(this, item.id);
    }

    override fun onSendWorkout(item: CustomWorkoutItemBean) {
        LogUtils.d("发送训练文件到码表---  特殊课程锻炼列表")

        val helper = SendTrainingHelper(this)
        // The helper draws its progress into dialogComposeView, not into the MaterialDialog built
        // in initDialog.
        helper.sendTrainingFileToDevice(item, binding.dialogComposeView)

    }

    companion object {
        private const val RECOMMEND_WORKOUT = "RECOMMEND_WORKOUT"
        /**
         * Starts this screen with the course stored under RECOMMEND_WORKOUT, and onCreate reads it
         * back with getSerializableExtra.
         */
        fun jump(
            yourActivity: Activity,
            recommendWork: RecommendWorkout
        ) {
            val intent = Intent(yourActivity, SpecialCourseWorkoutListActivity::class.java)
            intent.putExtra(RECOMMEND_WORKOUT, recommendWork)
            yourActivity.startActivity(intent)
        }
    }
}
