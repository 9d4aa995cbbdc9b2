/*
 * Shows the bike list screen, taking its view model from the hosting BikeSettingActivity and
 * rebuilding the RecyclerView adapter each time the observed bike list emits. User actions (add,
 * row click, switch change, pull-to-refresh and back) are forwarded to the host, which must
 * implement OnListFragmentInteractionListener or onAttach throws. The add button is hidden and
 * disabled once more than four bikes exist. The first list request is sent at the end of
 * onCreateView, after the observer is registered.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentBikeListBinding
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import kotlin.LazyThreadSafetyMode

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [OnListFragmentInteractionListener] interface.
 */
class BikeListFragment : Fragment() {

    private var listener: OnListFragmentInteractionListener? = null

    /**
     * Inflated on first use and kept for the fragment instance, so later onCreateView calls return
     * the same root view.
     */
    private val binding: FragmentBikeListBinding by lazy {
        FragmentBikeListBinding.inflate(layoutInflater)
    }

    /**
     * Resolved once on first use without synchronization; they are only read inside the observer,
     * which LiveData calls on the main thread.
     */
    private val unitTypeLength by lazy(mode = LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("distance")
    }

    private val unitTypeWeight by lazy(mode = LazyThreadSafetyMode.NONE) {
        CommonUtils.getUnitType("weight")
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bikeSettingViewModel: BikeSettingViewModel

    companion object {
        fun newInstance(): BikeListFragment =
            BikeListFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host cannot receive list events, so listener is set for as long as
        // the fragment is attached.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Casts the host to BikeSettingActivity, so any other host throws ClassCastException here.
        this.bikeSettingViewModel = (activity as BikeSettingActivity).run {
            initViewModel()
        }
        binding.root
        binding.titleBar.tvTitle.text = getString(R.string.bicycle_list)
        bikeSettingViewModel.bikeList.observe(viewLifecycleOwner) { bikeList ->
            with(bikeList) {
                // Five or more bikes hide and disable the add button, and four or fewer show it
                // again.
                if (size > 4) {
                    with(binding.titleBar.rlFunction) {
                        visibility = View.GONE
                        isEnabled = false
                    }
                } else {
                    with(binding.titleBar.rlFunction) {
                        visibility = View.VISIBLE
                        isEnabled = true
                    }
                }
                // Set the adapter
                with(binding.listContainer) {
                    layoutManager = LinearLayoutManager(this.context)
                    // Builds a new adapter on every emission instead of updating the old one.
                    adapter = BikeItemRecyclerViewAdapter(bikeList, listener,unitTypeLength,unitTypeWeight)
                }
                // Tells the host about the change after the new adapter is in place.
                listener?.onDataChange()
            }
        }
        with(binding.titleBar.ivRightImg) {
            setImageResource(R.mipmap.device_add)
        }
        with(binding.titleBar.rlFunction) {
            // Shown by default here; the observer may hide it later, depending on the list size.
            visibility = View.VISIBLE
            setOnClickListener {
                //添加
                listener?.onListFragmentInteraction(null)
            }
        }
        with(binding.swipeRefresh) {
            setOnRefreshListener {
                listener?.onRefreshData()
            }
        }
        with(binding.titleBar.llBack) {
            setOnClickListener {
                listener?.onBackClicked()
            }
        }
        // Requested only after observe is registered, so the result reaches the observer above.
        bikeSettingViewModel.requestBikeList()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference turns any later callbacks from rows or buttons into no-ops.
        listener = null
    }
}
