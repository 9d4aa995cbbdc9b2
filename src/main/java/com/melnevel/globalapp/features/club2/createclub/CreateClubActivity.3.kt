package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubBadgeBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    // Club emblem picker: title bar, badge grid and a confirm button pinned to the bottom.
    @Composable
    fun ClubEmblemPage(controller: NavHostController) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The 68.dp bottom padding keeps the last grid row clear of the confirm button pinned
            // over the bottom of the Box.
            Column(
                modifier = Modifier.fillMaxSize().padding(bottom = 68.dp)
            ) {
                IGSTitleBar(title = "队徽库", backClickAction = {
                    controller.popBackStack()
                })
                LazyVerticalGrid(
                    GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(22.dp),
                ) {
                    items(viewModel.clubBadgeListState) {
                        ComposeClubBadgeItem(clubBadge = it) {
                            // The inner `it` is each list entry. Clearing them all first keeps at
                            // most one badge checked.
                            viewModel.clubBadgeListState.forEach {
                                it.check = false
                            }
                            // This `it` is the tapped badge from items(), not the forEach
                            // variable.
                            it.check = true
                            // The stamp is bumped after the flags change, so anything reading it
                            // sees the final selection.
                            viewModel.emblemListUpdateStamp++
                        }
                    }
                }
            }

            CommonRoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 12.dp, end = 12.dp, bottom = 24.dp),
                title = stringResource(id = R.string.confirm),
                bgColor = colorResource(id = R.color.color_FF4B27),
                titleColor = colorResource(id = R.color.white),
            ) {
                val checkedItem: ClubBadgeBean? = viewModel.clubBadgeListState.firstOrNull { it.check }

                // With nothing checked, a toast is shown and the page stays open.
                if(checkedItem == null) {
                    toast(getString(R.string.pls_select_at_least_one), 0)
                    return@CommonRoundButton
                }

                // The avatar is set before popping, so the previous screen already has the new
                // value when it returns.
                viewModel.setClubAvatar(CreateClubViewModel.ClubImgBean(false, null, checkedItem.systemAvatarUrl, checkedItem.ossId))

                controller.popBackStack()
            }
        }
    }
}
