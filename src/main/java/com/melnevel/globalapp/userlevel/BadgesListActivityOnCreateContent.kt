/*
 * Builds the Compose content of BadgesListActivity. It shows a title bar whose navigation button
 * finishes the activity, then the badges from the view model's allBadgeList, split into up to
 * three white cards for categories 1, 2 and 3. Selection is shared through activity.clickBadge: a
 * badge id taken from the intent preselects the matching badge once the list has loaded, and
 * BadgeDialogEffect reruns on each change. While a badge is selected, the back key clears the
 * selection instead of leaving the screen.
 */
package com.melnevel.globalapp.userlevel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlin.math.ceil

@Composable
internal fun BadgesListActivityOnCreateContent(activity: BadgesListActivity) {
    Column(modifier = Modifier.fillMaxSize()) {
        IGSTitleBar(
            title = activity.getString(R.string.my_medal),
            navigationClick = { activity.finish() },
            textColor = Color.White
        )
        IGSDivider()

        // Keyed on both the intent id and the list, so the lookup runs again when the list arrives
        // after the id is known. If no badge carries that id, firstOrNull sets clickBadge to null.
        LaunchedEffect(
            activity.intentBadgeId,
            activity.viewModel.allBadgeList
        ) {
            // These values are read when the coroutine runs rather than captured from composition,
            // so they match the keys that restarted it.
            val badgeId = activity.intentBadgeId
            val badges = activity.viewModel.allBadgeList
            // While either value is still null the effect does nothing, and any selection already
            // present is left untouched.
            if (badgeId != null && badges != null) {
                activity.clickBadge = badges.firstOrNull { it.id == badgeId }
            }
        }

        // Shows the detail dialog of the selected badge, and closes it when the selection changes.
        DisposableEffect(activity.clickBadge) {
            // BadgeDialogEffect(activity) yields a function that is applied to the
            // DisposableEffectScope. Its result serves as the DisposableEffectResult, so its
            // onDispose runs before the effect restarts for a new clickBadge value.
            BadgeDialogEffect(activity)(this)
        }
        // This handler is enabled only while a badge is selected, so the first back press just
        // clears it. With nothing selected, the press falls through to the activity's normal back
        // handling.
        BackHandler(activity.clickBadge != null) {
            activity.clickBadge = null
        }

        // Until allBadgeList is non-null, only the title bar and divider are drawn.
        activity.viewModel.allBadgeList?.let { allBadgeList ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A section is drawn only if at least one badge has this category. This card
                // rounds only its bottom corners, and the 4dp spacing of the outer column
                // separates it from the next card.
                if (allBadgeList.any { it.category == 1 }) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White,
                                RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                            )
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Title(text = activity.getString(R.string.level_medal))
                        Spacer(Modifier.height(8.dp))
                        // Because of the any check above, this list is never empty here, so the
                        // grid always gets at least one 100dp row.
                        val ls = allBadgeList.filter { it.category == 1 }
                        // Fixed height of 100dp per row of four, as the grid sits in a scrolling column
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .height((100 * ceil(ls.size / 4.0)).dp)
                                .fillMaxWidth(),
                            content = {
                                items(ls) { badge ->
                                    BadgeItem(activity, badge)
                                }
                            }
                        )
                    }
                }
                if (allBadgeList.any { it.category == 2 }) {
                    // The middle card is rounded on all four corners.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Title(text = activity.getString(R.string.mileage_medal))
                        Spacer(Modifier.height(8.dp))
                        // Worked height: 5 badges give ceil(5 / 4.0) = 2 rows, so 200dp; 8 badges
                        // also give 200dp; 9 badges give 300dp.
                        val ls = allBadgeList.filter { it.category == 2 }
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .height((100 * ceil(ls.size / 4.0)).dp)
                                .fillMaxWidth(),
                            content = {
                                items(ls) { badge ->
                                    BadgeItem(activity, badge)
                                }
                            }
                        )
                    }
                }
                if (allBadgeList.any { it.category == 3 }) {
                    // The last card rounds only its top corners.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White,
                                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                            )
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Title(text = activity.getString(R.string.duration_medal))
                        Spacer(Modifier.height(8.dp))
                        val ls = allBadgeList.filter { it.category == 3 }
                        // This grid uses the same four-column, 100dp-per-row sizing as the other
                        // two sections.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(4),
                            modifier = Modifier
                                .height((100 * ceil(ls.size / 4.0)).dp)
                                .fillMaxWidth(),
                            content = {
                                items(ls) { badge ->
                                    BadgeItem(activity, badge)
                                }
                            }
                        )
                    }
                }

            }
        }
    }
}
