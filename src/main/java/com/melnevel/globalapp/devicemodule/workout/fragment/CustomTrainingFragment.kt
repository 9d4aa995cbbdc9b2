/*
 * Shows the user's custom workouts as a paged list with pull-to-refresh, fed by the
 * activity-scoped WorkoutViewModel. loadData collects the view model's paging flow into the
 * adapter, and the adapter's load states switch the screen between the list and a Compose no-data
 * or retry panel. Loads start on resume, on swipe, after a successful delete and from the retry
 * button. The host activity must implement OnListFragmentInteractionListener and be a
 * WorkoutActivity.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCustomTrainingBinding
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.CustomWorkListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * WorkOut 自定义训练
 *
 */
class CustomTrainingFragment : Fragment() {
    private lateinit var binding: FragmentCustomTrainingBinding
    private var listener: OnListFragmentInteractionListener? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Holds the running collection so each new load cancels the previous one, leaving only one
     * collector submitting to the adapter.
     */
    private var loadJob: Job? = null
    /**
     * Scoped to the activity, so refresh and delete state is shared with the activity and any
     * other fragment using it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)
    }
    /**
     * Created lazily on first use in onCreateView, after onAttach has set the listener; the cast
     * throws if the host is not a WorkoutActivity.
     */
    private val mAdapter by lazy {
        CustomWorkListAdapter(requireContext(), listener, null, true, (requireActivity() as WorkoutActivity).mUnitTypeLength)
    }


    /**
     * Runs in the fragment's lifecycleScope, not the view's, so collection can outlive a destroyed
     * view until the next call cancels it.
     */
    fun loadData(){
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getCustomWorkout().collect {
                // Cleared on each PagingData emission, which comes before the adapter has loaded
                // any page.
                viewModel.isRefreshing.postValue(false)
                mAdapter.submitData(it)
            }

        }
    }
    private fun observeLiveData() {

        // Observers are bound to the view lifecycle and are removed when the view is destroyed.
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            LogUtils.e("isRefreshing = $it")
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // Only true triggers a reload; false and null are ignored.
        viewModel.isDeleteSuccess.observe(viewLifecycleOwner){
            if(it == true){
                loadData()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnListFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomTrainingBinding.inflate(inflater, container, false)
        // Set the adapter

        binding.rlData.apply {
            val llm = LinearLayoutManager(context)
            layoutManager = llm
            adapter = mAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()

        }
        // Branches are checked in order: a NotLoading refresh wins even when append has failed,
        // and Loading leaves the current visibility unchanged.
        val stateListener: (CombinedLoadStates) -> Unit = {
            when {
                it.refresh is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    binding.flNoData.visibility = View.GONE
                    binding.swipeRefreshLayout.visibility = View.VISIBLE
                    binding.rlData.alpha = 1f
                }
                it.refresh is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }
                it.append is LoadState.Error || it.refresh is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")

                    // This branch is reached only when refresh is neither NotLoading nor Loading,
                    // so refresh is an Error here and the cast holds. NoDataError gives a plain
                    // empty state; any other error gives a reload button.
                    if ((it.refresh as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                        binding.flNoData.setContent {
                            ErrorItem(
                                getString(R.string.no_data_yet),
                                R.mipmap.no_content2,
                                modifier = Modifier.fillMaxSize(),
                                contentModifier = Modifier
                                    .padding(top = 140.dp, bottom = 27.dp)
                                    .width(150.dp),
                            )
                        }
                    } else {
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                getString(R.string.reload_content),
                                icon = R.mipmap.ic_no_network,
                                onButtonClick = {
                                    loadData()
                                }
                            )
                        }
                    }
                    binding.flNoData.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.visibility = View.GONE
                    // Hides the list without removing it from layout.
                    binding.rlData.alpha = 0f
                }
            }
        }
        // Kept so onDestroyView can detach it, because the adapter lives as long as the fragment
        // and would otherwise keep calling into a stale binding.
        loadStateListener = stateListener
        mAdapter.addLoadStateListener(stateListener)
        observeLiveData()
        return binding.root
    }

    override fun onDestroyView() {
        loadStateListener?.let { mAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {

        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance(): CustomTrainingFragment {
            return CustomTrainingFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, cancelling any load still running.
        loadData()
    }
}
