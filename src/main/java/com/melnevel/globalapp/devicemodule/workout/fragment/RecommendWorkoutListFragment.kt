/*
 * Shows recommended workouts in a RecyclerView backed by a WorkoutViewModel that is shared through
 * the host activity, and swaps that list for a network-error view when needed. onAttach takes the
 * host as the click listener, and onCreate reads the language argument. onCreateView wires up the
 * adapter, the observers, the retry button and pull-to-refresh. Each data path copies a non-empty
 * result into the same dataList the adapter holds and then notifies the adapter, so a null or
 * empty result leaves the current rows on screen.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentRecommendWorkoutBinding
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.adapter.RecommendWorkoutAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

/**
 * 课程库推荐训练
 *
 */
class RecommendWorkoutListFragment : Fragment() {
    private lateinit var binding: FragmentRecommendWorkoutBinding
    /**
     * Set in onAttach and cleared in onDetach; onCreateView hands it to the adapter.
     */
    private var listener: OnListFragmentInteractionListener? = null

    /**
     * Scoped to requireActivity(), so it can only be touched once the fragment is attached, and
     * fragments of the same activity get the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(WorkoutViewModel::class.java)
    }
    /**
     * The adapter keeps a reference to this exact list, so every update clears and refills it in
     * place instead of replacing it.
     */
    internal val dataList = mutableListOf<RecommendWorkout>()
    internal lateinit var recommendWorkoutAdapter: RecommendWorkoutAdapter
    private var langValue = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener makes attaching fail immediately.
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            langValue = it.getInt(LANG_VALUE_ARG, 1)
            Log.e(TAG, "langValue = $langValue")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendWorkoutBinding.inflate(inflater, container, false)
        binding.networkErrorComposeView.setContent {
            // The retry button observes the workout list again and turns off the refresh spinner
            // on every emission.
            ErrorWithButtonItem(getString(R.string.reload_content), icon = R.mipmap.ic_no_network) {
                viewModel.getWorkoutList().observe(
                    viewLifecycleOwner
                ) { dataList ->
                    binding.refreshLayout.isRefreshing = false
                    // Returning here on null or empty still stops the spinner set above, but the
                    // old rows stay.
                    if (dataList.isNullOrEmpty()) return@observe;
                    this.dataList.clear()
                    this.dataList.addAll(dataList)
                    recommendWorkoutAdapter.notifyDataSetChanged()
                }
            }
        }
        val recyclerView = binding.recyclerView
        // The adapter is built before any click lambda can run, so the lateinit field is set by
        // the time retry or refresh uses it.
        recommendWorkoutAdapter = RecommendWorkoutAdapter(dataList, listener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = recommendWorkoutAdapter
        viewModel.getWorkoutList().observe(
            viewLifecycleOwner
        ) { dataList ->
            if (dataList.isNullOrEmpty()) return@observe;
            this.dataList.clear()
            this.dataList.addAll(dataList)
            recommendWorkoutAdapter.notifyDataSetChanged()
        }
        // True shows the error view and hides the refresh layout; false does the reverse, so only
        // one of them is visible at a time.
        viewModel.isNetworkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError) {
                binding.networkErrorComposeView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.networkErrorComposeView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
        // Pull-to-refresh follows the same path as retry: it stops the spinner on each emission
        // and replaces rows only for a non-empty list.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getWorkoutList().observe(viewLifecycleOwner) { list ->
                binding.refreshLayout.isRefreshing = false
                if (list.isNullOrEmpty()) return@observe
                dataList.clear()
                this.dataList.addAll(list)
                recommendWorkoutAdapter.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val TAG = "RecommendWorkoutListFragment"
        private const val LANG_VALUE_ARG = "LANG_VALUE_ARG"

        /**
         * Putting langValue in the arguments Bundle keeps it when the fragment is recreated, and
         * onCreate reads it back.
         */
        fun newInstance(langValue: Int) = RecommendWorkoutListFragment().apply {
            arguments = Bundle().apply {
                putInt(LANG_VALUE_ARG, langValue)
            }
        }
    }
}
