/*
 * Binds each group's name into a tab row and marks the row selected when either of two bean flags
 * is set. This lets one adapter serve both the details screen and the join screen.
 */
package com.melnevel.globalapp.competition.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean

/**
 * A competition's groups as tabs: the group shown (leaderboard) or chosen (joining) is selected.
 */
class CompetitionGroupAdapter : BaseQuickAdapter<CompetitionsActivityGroupBean, BaseViewHolder>(R.layout.item_competition_group) {
    override fun convert(helper: BaseViewHolder?, item: CompetitionsActivityGroupBean?) {
        // A null item leaves the recycled row as it was.
        if (item == null) return
        helper?.getView<TextView>(R.id.tvGroupName)?.apply {
            text = item.groupName ?: ""
            // Either flag selects the view; a null group name shows as empty.
            isSelected = item.showCurrentGroupLeaderboard || item.isSelect
        }
    }
}
