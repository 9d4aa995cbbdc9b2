/*
 * Shows one tab of the monthly ride ranking: the user's own rank, distance and avatar at the top,
 * and the ranked members in a list below. onAttach takes the view model and click listener from
 * the hosting RankActivity. onCreate reads the ranking type, and onCreateView observes the shared
 * error flag before the first fetch. Every fetch, whether first load, pull-to-refresh or the error
 * button, gets a fresh LiveData from the view model, and refreshUI switches between the list and
 * the empty or network-error panel.
 */
package com.melnevel.globalapp.more.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentRankListBinding
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.squareup.picasso.Picasso

class RankFragment : Fragment() {
    lateinit var rankListAdapter: RankListAdapter
    lateinit var viewModel: RankActivityViewModel
    lateinit var listener: RankModuleListener;

    companion object {
        private const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        /**
         * With a null type no arguments are set, so onCreate falls back to type 0.
         */
        fun newInstance(
            type: Int?
        ): RankFragment {
            val fragment = RankFragment()
            if (type != null) {
                val bundle = Bundle()
                bundle.putInt(FRAGMENT_TYPE, type)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    var type: Int = 0

    lateinit var binding: FragmentRankListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws unless the host is a RankActivity. This runs before onCreateView, so
        // viewModel and listener are ready when the view is built.
        val activity = context as RankActivity
        listener = activity
        viewModel = activity.initViewModel() // 初始化数据
    }


    private fun fetchData() {
        val binding = this.binding
        val monthRideRanking = viewModel.getMonthRideRanking(
            year = DateUtils.year, month = DateUtils.month, type = type
        )
        // Each fetch observes a new LiveData tied to the view's lifecycle, so every observer is
        // removed when the view is destroyed.
        monthRideRanking.observe(viewLifecycleOwner) { rst ->
            if (rst == null) {
                // A null result is shown as the empty state, not as a network error.
                refreshUI(false, true)
                return@observe
            } else {
                binding.rankSwipeLayout.isRefreshing = false
                refreshUI(true)
            }
            rst.monthMemberRankingInfo?.let { info ->
                binding.myRankIndex.text = if (info.index > 99) "99+" else info.index.toString()
                // The comparison is made after toInt, so -1.0, and anything truncating to -1 such
                // as -1.5, shows "--".
                binding.tvDistance.text = if (info.totalDistance.toInt() == -1) {
                    "--"
                } else {
                    ValueUnitConverter.getDistanceKmInteger(
                        info.totalDistance, (activity as RankActivity).mUnitTypeLength
                    ).toString()
                }
                // An empty avatar URL skips loading and keeps whatever image the view already has.
                info.avatar.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    Picasso.get().load(imageUrl).into(binding.myRankAvatar)
                }
            }
            // The list is rebuilt whether or not monthMemberRankingInfo is present. Each result
            // replaces the adapter and layout manager, so a refresh swaps the whole list.
            rst.monthMemberRankingList?.let { list ->
                rankListAdapter = RankListAdapter(
                    requireContext(),
                    list,
                    listener,
                    rst.monthMemberRankingInfo?.memberId ?: 123
                )
                binding.rankingRecyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = rankListAdapter
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt also yields 0 when the key is missing.
        type = arguments?.getInt(FRAGMENT_TYPE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRankListBinding.inflate(inflater, container, false)
        this.binding = binding
        // The unit label is looked up by the activity's current length-unit type.
        binding.tvDistanceUnit.text =
            (activity as RankActivity).unitMap[(activity as RankActivity).mUnitTypeLength]

        binding.myRankName.text = UserIdentity().getUserInformation()?.nickName ?: ""
        this.viewModel.isNetworkError.observe(viewLifecycleOwner) {
            // Only true reacts here. A false posted after a success does not hide the panel; the
            // fetch observer does that through refreshUI(true).
            if (it == true) refreshUI(false, false)
        }

        fetchData()

        // Pull-to-refresh repeats the whole fetch and rebuilds the list.
        binding.rankSwipeLayout.setOnRefreshListener {
            fetchData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.myRankAvatar.setOnClickListener {
            PersonalCenterActivity.jump(
                requireActivity(), UserIdentity().getUserInformation()?.memberId ?: 0
            )
        }
    }

    /**
     * isNoData true shows the empty-content panel, while false or null shows the network-error
     * panel. Each failure sets a new click listener, replacing the previous one.
     */
    private fun refreshUI(success: Boolean, isNoData: Boolean? = null) {
        val binding = this.binding
        if (success) {
            binding.rankSwipeLayout.visibility = View.VISIBLE
            binding.errorLayout.llContainer.visibility = View.GONE
        } else {
            binding.rankSwipeLayout.visibility = View.GONE
            binding.errorLayout.llContainer.visibility = View.VISIBLE
            if (isNoData == true) {
                binding.errorLayout.image.setImageResource(R.mipmap.no_content)
                binding.errorLayout.tvContent.text = getString(R.string.no_data_yet)
                binding.errorLayout.btnRefresh.text = getString(R.string.refresh)
            } else {
                binding.errorLayout.image.setImageResource(R.mipmap.ic_no_network)
                binding.errorLayout.tvContent.text = getString(R.string.netwo_err)
                binding.errorLayout.btnRefresh.text = getString(R.string.reload_content)
            }
            binding.errorLayout.btnRefresh.setOnClickListener {
                fetchData()
                // The host is told after the fragment has started its own refetch.
                listener.onFetch()
            }
        }
    }

}
