/*
 * Shows the course list for one recommended workout, which arrives as an intent extra and supplies
 * the title and the id used for loading. loadData asks the view model for the courses on a
 * coroutine. On success it rebuilds the list adapter. On failure it hides the swipe-to-refresh
 * layout and shows a Compose error view whose retry button reverses that and reloads. Tapping a
 * course opens the special course workout list for it.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityPeriodicCourseBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.workout.adapter.PeriodicCourseAdapter
import com.melnevel.globalapp.devicemodule.workout.model.ExperienceCourseViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

import kotlinx.coroutines.launch

class PeriodicCourseActivity : BaseTitleBarActivity<ExperienceCourseViewModel>(),
    OnPeriodicCourseListener {

    companion object {
        private const val RECOMMEND_WORKOUT = "RECOMMEND_WORKOUT"

        /**
         * Stores the workout as a serializable extra under RECOMMEND_WORKOUT, the key onCreate
         * reads it back from.
         */
        fun jump(yourActivity: Activity, recommendWork: RecommendWorkout) {
            val intent = Intent(yourActivity, PeriodicCourseActivity::class.java)
            intent.putExtra(RECOMMEND_WORKOUT, recommendWork)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * Set only in onCreate from the intent extra; the title setup and every loadData call read it,
     * so it must be set before them.
     */
    lateinit var recommendWorkout: RecommendWorkout
    override fun initViewModel(): ExperienceCourseViewModel {
        return viewModels<ExperienceCourseViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }


    private lateinit var binding: ActivityPeriodicCourseBinding

    /**
     * A new instance replaces it on each successful load instead of the existing one being
     * updated.
     */
    lateinit var periodicCourseAdapter: PeriodicCourseAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            recommendWorkout = it.getSerializableExtra(RECOMMEND_WORKOUT) as RecommendWorkout
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodic_course)
        initTitle(
            binding.titleBar,
            titleStr = recommendWorkout.title,
        )
        binding.refreshLayout.run {
            // Shows the spinner for the first load, which is started directly rather than by a
            // swipe.
            isRefreshing = true
            setOnRefreshListener {
                loadData()
            }
        }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            val recommendCourseRes = viewModel.getWorkoutClass(recommendWorkout.id)
            recommendCourseRes.onSuccess {
                binding.refreshLayout.isRefreshing = false
                binding.rlCourseList.run {
                    // A null result becomes an empty list, so the adapter always gets a list;
                    // getOrThrow cannot throw inside onSuccess.
                    periodicCourseAdapter = PeriodicCourseAdapter(recommendCourseRes.getOrThrow() ?: emptyList(), this@PeriodicCourseActivity)
                    layoutManager = LinearLayoutManager(this@PeriodicCourseActivity)
                    adapter = periodicCourseAdapter
                }
            }
            recommendCourseRes.onFailure {
                binding.refreshLayout.run {
                    isRefreshing = false
                    // Hidden so the error view takes its place; the retry button undoes both
                    // visibility changes before reloading.
                    visibility = View.GONE
                }
                binding.networkErrorComposeView.run {
                    setContent {
                        // Retry button: show the refresh layout again and reload
                        ErrorWithButtonItem(
                            getString(R.string.reload_content),
                            icon = R.mipmap.ic_no_network
                        ) {
                            binding.refreshLayout.run {
                                visibility = View.VISIBLE
                                isRefreshing = true
                            }
                            binding.networkErrorComposeView.visibility = View.GONE
                            // Retry can repeat any number of times; each new failure sets the
                            // Compose content again.
                            loadData()
                        }
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The adapter calls this because the activity passes itself in as the listener.
     */
    override fun onItemClick(item: RecommendWorkout) {
        SpecialCourseWorkoutListActivity.jump(this, item)
    }
}
