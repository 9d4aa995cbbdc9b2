/*
 * Fills all available space with an ErrorItem that shows the given message over a fixed empty-data
 * image.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorItem

@Composable
fun ClubDetailEmptyMessage(emptyMsg: String) {
    ErrorItem(
        emptyMsg,
        R.mipmap.ic_empty_data_2,
        Modifier.fillMaxSize()
    )
}
