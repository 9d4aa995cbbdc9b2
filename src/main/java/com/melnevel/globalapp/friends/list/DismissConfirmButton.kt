/*
 * Draws the cancel button of the confirm dialog in grey; tapping it runs DismissConfirmClick,
 * which clears the view model's isShowConfirmDialog flag.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R
import androidx.compose.runtime.Composable

internal class DismissConfirmButton(
    private val activity: FriendsActivity
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = DismissConfirmClick(activity),
        ) {
            Text(text = activity.getString(R.string.cancel), color = colorResource(id = R.color.color_7c7c7e))
        }
    }
}
