/*
 * Renders a dialog body with rounded top corners where the user picks one voice navigation option
 * from a list. The class holds the list and a confirm callback, and the caller invokes the
 * instance as a composable, passing in a dismiss callback. A local selectedIndex starts at 0 and
 * is moved once to the first item marked selected. Row taps then change it, and only the row at
 * that index shows a check icon. The OK button compares the choice with the list's stored mark and
 * either dismisses or hands the chosen item to onConfirm.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NavigationVoiceBean
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.layout.IgsListItemView
import com.melnevel.ui.theme.AppTheme

/**
 * List order defines the indices that selectedIndex refers to; an empty list renders only the
 * title, spacing and button.
 */
class VoiceNavigationDialogContent(
    private val list: List<NavigationVoiceBean>,
    private val onConfirm: (NavigationVoiceBean) -> Unit,
) {
    /**
     * Selection state lives in remember, so it survives recomposition but starts over whenever
     * this call leaves and re-enters composition.
     */
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // A plain Int state: assigning it from the effect or a row tap recomposes the rows so the
        // check icon follows.
        var selectedIndex by remember { mutableStateOf(0) }
        // This runs once after the first composition. The first frame shows index 0 checked, then
        // moves to the first item marked selected. If no item matches,
        // index 0 stays checked.
        LaunchedEffect(Unit) {
            list.forEachIndexed { index, navigationVoiceBean ->
                if (navigationVoiceBean.selected) {
                    selectedIndex = index
                    // Only the first match counts; later items also marked selected are ignored.
                    return@LaunchedEffect
                }
            }
        }
        // AppTheme supplies the MaterialTheme colors read below by the title and the row
        // backgrounds.
        AppTheme {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .padding(horizontal = 24.dp), contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        stringResource(R.string.voice_navigation),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
                Spacer(Modifier.height(4.dp))
                // One row and divider per item, in list order; a null displayName shows as an
                // empty title. Each row captures its own itemIndex, so tapping the third row sets
                // selectedIndex to 2.
                list.forEachIndexed { itemIndex, item ->
                    IgsListItemView(
                        title = item.displayName ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .padding(horizontal = 24.dp)
                            .background(MaterialTheme.colorScheme.surface),
                        onItemClick = {
                            selectedIndex = itemIndex
                        },
                        contentPadding = PaddingValues(0.dp, 0.dp),
                        rightRow = {
                            if (itemIndex == selectedIndex) {
                                // Only the row whose index equals selectedIndex draws the check;
                                // every other row leaves its right slot empty.
                                Image(
                                    painter = painterResource(R.drawable.icon_item_check),
                                    contentDescription = null,
                                )
                            }
                        }
                    )
                    // A thin divider follows every row, including the last, inset to match the row
                    // padding.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .height(0.2.dp)
                            .background(Color.Black.copy(0.1f))
                    )
                }
                Spacer(Modifier.height(19.dp))
                // The choice is compared with the stored selected mark, not with what the dialog
                // opened on. With no marked item the old index is -1, so even an untouched index 0
                // reaches onConfirm. On a change only onConfirm runs; onDismiss is not called
                // here.
                IgsCommonBtn(
                    text = stringResource(R.string.ok),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    onClick = {
                        // Nothing changed: just close the dialog
                        val oldSelectedIndex = list.indexOfFirst { it.selected }
                        if (oldSelectedIndex == selectedIndex || selectedIndex !in list.indices) {
                            // Reached when the choice equals the stored mark, for example item 1
                            // marked and still chosen. The range check guards list[selectedIndex]
                            // below: with an empty list, index 0 is out of range, so the dialog
                            // closes instead.
                            onDismiss()
                            return@IgsCommonBtn
                        }
                        onConfirm(list[selectedIndex])
                    }
                )
                // Bottom space equal to the system navigation bar height, converted from pixels to
                // dp so the button sits above that bar.
                Spacer(Modifier.height(SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()).dp))
            }
        }
    }
}
