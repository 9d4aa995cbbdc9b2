/*
 * Shows a workout list for one date, fetched through the host activity's WorkoutViewModel, and
 * switches between an authorization panel, an empty state and the list. The host activity supplies
 * both the listener and the view model in onAttach and onCreate. onCreateView builds the adapter,
 * observes the network-error and authorization flags, and starts the first fetch. Every fetch
 * handler renders the result the same way: it replaces the contents of mData, refreshes the
 * adapter with the view model's token, and calls refreshUI. The reload button, swipe-to-refresh
 * and refreshTPWorkoutList all use that same handler and rely on date set in onCreateView.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentTrainingPeaksBinding
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.TPWorkoutListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

class TrainingPeaksFragment : Fragment() {

    companion object {
        const val IS_JUMPED_FORM_TP_WORKOUT = "IS_JUMPED_FORM_TP_WORKOUT"
        /**
         * These are the states refreshUI accepts; any other value changes nothing.
         */
        const val UNAUTHORIZED = 0
        const val NO_DATA = 1
        const val HAVE_DATA = 2

        fun newInstance() = TrainingPeaksFragment()
    }

    /**
     * This is the host activity, set in onAttach. It is passed to the adapter and used by the
     * authorization button.
     */
    lateinit var listener: OnListFragmentInteractionListener

    /**
     * The adapter receives this same list instance, so clearing and refilling it changes what the
     * adapter shows once refresh is called.
     */
    val mData = mutableListOf<TPWorkoutInfo>()
    lateinit var mAdapter: TPWorkoutListAdapter

    lateinit var workoutViewModel: WorkoutViewModel

    /**
     * The binding is inflated once per fragment instance, so every onCreateView returns the same
     * root view.
     */
    private val binding by lazy {
        FragmentTrainingPeaksBinding.inflate(layoutInflater)
    }

    /**
     * This is set in onCreateView; refreshUI does nothing while it is still null.
     */
    private var currentView: View? = null
    /**
     * Every fetch dereferences this with !!, so fetching before onCreateView has run would throw.
     */
    var date: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the fragment is attached to any other host.
        val workoutActivity = context as WorkoutActivity
        listener = workoutActivity
        workoutViewModel = workoutActivity.initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        activity as WorkoutActivity
        workoutViewModel = activity.initViewModel()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        currentView = view
        // The spinner keeps running until an empty or non-empty result reaches refreshUI; the
        // UNAUTHORIZED state does not stop it.
        binding.swipeRefreshLayout.isRefreshing = true

        binding.networkErrorComposeView.setContent {
            ErrorWithButtonItem(
                name = getString(R.string.reload_content),
                iconResId = R.mipmap.ic_no_network,
                onClick = {
                    workoutViewModel
                        .getTrainingPeaksWorkoutList(date!!)
                        .observe(viewLifecycleOwner) {
                            if (it != null) {
                                LogUtils.d(" ================= getTrainingPeaksWorkoutList ")
                                if (it.isEmpty()) {
                                    refreshUI(NO_DATA)
                                    return@observe
                                }
                                mData.clear()
                                mData.addAll(it)
                                // The token must be non-null whenever a non-empty list arrives, or
                                // this throws.
                                mAdapter.refresh(workoutViewModel.token!!)
                                refreshUI(HAVE_DATA)
                            }
                        }

                }
            )
        }

        // When true, the error view replaces the swipe layout; when false, the swipe layout is
        // shown again.
        workoutViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                binding.networkErrorComposeView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            } else {
                binding.networkErrorComposeView.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }

        binding.rlTrainingList.run {
            // The adapter is created before the first fetch, so mAdapter is already initialized
            // when results arrive.
            mAdapter = TPWorkoutListAdapter(mData, listener)

            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Builds the date string from DateUtils' current year, month and day; every later fetch
        // reuses this value.
        date = DateUtils.getDateOfYearMonthDay(DateUtils.year, DateUtils.month, DateUtils.day)
        workoutViewModel.getTrainingPeaksWorkoutList(date!!)
            .observe(viewLifecycleOwner) {
                // A null result is ignored and leaves the spinner and panels as they are; an empty
                // list selects NO_DATA.
                if (it != null) {
                    if (it.isEmpty()) {
                        refreshUI(NO_DATA)
                        return@observe
                    }

                    mData.clear()
                    mData.addAll(it)
                    mAdapter.refresh(workoutViewModel.token!!)
                    refreshUI(HAVE_DATA)
                }
            }

        // Only false shows the authorization panel; true and null change nothing here.
        workoutViewModel.isAuthored.observe(viewLifecycleOwner) {
            it?.let {
                if (!it) {
                    refreshUI(UNAUTHORIZED)
                }
            }
        }

        binding.btnAuthorization.setOnClickListener {
            // Authorization is delegated to the host activity.
            listener.onBindTrainingPeaks()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            workoutViewModel
                .getTrainingPeaksWorkoutList(date!!)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        if (it.isEmpty()) {
                            refreshUI(NO_DATA)
                            return@observe
                        }

                        mData.clear()
                        mData.addAll(it)
                        mAdapter.refresh(workoutViewModel.token!!)
                        refreshUI(HAVE_DATA)
                    }
                }
        }

        return view
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * For example, NO_DATA shows the no-data frame and keeps the list laid out but at alpha 0, so
     * the swipe layout stays visible and can still be pulled; HAVE_DATA restores alpha to 1.
     * UNAUTHORIZED hides both the swipe layout and the list.
     */
    fun refreshUI(state: Int) {
        when (state) {
            UNAUTHORIZED -> if (currentView != null) {
                binding.apply {
                    llTpAuthorization.visibility = View.VISIBLE
                    flNoData.visibility = View.GONE
                    swipeRefreshLayout.visibility = View.GONE
                    rlTrainingList.visibility = View.GONE
                }
            }

            NO_DATA -> if (currentView != null) {
                binding.apply {
                    llTpAuthorization.visibility = View.GONE
                    flNoData.visibility = View.VISIBLE
                    swipeRefreshLayout.isRefreshing = false
                    swipeRefreshLayout.visibility = View.VISIBLE
                    rlTrainingList.visibility = View.VISIBLE
                    rlTrainingList.alpha = 0F
                }
            }

            HAVE_DATA -> {
                if (currentView != null) {
                    binding.apply {
                        llTpAuthorization.visibility = View.GONE
                        flNoData.visibility = View.GONE
                        swipeRefreshLayout.isRefreshing = false
                        swipeRefreshLayout.visibility = View.VISIBLE
                        rlTrainingList.visibility = View.VISIBLE
                        rlTrainingList.alpha = 1F
                    }
                }
            }
        }
    }

    fun refreshTPWorkoutList() {
        // Returns without fetching when no view currently exists. Once the view owner exists,
        // onCreateView has already set date.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        workoutViewModel.getTrainingPeaksWorkoutList(date!!)
            .observe(owner) {
                if (it != null) {
                    if (it.isEmpty()) {
                        refreshUI(NO_DATA)
                        return@observe
                    }

                    mData.clear()
                    mData.addAll(it)
                    mAdapter.refresh(workoutViewModel.token!!)
                    refreshUI(HAVE_DATA)
                }
            }
    }

}
