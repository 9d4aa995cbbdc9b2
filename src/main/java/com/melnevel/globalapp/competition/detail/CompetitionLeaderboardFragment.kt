/*
 * Shows a competition leaderboard as a horizontal row of group tabs above a vertical ranking list.
 * It shares CompetitionDetailsViewModel with its host CompetitionDetailsActivity. When the view
 * model publishes the group list, the fragment fills the tabs and loads the ranking of the group
 * already flagged as current. Tapping a tab reloads the ranking for that group, and the
 * current-group flag moves only after that load succeeds. Tapping a ranking row opens
 * PersonalCenterActivity for that member.
 */
package com.melnevel.globalapp.competition.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RankingBean
import com.melnevel.globalapp.databinding.FragmentCompetitionLeaderboardBinding
import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlinx.coroutines.launch

class CompetitionLeaderboardFragment : Fragment() {
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view every
     * time it is called.
     */
    private val binding by lazy { FragmentCompetitionLeaderboardBinding.inflate(layoutInflater) }
    /**
     * Null when the host is not a CompetitionDetailsActivity; then every call through it is
     * skipped, so nothing is observed or requested.
     */
    private val viewModel: CompetitionDetailsViewModel? by lazy {
        (activity as? CompetitionDetailsActivity)?.let {
            ViewModelProvider(it)[CompetitionDetailsViewModel::class.java]
        }
    }
    private val competitionGroupAdapter: CompetitionGroupAdapter by lazy { CompetitionGroupAdapter() }
    private val leaderboardAdapter: CompetitionLeaderboardAdapter by lazy { CompetitionLeaderboardAdapter() }

    companion object {
        fun newInstance(): CompetitionLeaderboardFragment {
            return CompetitionLeaderboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGroupRecyclerView()
        initRecyclerView()
        observerLiveData()
    }

    //获取赛事排行榜
    private fun getCompetitionsRanking(
        competitionId: String,
        groupId: String,
        showLoading: Boolean = false,
        onSuccess: (() -> Unit)? = null
    ) {
        lifecycleScope.launch {
            // The loading flag is raised only when showLoading is true; both callers here pass
            // true.
            showLoading.takeIf { it }?.let { viewModel?.isRequesting?.postValue(true) }
            viewModel?.getCompetitionsRanking(competitionId, groupId)
                ?.onSuccess { competitionsRanking ->
                    LogUtils.d("competitionsRanking = $competitionsRanking")
                    val list = mutableListOf<RankingBean>()
                    // The user's own entries go first, each marked isMyRanking, and only the last
                    // of them gets isShowBottomRedLine. For example, 1 own entry and 100 top
                    // entries give 101 rows with the red line under row 0.
                    competitionsRanking.topRanking?.apply {
                        forEach { it.isMyRanking = true }
                        lastOrNull()?.isShowBottomRedLine = true

                        list.addAll(this)
                    }
                    competitionsRanking.topHundredRanking?.apply {
                        list.addAll(this)
                    }
                    // On failure the adapter is not touched, so the previous list stays on screen.
                    leaderboardAdapter.setNewData(list)
                    onSuccess?.invoke()
                }?.onFailure { competitionsRanking ->
                    LogUtils.d("competitionsRanking = $competitionsRanking")
                }
            // Reached after either branch, so the loading flag is cleared whether the request
            // succeeded or failed.
            showLoading.takeIf { it }?.let { viewModel?.isRequesting?.postValue(false) }
        }
    }

    private fun initGroupRecyclerView() {
        binding.rvCompetitionGroup.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvCompetitionGroup.adapter = competitionGroupAdapter
        competitionGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = competitionGroupAdapter.getItem(position) ?: return@setOnItemClickListener
            viewModel?.competitionId?.let {
                getCompetitionsRanking(
                    it,
                    item.competitionsActivityGroupId,
                    showLoading = true
                ) {
                    // The tab highlight moves only after a successful load, so a failed request
                    // leaves the previous group highlighted. All flags are cleared before the
                    // tapped group is set, which leaves one group flagged.
                    competitionGroupAdapter.data.forEach { group ->
                        group.showCurrentGroupLeaderboard = false
                    }
                    item.showCurrentGroupLeaderboard = true
                    competitionGroupAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = leaderboardAdapter
        leaderboardAdapter.setOnItemClickListener { _, _, position ->
            val item = leaderboardAdapter.getItem(position) ?: return@setOnItemClickListener
            PersonalCenterActivity.jump(requireActivity(), item.memberId)
        }
    }

    private fun observerLiveData() {
        viewModel?.competitionsGroupLiveData?.observe(viewLifecycleOwner) {
            // A null emission is ignored and keeps the current tabs.
            it ?: return@observe
            competitionGroupAdapter.setNewData(it)

            // One group hides the tab row because there is nothing to choose. Zero groups or two
            // or more groups keep it visible.
            if (it.size == 1) {
                binding.llCompetitionGroup.visibility = View.GONE
            } else {
                binding.llCompetitionGroup.visibility = View.VISIBLE
            }

            // No request is made unless competitionId is set and some group already has
            // showCurrentGroupLeaderboard true. Otherwise return@let skips the load.
            viewModel?.competitionId?.let { competitionsId ->
                getCompetitionsRanking(
                    competitionsId,
                    it.find { group -> group.showCurrentGroupLeaderboard }?.competitionsActivityGroupId
                            ?: return@let,
                    showLoading = true
                )
            }
        }
    }
}
