/*
 * Lists the groups passed in through getIntent and lets the user pick one. It then asks
 * CompetitionDetailsViewModel to join that group. When the server answers true, it finishes with
 * RESULT_OK and the group's id. The selection lives in each bean's isSelect flag, and a tap resets
 * every flag so that only the tapped one is set. While the join request runs, isRequesting is
 * true, and it is set back to false afterwards.
 */
package com.melnevel.globalapp.competition.join_challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.competition.detail.CompetitionDetailsViewModel
import com.melnevel.globalapp.competition.detail.CompetitionGroupAdapter
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.databinding.ActivityJoinChallengeBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Chooses the group to join a competition in, joins it and reports the group back to the details
 * screen ("back_data", "back_data_group_id").
 */
class JoinChallengeActivity : BaseActivity<CompetitionDetailsViewModel>() {
    private val binding by lazy { ActivityJoinChallengeBinding.inflate(layoutInflater) }
    private val groupAdapter by lazy { CompetitionGroupAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without a competition id the activity finishes at once and nothing below runs; finish()
        // returns Unit, so it can be returned.
        val competitionId = intent.getStringExtra(COMPETITION_ID) ?: return finish()
        // A missing list shows no rows, and the join button then always asks the user to pick a
        // group.
        val groups = intent.getParcelableArrayListExtra<CompetitionsActivityGroupBean>(GROUP_LIST) ?: arrayListOf()
        // Finishing here sets no result, so the caller gets RESULT_CANCELED.
        binding.llBack.setOnClickListener { finish() }
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        binding.rvGroup.adapter = groupAdapter
        groupAdapter.setNewData(groups)
        // Tapping row 2 of three sets isSelect to false, false, true; the whole list redraws
        // because two rows may change.
        groupAdapter.setOnItemClickListener { _, _, position ->
            groups.forEachIndexed { index, group -> group.isSelect = index == position }
            groupAdapter.notifyDataSetChanged()
        }
        binding.tvJoin.setOnClickListener {
            // With nothing selected, a toast asks for a group and no request is sent.
            val group = groups.firstOrNull { it.isSelect } ?: return@setOnClickListener toast(getString(R.string.select_group))
            // lifecycleScope cancels the request if the activity is destroyed.
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                val joined = viewModel.joinChallenge(competitionId, group.competitionsActivityGroupId)
                viewModel.isRequesting.postValue(false)
                // Only a successful Result whose value is true counts; a failure, a null or false
                // shows request_failed.
                if (joined.getOrNull() == true) {
                    // The details screen reads these two keys: the joined flag and the chosen
                    // group's id.
                    setResult(RESULT_OK, Intent().putExtra("back_data", true).putExtra("back_data_group_id", group.competitionsActivityGroupId))
                    finish()
                } else {
                    toast(getString(R.string.request_failed))
                }
            }
        }
    }

    /**
     * This view model is owned by this activity, separate from the details screen's instance.
     */
    override fun initViewModel(): CompetitionDetailsViewModel = ViewModelProvider(this)[CompetitionDetailsViewModel::class.java]

    override fun isFinishOnBluetoothError(): Boolean = false

    companion object {
        private const val COMPETITION_ID = "competition_id"
        private const val GROUP_LIST = "group_list"

        /**
         * The keys are private, so callers build the intent here; the list goes as a Parcelable
         * array list.
         */
        fun getIntent(context: Context, competitionId: String, groupList: ArrayList<CompetitionsActivityGroupBean>): Intent =
            Intent(context, JoinChallengeActivity::class.java)
                .putExtra(COMPETITION_ID, competitionId)
                .putParcelableArrayListExtra(GROUP_LIST, groupList)
    }
}
