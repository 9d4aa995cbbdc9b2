/*
 * Shows a list of preset wheel sizes, each with a millimetre value and a label, under a header row
 * for a custom size. Tapping a row writes the choice into the views of the fragment tagged
 * "BikeEditFragment" and then pops the back stack. The host must implement
 * OnListFragmentInteractionListener, which onAttach checks, and must be a BikeSettingActivity,
 * which onCreateView casts to. The title bar's back button is forwarded to that listener.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentTierListBinding

class TierSizeSelectFragment : Fragment() {

    private val binding by lazy {
        FragmentTierListBinding.inflate(layoutInflater)
    }

    private var bikeSettingViewModel: BikeSettingViewModel? = null
    private var itemPosition: Int? = null
    private var listener: OnListFragmentInteractionListener? = null

    companion object {
        private const val BIKE_TIER_ARG = "BIKE_TIER_ARG"
        /**
         * Each pair holds a millimetre value and its size label. The list order fixes the row
         * order: adapter index i shows entry i, but in the ListView that row sits at position i +
         * 1 because of the header.
         */
        val tierSizeMap = listOf(
            935 to "12x1.75",
            940 to "12x1.95",
            1020 to "14x1.50",
            1055 to "14x1.75",
            1185 to "16x1.50",
            1195 to "16x1.75",
            1245 to "16x2.00",
            1290 to "16x1-1/8",
            1300 to "16x1-3/8",
            1340 to "17x1-1/4",
        )

        /**
         * When position is null no arguments Bundle is attached, so arguments is null and
         * itemPosition is read as null.
         */
        fun newInstance(position: Int?): TierSizeSelectFragment {
            val fragment = TierSizeSelectFragment()
            if (position != null) {
                val args = Bundle()
                args.putInt(BIKE_TIER_ARG, position)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the listener makes attaching fail with a RuntimeException.
        listener = if (context is OnListFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    /**
     * Rows are built straight from tierSizeMap by index, and getItem returns a new placeholder
     * object, so the click handler reads sizes from the map, not from the adapter.
     */
    private val mListAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            return tierSizeMap.size
        }

        override fun getItem(position: Int): Any {
            return Any()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row view is inflated on every call and convertView is ignored.
            val view = layoutInflater.inflate(R.layout.list_item_tier, null)
            val sizeText = view.findViewById<TextView>(R.id.displayName)
            sizeText.text = tierSizeMap[position].second
            val tierSize = view.findViewById<TextView>(R.id.sizeInt)
            tierSize.text = tierSizeMap[position].first.toString()
            val sizeUnit = view.findViewById<TextView>(R.id.sizeUnit)
            sizeUnit.text = "mm"
            return view
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        bikeSettingViewModel = (activity as BikeSettingActivity).initViewModel()
        itemPosition = arguments?.getInt(BIKE_TIER_ARG)
        val refreshListView = binding.tierListSwipeRefreshLayout
        // Refreshing only stops the spinner at once; nothing is reloaded.
        refreshListView.setOnRefreshListener { refreshListView.isRefreshing = false }
        val listView = binding.listContainer
        // custom wheel size view
        val customView = View.inflate(requireActivity(), R.layout.list_item_tier, null)
        val tierSize = customView.findViewById<TextView>(R.id.displayName)
        tierSize.text = requireContext().getString(R.string.customize)
        customView.findViewById<TextView>(R.id.sizeInt).visibility = View.GONE
        customView.findViewById<TextView>(R.id.sizeUnit).visibility = View.GONE

        // The header takes ListView position 0, which shifts every preset row down by one in the
        // click handler.
        listView.addHeaderView(customView)
        listView.adapter = mListAdapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val ft = fragmentManager?.findFragmentByTag("BikeEditFragment") as? BikeEditFragment
                if (ft != null && ft.view != null) {
                    // The header row was tapped: the label shows the customize text, the unit is
                    // hidden and the custom size input is shown.
                    if (position == 0) {
                        ft.view!!.findViewById<TextView>(R.id.bikeWheelTextView).text =
                            requireContext().getString(R.string.customize)
                        ft.view!!.findViewById<TextView>(R.id.wheelSizeUnit).visibility =
                            View.GONE
                        ft.view!!.findViewById<RelativeLayout>(R.id.customWheelSizeLayout).visibility =
                            View.VISIBLE
                    } else {
                        // Subtracting 1 skips the header. For position 3, tierSizeMap[2] is 1020
                        // to "14x1.50", so the label becomes "14x1.50,1020" and the custom input
                        // gets "1020".
                        ft.view!!.findViewById<TextView>(R.id.bikeWheelTextView).text =
                            (tierSizeMap[position - 1].let { it.second + "," + it.first })
                        ft.view!!.findViewById<RelativeLayout>(R.id.customWheelSizeLayout).visibility =
                            View.GONE
                        ft.view!!.findViewById<TextView>(R.id.wheelSizeUnit).visibility =
                            View.VISIBLE
                        ft.view!!.findViewById<EditText>(R.id.bikeCustomWheelTextView)
                            .setText(
                                SpannableStringBuilder(tierSizeMap[position - 1].first.toString())
                            )
                    }

                }
                // This runs whether or not the edit fragment was found, so any tap closes this
                // list.
                activity?.supportFragmentManager?.popBackStack()
            }

        // 设置标题栏
        binding.titleBar.tvTitle.text = this.getString(R.string.wheel_diameter)
        binding.titleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops the detached fragment from keeping a reference to its host.
        listener = null
    }

}
