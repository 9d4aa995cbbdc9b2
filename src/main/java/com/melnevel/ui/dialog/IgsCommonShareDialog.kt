/*
 * Builds a bottom share sheet in Compose and hands it to CommonBottomDialog through a fragment
 * manager. showCommonBottomShareDialog lays the items out in one row, where the private ShareItem
 * draws each one, and it wraps every action so that the dismiss callback from CommonBottomDialog
 * runs first. getNavigationBarHeight supplies extra bottom padding for that row, and
 * PreviewShareItem renders three sample items for the IDE preview only.
 */
package com.melnevel.ui.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.melnevel.ui.R
import com.melnevel.ui.theme.AppTheme
import com.melnevel.ui.utils.clickableWithoutFeedback

/**
 * Bottom share sheet: one item per Triple of label, icon and tap action, in the given order. A tap
 * closes the sheet, then runs the item's action.
 */
object IgsCommonShareDialog {
    fun showCommonBottomShareDialog(
        fragmentManager: FragmentManager,
        items: List<Triple<String, Int, (() -> Unit)?>>
    ) {
        CommonBottomDialog.show(fragmentManager) { dismiss ->
            AppTheme {
                // Bottom padding is 15dp plus the navigation bar height, so a 42dp bar gives 57dp.
                // Items are 24dp apart and packed from the start, and a list wider than the screen
                // is neither wrapped nor scrolled.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.surface,
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 15.dp + getNavigationBarHeight()),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // Destructures each Triple in list order. An empty list gives an empty row
                    // that has only its padding.
                    items.forEach { (text, imageResId, onClick) ->
                        ShareItem(imageResId = imageResId, text = text) {
                            dismiss()
                            // A null action only closes the sheet.
                            onClick?.invoke()
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewShareItem() {
    AppTheme {
        Row(
            modifier = Modifier
                .padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            ShareItem(imageResId = R.drawable.igs_ic_wechat_moments, text = "朋友圈") { }
            ShareItem(imageResId = R.drawable.igs_ic_wechat, text = "微信") { }
            ShareItem(imageResId = R.drawable.igs_ic_share_file, text = "导出文件") { }

        }
    }
}

/**
 * Draws one item as a column: a 40dp icon, an 8dp gap, then the label in labelMedium with the
 * onPrimary color. The whole column, not just the icon, takes the tap.
 */
@Composable
private fun ShareItem(
    imageResId: Int,
    text: String,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clickableWithoutFeedback {
                onClick()
            }
    ) {
        // contentDescription is null, so accessibility services skip the icon and only the label
        // text describes the item.
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}


/**
 * Looks up the platform dimension named navigation_bar_height by its string name, which is why the
 * lint warnings are suppressed.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
@Composable
fun getNavigationBarHeight(): Dp {
    val context = LocalContext.current
    val density = LocalDensity.current
    val resources = context.resources

    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so the height falls back to 0px and
    // the sheet keeps only its 15dp bottom padding.
    val heightPx = if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0

    // Converts pixels to dp with the current density, so 126px at density 3.0 gives 42dp.
    return with(density) { heightPx.toDp() }
}
