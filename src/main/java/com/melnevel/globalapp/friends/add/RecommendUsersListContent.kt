/*
 * Renders the recommended-user rows of a lazy list from a State-held list, each row showing
 * avatar, gender, nickname, an odometer subtitle and a follow button. Each RecommendUser is copied
 * into a SearchedUser so the row and follow button read the same fields as search results. Tapping
 * a row opens that member's personal-center screen through the activity's launcher.
 */
package com.melnevel.globalapp.friends.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.core.SearchedUser
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.RowAvatarButtonItem

class RecommendUsersListContent(
    private val recommendUsers: State<List<RecommendUser>>,
    private val activity: AddFriendsActivity,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // The list is read once so the key lambda and the item lambda index into the same
        // snapshot; reading State here also makes the caller recompose when the list changes.
        val list = recommendUsers.value
        val itemCount = list.size
        // Keys are memberId alone, so the list must not hold the same member twice, since Compose
        // rejects duplicate keys in one lazy list.
        lazyColumn.items(
            count = itemCount,
            key = {
                list[it].memberId
            }
        ) { index ->
            val item = list[index]
            val searchedUser = SearchedUser(
                item.memberId,
                item.nickName,
                item.avatar,
                item.totalRideDistance,
                item.totalRideNum,
                item.gender,
                eachFollowed = item.eachFollowed
            )
            // The subtitle joins the odo label, the distance as an integer in the activity's
            // length unit, and the unit suffix from getUnitDistanceKm for that same unit type.
            RowAvatarButtonItem(
                searchedUser.avatar,
                searchedUser.gender,
                searchedUser.nickName,
                "${stringResource(R.string.odo)}" +
                        ValueUnitConverter.getDistanceKmInteger(
                            searchedUser.totalRideDistance,
                            activity.mUnitTypeLength
                        ) + ValueUnitConverter.getUnitDistanceKm(0.0, activity.mUnitTypeLength),
                {
                    // A null eachFollowed falls back to the one-argument FollowButton overload.
                    searchedUser.eachFollowed?.let { isAttention ->
                        activity.FollowButton(searchedUser.memberId, isAttention)
                    } ?: activity.FollowButton(searchedUser.memberId)
                }
            ) {
                // clickType is set before launching; if getIntent returns null, nothing is
                // launched but clickType stays 2.
                activity.clickType = 2
                PersonalCenterActivity.getIntent(
                    activity,
                    searchedUser.memberId
                )?.let { intent ->
                    activity.myActivityLauncher.launch(intent)
                }
            }
        }
    }
}
