/*
 * Renders the confirmation prompt as grey 14sp text, reading the string through the activity so
 * that it comes from that activity's resources.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class ConfirmMessageText(
    private val activity: FriendsActivity
) {
    @Composable
    operator fun invoke() {
        Text(
            text = activity.getString(R.string.sure_unfollows),
            color = colorResource(id = R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}
