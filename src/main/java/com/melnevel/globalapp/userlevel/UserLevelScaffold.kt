/*
 * Builds the user level screen in Compose from data that is already loaded. UserLevelScaffold
 * stacks a title bar over one LazyColumn holding the level card, a badge row and two task
 * sections. taskSection adds a section's header, a claim-all row when any task has status 3, and
 * one TaskRowItem per task. Every action arrives as a callback, so the screen keeps no state of
 * its own and redraws from whatever the caller passes. TaskRowItem is also used by the daily task
 * screen, which picks the click action from the task's status.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.BadgeBean
import com.melnevel.globalapp.core.NoviceTaskResponse
import com.melnevel.globalapp.core.UserLevelInfoResponse
import com.melnevel.globalapp.core.UserTaskResponse
import com.melnevel.globalapp.uic.compose.IGSTitleBar

/**
 * The level screen: level card, latest badges, novice and daily tasks.
 */
@Composable
fun UserLevelScaffold(
    levelInfo: UserLevelInfoResponse,
    badgeData: List<BadgeBean>?,
    onBadgeClick: (BadgeBean) -> Unit,
    dailyTasks: UserTaskResponse?,
    onBackClick: () -> Unit,
    onWebClick: () -> Unit,
    onValueClick: () -> Unit,
    onBadgeListClick: () -> Unit,
    onNoviceClick: () -> Unit,
    onDailyClick: () -> Unit,
    onOneClickCollectionNoviceClick: () -> Unit,
    onOneClickCollectionDailyClick: () -> Unit,
    onGoClick: (NoviceTaskResponse) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_gray))
    ) {
        IGSTitleBar(title = stringResource(id = R.string.user_system), onLeftClick = onBackClick)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { LevelCard(levelInfo, onWebClick, onValueClick) }
            item {
                SectionHeader(stringResource(id = R.string.my_medal), onBadgeListClick)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // A null badge list gives an empty row, but its header is still shown and
                    // still tappable.
                    badgeData.orEmpty().forEach { badge ->
                        BadgeCell(badge) { onBadgeClick(badge) }
                    }
                }
            }
            item(content = `ComposableSingletons$ComposeComponentKt`.noviceTaskSpacer)
            // A null dailyTasks gives sections with only their headers: no claim-all row and no
            // task rows.
            taskSection(
                R.string.newbie_task, dailyTasks?.noviceTask.orEmpty(),
                onNoviceClick, onOneClickCollectionNoviceClick, onGoClick
            )
            item(content = `ComposableSingletons$ComposeComponentKt`.dailyTaskSpacer)
            taskSection(
                R.string.daily_task, dailyTasks?.dailyTask.orEmpty(),
                onDailyClick, onOneClickCollectionDailyClick, onGoClick
            )
        }
    }
}

/**
 * title is a string resource id. It is used both for the header text and as the prefix of each row
 * key.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.taskSection(
    title: Int,
    tasks: List<NoviceTaskResponse>,
    onTitleClick: () -> Unit,
    onOneClick: () -> Unit,
    onGoClick: (NoviceTaskResponse) -> Unit,
) {
    item { SectionHeader(stringResource(id = title), onTitleClick) }
    // Tasks with status 3 are done and not yet claimed: they can be claimed all at once.
    val claimable = tasks.count { it.status == 3 }
    if (claimable > 0) {
        item { OneClickRowItem(claimable, onOneClick) }
    }
    // Both sections live in one LazyColumn, so keys must be unique across them. Prefixing the
    // resource id keeps a task with the same id in both lists from producing a duplicate key,
    // which LazyColumn would reject.
    items(tasks, key = { "$title-${it.id}" }) { task ->
        TaskRowItem(Color.White, task) { onGoClick(task) }
    }
}

@Composable
private fun LevelCard(levelInfo: UserLevelInfoResponse, onWebClick: () -> Unit, onValueClick: () -> Unit) {
    // The first padding sits outside the rounded white background and acts as a margin. The second
    // sits inside it, around the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Lv.${levelInfo.level}",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF242328),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(id = R.string.growth_level_description),
                fontSize = 12.sp,
                color = colorResource(id = R.color.color_7c7c7e),
                modifier = Modifier.clickable(onClick = onWebClick)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Progress inside the current level: from its starting value to the next level's.
        val levelSpan = levelInfo.growthValue - levelInfo.levelGrowthValue + levelInfo.surplusGrowthValue
        LinearProgressIndicator(
            progress = if (levelSpan > 0) (levelInfo.growthValue - levelInfo.levelGrowthValue).toFloat() / levelSpan else 1f,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "${stringResource(id = R.string.growth_value)} ${levelInfo.growthValue}",
            fontSize = 14.sp,
            color = Color(0xFF242328),
            modifier = Modifier.clickable(onClick = onValueClick)
        )
        // Shows the next level and the growth value still needed, with a minus sign, for example
        // "Lv.5 -150".
        Text(
            text = "Lv.${levelInfo.nextLevel} -${levelInfo.surplusGrowthValue}",
            fontSize = 12.sp,
            color = colorResource(id = R.color.color_7c7c7e)
        )
    }
}

@Composable
private fun SectionHeader(text: String, onClick: () -> Unit) {
    // The whole row is clickable, and the ">" text is only a visual cue.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Title(text = text)
        Spacer(modifier = Modifier.weight(1f))
        Text(text = ">", fontSize = 14.sp, color = colorResource(id = R.color.color_7c7c7e))
    }
}

@Composable
internal fun Title(text: String) {
    Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF242328))
}

@Composable
private fun BadgeCell(badge: BadgeBean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberImagePainter loads the badge image with Coil from badge.image, and the name
        // doubles as the content description.
        Image(
            painter = rememberImagePainter(data = badge.image),
            contentDescription = badge.name,
            modifier = Modifier.size(56.dp),
            // Badges not yet received are shown in grayscale
            colorFilter = if (badge.isReceived) null else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = badge.name, fontSize = 10.sp, color = Color(0xFF242328))
    }
}

/**
 * A badge cell of the badge list; tapping it selects the badge.
 */
@Composable
fun SectionTwoItem(activity: BadgesListActivity, badgeBean: BadgeBean) {
    // The SectionSixClick expression runs on every composition of this cell, and its result is
    // what runs on tap.
    Column(
        modifier = Modifier.clickable(onClick = SectionSixClick(activity, badgeBean)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberImagePainter(data = badgeBean.image),
            contentDescription = "",
            modifier = Modifier.size(72.dp),
            colorFilter = if (badgeBean.isReceived) null else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = badgeBean.name, fontSize = 10.sp, color = Color(0xFF242328))
    }
}

/**
 * One task: icon, name, growth value and the button its status gives (2: go, 3: claim, other: done).
 */
@Composable
fun TaskRowItem(
    backgroundColor: Color = Color.White,
    item: NoviceTaskResponse,
    onButtonClick: () -> Unit,
) {
    // The status decides colour and label. For example, status 3 gives an orange button with the
    // receive text, and any status other than 2 or 3 falls to the gray completed style.
    val state = when (item.status) {
        2 -> ButtonState(colorResource(id = R.color.colorPrimary), stringResource(id = R.string.to_complete), Color.White)
        3 -> ButtonState(Color(0xFFFF6A00), stringResource(id = R.string.receive), Color.White)
        else -> ButtonState(colorResource(id = R.color.new_gray), stringResource(id = R.string.completed), Color(0xFF7C7C7E))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberImagePainter(data = item.icon),
            contentDescription = item.name,
            modifier = Modifier.size(36.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name, fontSize = 14.sp, color = Color(0xFF242328))
            Text(text = "+${item.experience}", fontSize = 12.sp, color = Color(0xFFFF6A00))
        }
        Button(
            onClick = onButtonClick,
            enabled = item.status == 2 || item.status == 3,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = state.buttonColor,
                disabledBackgroundColor = state.buttonColor
            ),
            shape = RoundedCornerShape(16.dp)
        ) {
            Text(text = state.text, color = state.textColor, fontSize = 12.sp, maxLines = 1)
        }
    }
}

/**
 * The "claim all" row: how many rewards wait and the button that claims them.
 */
@Composable
fun OneClickRowItem(value: Int, onButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count fills the rewards_to_claim format string, so a value of 2 is shown inside that
        // text.
        Text(
            text = stringResource(id = R.string.rewards_to_claim, value),
            fontSize = 14.sp,
            color = Color(0xFF242328),
            modifier = Modifier.weight(1f)
        )
        // This button has no enabled check of its own. taskSection only adds the row when the
        // count is above zero.
        Button(
            onClick = onButtonClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF6A00)),
            shape = RoundedCornerShape(16.dp)
        ) {
            Text(text = stringResource(id = R.string.one_click_collection), color = Color.White, fontSize = 12.sp)
        }
    }
}
